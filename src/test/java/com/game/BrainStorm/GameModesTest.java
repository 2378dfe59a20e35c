/*
 * Robolectric tests of the three game modes and of the drawn screens, driven by real taps through
 * GameTestBase. From the menu (state 0), a mode's first-time guide (state 5) is passed with a tap
 * near the bottom. A countdown then runs with input off, after which the board's targets must be
 * tapped in order. Clearing a round gives state 3, and a wrong tap costs one of three chances.
 * Board internals such as tiles, cells and state are read by reflection, so renaming those fields
 * breaks these tests.
 */
package com.game.BrainStorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

public class GameModesTest extends GameTestBase {

	@Test
	public void digitalRelayClearsInOrder() {
		launch();
		tap(W / 2, DIGITAL);
		tap(W / 2, GUIDE_START);
		assertEquals(1, state());
		List<int[]> tiles = targets();
		assertEquals(3, tiles.size());
		// Every pair of tiles must differ by at least a seventh of the width, 102 px at W = 720,
		// in x or in y.
		for (int i = 0; i < tiles.size(); i++) {
			for (int j = i + 1; j < tiles.size(); j++) {
				assertTrue("apart", Math.abs(tiles.get(i)[0] - tiles.get(j)[0]) >= W / 7
						|| Math.abs(tiles.get(i)[1] - tiles.get(j)[1]) >= W / 7);
			}
		}
		// onTouch returns false for a tap it ignores; during the countdown even a tile's centre is
		// ignored.
		assertFalse("ignored during the countdown", game.onTouch(tiles.get(0)[0], tiles.get(0)[1]));
		awaitInput();
		Object first = ((List<?>) field(game.board, "tiles")).get(0);
		// A tile state of 0 is a hidden number; after the round it must be 1, revealed.
		assertEquals("number hidden", 0, field(first, "state"));
		// The bottom-left corner hits no tile, and such a tap costs no chance, so chances stays 3.
		assertFalse("empty space", game.onTouch(5, H - 5));
		assertEquals(3, field(game, "chances"));
		clearRound();
		assertEquals("revealed", 1, field(first, "state"));
		assertEquals(3, state());
		// On the cleared screen, ROW_10 starts the next round, which has one tile more.
		tap(W / 2, ROW_10);
		assertEquals(1, state());
		assertEquals(4, targets().size());
	}

	@Test
	public void pictureRelayUsesTheAnimalImages() {
		launch();
		play(PICTURE);
		assertTrue(game.board instanceof AnimalBoard);
		assertEquals(36, ((List<?>) field(game.board, "animalImages")).size());
		List<?> sprites = (List<?>) field(game.board, "sprites");
		// The first two sprites must not share one image object.
		assertNotSame(((Sprite) sprites.get(0)).getSelectedImage(), ((Sprite) sprites.get(1)).getSelectedImage());
		// Index 1 is a real target, but tapping it before index 0 counts as a mistake, and it can
		// still be tapped in order afterwards.
		int[] notTarget = targets().get(1);
		tap(notTarget[0], notTarget[1]);
		assertEquals("a mistake", 2, field(game, "chances"));
		clearRound();
		assertEquals(3, state());
	}

	@Test
	public void shapeTraceCoversThenUncoversCells() {
		launch();
		tap(W / 2, SHAPE);
		tap(W / 2, GUIDE_START);
		List<?> cells = (List<?>) field(game.board, "cells");
		// Of the 54 cells, 3 are shown (state 0) during the countdown; once input starts, all are
		// covered (state 1).
		assertEquals(54, cells.size());
		int shown = 0;
		for (Object cell : cells) {
			shown += (Integer) field(cell, "state") == 0 ? 1 : 0;
		}
		assertEquals(3, shown);
		awaitInput();
		for (Object cell : cells) {
			assertEquals("covered", 1, field(cell, "state"));
		}
		int[] other = miss();
		tap(other[0], other[1]);
		assertEquals("a mistake", 2, field(game, "chances"));
		clearRound();
		assertEquals(3, state());
	}

	@Test
	public void guideShowsOncePerMode() {
		launch();
		// The "phone" preferences hold one flag per mode. A flag reads true until that mode's
		// guide has been shown, and showing one mode's guide leaves the other flags alone.
		SharedPreferences phone = activity.getSharedPreferences("phone", Context.MODE_PRIVATE);
		tap(W / 2, DIGITAL);
		assertEquals(5, state());
		assertFalse(phone.getBoolean("digital", true));
		assertTrue(phone.getBoolean("shape", true));
		// In the guide only the bottom strip reacts; a tap at mid-height returns false.
		assertFalse("above the bottom strip", game.onTouch(W / 2, H / 2));
		tap(W / 2, GUIDE_START);
		assertEquals(1, state());

		// A second controller on the same activity reads the stored flag and goes straight into
		// the round.
		GameController again = new GameController(activity, W, H);
		assertTrue(again.onTouch(W / 2, DIGITAL));
		assertEquals("straight to the round", 1, field(again, "state"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void everyScreenDrawsAndThePlayScreenShowsTheHud() {
		launch();
		Bitmap frame = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frame);
		tap(W / 2, SHAPE);
		game.draw(canvas);
		assertEquals("guide", 0xFF4A148C, frame.getPixel(W / 16, H / 8));
		tap(W / 2, GUIDE_START);
		long enabled = awaitInput();
		pause(1200);
		// game.seconds must lie within one second of the time since input was first seen. Here
		// that is about 1.5 s: the 300 ms inside awaitInput plus the 1200 ms pause.
		assertEquals("elapsed seconds", (System.currentTimeMillis() - enabled) / 1000.0, game.seconds, 1);
		game.draw(canvas);
		assertEquals("time icon", 0xFFFFB300, frame.getPixel(10 + W / 22, 10 + W / 22));
		assertEquals("lives icon", 0xFFEC407A, frame.getPixel(W - 60 - W / 12 - W / 11 - W / 22, 10 + W / 22));
		assertEquals("chances icon", 0xFFE53935, frame.getPixel(W - 20 - W / 24 - W / 22, 10 + W / 22 + 10));
		// Heading colours are indexed by state, and zeros mark states not drawn here. Because
		// state is set by reflection, this checks drawing only, not how each state is reached.
		int[] headings = { 0, 0, 0xFFC62828, 0xFF2E7D32, 0xFF4E342E, 0, 0xFF00838F };
		for (int state : new int[] { 2, 3, 4, 6 }) {
			setField(game, "state", state);
			game.draw(canvas);
			assertEquals("heading in state " + state, headings[state], frame.getPixel(W / 2 - 230, H / 4 - 20));
		}
	}
}
