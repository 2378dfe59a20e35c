/*
 * Number-order board: placeTiles scatters tiles numbered 1 to count at random non-overlapping
 * spots inside screen margins. reset hides their numbers, and handleTouch shows a tapped tile only
 * when its number equals turn. The tile list is made in placeTiles, so that must run first. draw
 * also paints a header showing turn.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomTileBoard implements GameMode {
	private List<NumberTile> tiles;
	private int tileLimit = 30;
	private int width;
	private int height;
	private Context context;
	private List<Bitmap> numberImages;
	private Bitmap tileImage;

	public RandomTileBoard(Context context, int width, int height, List<Bitmap> numberImages) {
		this.context = context;
		this.width = width;
		this.height = height;
		this.numberImages = numberImages;
		this.tileImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.fk);
		this.tileImage = Bitmap.createScaledBitmap(tileImage, width / 7, width / 7, true);
	}

	/**
	 * 判断Rect与集合中的任意一个Rect是否发生交叉
	 * 
	 * @param rect
	 * @return
	 */
	private boolean overlapsAny(Rect rect) {
		for (NumberTile tile : tiles) {
			if (tile.intersects(rect)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int handleTouch(int x, int y, int turn) {
		// Placement keeps tiles from sharing area, so at most one contains the tap. Tiles are
		// numbered in list order, so tiles.get(turn - 1) holds number turn, and turn must be 1 to
		// tiles.size(). The result is 0 for the right tile, 1 for another tile and 2 for a miss.
		for (NumberTile tile : tiles) {
			if (tile.containsPoint(x, y)) {
				if (tile.sameNumber(tiles.get(turn - 1))) {
					tile.setState(1);
					return 0;
				} else {
					return 1;
				}
			}
		}
		return 2;
	}

	@Override
	public void reset() {
		for (NumberTile tile : tiles)
			tile.setState(0);
	}

	@Override
	public void placeTiles(int count) {
		Random random = new Random();
		tiles = new ArrayList<NumberTile>();
		int tileSize = tileImage.getWidth();

		int number = 1;
		for (int i = 1; i <= count; i++) {
			while (true) {
				// Rejected samples are drawn again, so x falls in [100, width - 100 - tileSize)
				// and y in [100 + tileSize, height - 150 - tileSize). For width 720 and tile 102,
				// x runs from 100 to 517. If count tiles cannot fit, this loop never ends.
				int xPos = random.nextInt(width - 100 - tileSize);
				int yPos = random.nextInt(height - 150 - tileSize);
				if (xPos < 100 || yPos < 100 + tileSize)
					continue;
				Rect rect = new Rect(xPos, yPos, xPos + tileSize, yPos + tileSize);

				if (!overlapsAny(rect)) {
					NumberTile tile = new NumberTile(rect, number, tileImage);
					tiles.add(tile);
					number++;
					break;
				}
			}
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint, int turn) {
		for (int i = 0; i < tiles.size(); i++) {
			tiles.get(i).draw(canvas, paint, numberImages);
		}

		// 试炼目标数字图

		Bitmap title = Bitmap.createScaledBitmap(this.tileImage, width / 10, width / 10, true);
		canvas.drawBitmap(title, (width - title.getWidth()) / 2, 10, paint);

		if (turn > 9) {
			Bitmap ten = Bitmap.createScaledBitmap(this.numberImages.get(turn / 10), width / 36, width / 18, true);
			canvas.drawBitmap(ten, width / 2 - ten.getWidth(), (title.getHeight() - ten.getHeight()) / 2 + 10, paint);
			Bitmap bit = Bitmap.createScaledBitmap(this.numberImages.get(turn % 10), width / 36, width / 18, true);
			canvas.drawBitmap(bit, width / 2, (title.getHeight() - bit.getHeight()) / 2 + 10, paint);
		} else {
			Bitmap bit = Bitmap.createScaledBitmap(this.numberImages.get(turn), width / 36, width / 18, true);
			canvas.drawBitmap(bit, (width - bit.getWidth()) / 2, (title.getHeight() - bit.getHeight()) / 2 + 10, paint);
		}
	}
}
