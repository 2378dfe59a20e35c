/*
 * Shared harness for the BrainStorm tests. launch() builds MainActivity, calls surfaceCreated on
 * the fake holder's callbacks itself, and takes the GameController out of GameView by reflection.
 * Every other helper reads view or game, so launch() must run first. The countdown and the timer
 * follow the wall clock, so the waits use Thread.sleep rather than the looper clock. finish() then
 * tears the surface and the activity down after each test.
 */
package com.game.BrainStorm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity on a 720x1280 screen and creates its surface as the window system would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class GameTestBase {
	/**
	 * The qualifiers w360dp-h640dp at xhdpi (2x density) give exactly this 720x1280 pixel screen.
	 */
	static final int W = 720, H = 1280;
	/** Centres of the buttons, on sixteenths of the height. */
	static final int ROW_10 = H / 16 * 10, ROW_12 = H / 16 * 12, ROW_14 = H / 16 * 14;
	/**
	 * DIGITAL is row 8 of 16, 640 px, and GUIDE_START is 1260 px. PICTURE and SHAPE reuse rows 10
	 * and 12 of the menu, so the same y means a different button on another screen.
	 */
	static final int DIGITAL = H / 16 * 8, PICTURE = ROW_10, SHAPE = ROW_12, GUIDE_START = H - 20;

	ActivityController<MainActivity> controller;
	MainActivity activity;
	GameView view;
	GameController game;

	void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The GameView is taken as the first child of the content frame.
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		game = (GameController) field(view, "controller");
	}

	@After
	public void finish() {
		// view is null when launch() never ran, or when a test already destroyed the activity and
		// cleared view, so nothing is torn down twice.
		if (view != null) {
			view.surfaceDestroyed(view.getHolder());
			controller.pause().stop().destroy();
		}
	}

	void tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, and the game reacts to it. idle() then runs whatever the touch
		// posted to the main looper.
		MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	int state() {
		return (Integer) field(game, "state");
	}

	/** Picks a mode from the menu, passes its first-time guide and waits out the countdown. */
	void play(int modeRow) {
		tap(W / 2, modeRow);
		tap(W / 2, GUIDE_START);
		awaitInput();
	}

	/**
	 * Waits out the countdown, then as long as a player takes to react; returns when input was
	 * seen enabled.
	 */
	long awaitInput() {
		// Gives up after 10 s, failing with "countdown ended". The returned time is taken before
		// the 300 ms pause, so callers measure play time from when input was first seen.
		long end = System.currentTimeMillis() + 10000;
		while (!game.inputEnabled && System.currentTimeMillis() < end) {
			pause(50);
		}
		assertTrue("countdown ended", game.inputEnabled);
		long enabled = System.currentTimeMillis();
		pause(300);
		return enabled;
	}

	static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// An interrupt fails the test rather than silently shortening a wait.
			throw new AssertionError(e);
		}
	}

	/** Centres of the board's tiles or selected cells, in the order they are to be tapped. */
	List<int[]> targets() {
		List<int[]> points = new ArrayList<int[]>();
		// For a FlipBoard, the targets are the cells at the indices in selected, in that order.
		// Other boards list their tiles (RandomTileBoard) or their sprites.
		if (game.board instanceof FlipBoard) {
			List<?> cells = (List<?>) field(game.board, "cells");
			for (Object index : (Iterable<?>) field(game.board, "selected")) {
				points.add(centre(cells.get((Integer) index)));
			}
		} else {
			String list = game.board instanceof RandomTileBoard ? "tiles" : "sprites";
			for (Object tile : (List<?>) field(game.board, list)) {
				points.add(centre(tile));
			}
		}
		return points;
	}

	/** A point on the board that no tile or selected cell covers. */
	int[] miss() {
		if (game.board instanceof FlipBoard) {
			List<?> cells = (List<?>) field(game.board, "cells");
			Iterable<?> selected = (Iterable<?>) field(game.board, "selected");
			// Stops at the first cell index not found in selected, so it relies on the board
			// having an unselected cell.
			for (int i = 0; ; i++) {
				boolean chosen = false;
				for (Object index : selected) {
					chosen |= (Integer) index == i;
				}
				if (!chosen) {
					return centre(cells.get(i));
				}
			}
		}
		// Other boards offer no empty cell, so the second target, tapped out of order, serves as
		// the miss.
		return targets().get(1);
	}

	void clearRound() {
		for (int[] p : targets()) {
			tap(p[0], p[1]);
		}
	}

	static int[] centre(Object tile) {
		Rect r = (Rect) field(tile, "bounds");
		return new int[] { r.centerX(), r.centerY() };
	}

	/**
	 * Searches the runtime class's own declared fields only, so an inherited field is not found. A
	 * missing field fails the test with an AssertionError.
	 */
	static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void setField(Object owner, String name, Object value) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
