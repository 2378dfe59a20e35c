/*
 * Memory flip board: the constructor lays a grid of 6 columns by 9 rows (54 cards) centred on the
 * screen. Each round, placeTiles covers every card and shows count randomly chosen distinct ones.
 * reset covers those again, and handleTouch turns a tapped one face up. The indices shown in a
 * round live in selected, which placeTiles creates, so placeTiles must run before handleTouch or
 * reset.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FlipBoard implements GameMode {
	private Context context;
	private List<FlipCell> cells;
	private Set<Integer> selected;
	private int width;
	private int height;
	private Bitmap cardImage;
	private Bitmap coverImage;
	private int cardLimit = 30;

	public FlipBoard(Context context, int width, int height) {
		this.context = context;
		this.width = width;
		this.height = height;
		this.coverImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.cover);
		this.coverImage = Bitmap.createScaledBitmap(coverImage, width / 7, width / 7, true);
		this.cardImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.fk);
		this.cardImage = Bitmap.createScaledBitmap(cardImage, width / 7, width / 7, true);

		// Centres the grid with a 5-pixel gap after each card. For width 700 each card is 100
		// wide, so left = (700 - 105 * 6) / 2 = 35.
		int left = (width - (cardImage.getWidth() + 5) * 6) / 2;
		int top = (height - (cardImage.getHeight() + 5) * 9) / 2;
		this.cells = new ArrayList<FlipCell>();
		int index = 0;

		// The index runs down each column first, so column 1, row 2 gets index 1 * 9 + 2 = 11.
		for (int i = 0; i < 6; i++)
			for (int j = 0; j < 9; j++) {
				int x = left + (cardImage.getWidth() + 5) * i;
				int y = top + (cardImage.getHeight() + 5) * j;
				Rect rect = new Rect(x, y, x + cardImage.getWidth(), y + cardImage.getHeight());
				FlipCell cell = new FlipCell(rect, index, this.coverImage, this.cardImage);
				cells.add(cell);
				index++;
			}
	}

	@Override
	public int handleTouch(int x, int y, int turn) {
		// Only selected cells react to a tap. A tap on any other card or on empty space falls
		// through to 1.
		for (Integer index : this.selected) {
			FlipCell tile = this.cells.get(index);
			if (tile.containsPoint(x, y)) {
				tile.setState(0);
				return 0;
			}
		}
		return 1;
	}

	@Override
	public void reset() {
		for (Integer index : this.selected)
			this.cells.get(index).setState(1);
	}

	/**
	 * 随机选出count个不同的格子并翻开
	 */
	@Override
	public void placeTiles(int count) {
		// Covers every card first, so cards shown in the previous round do not stay face up.
		for (FlipCell cell : this.cells)
			cell.setState(1);
		this.selected = new HashSet<Integer>();

		Random random = new Random();
		int position = -1;
		for (int i = 0; i < count; i++) {
			// Draws again until an unused index comes up, which keeps the count indices distinct.
			// count must not exceed the 54 cells, or this never ends.
			do {
				position = random.nextInt(this.cells.size());
			} while (this.selected.contains(position));
			this.selected.add(position);
			this.cells.get(position).setState(0);
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint, int turn) {
		for (int i = 0; i < this.cells.size(); i++)
			this.cells.get(i).draw(canvas, paint);
	}
}
