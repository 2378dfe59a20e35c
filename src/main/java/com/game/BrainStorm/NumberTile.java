/*
 * Square tile carrying a number. draw always paints the background and, while state is 1, also
 * paints the number's one or two digits centred on it, taken by value from a list of digit
 * bitmaps. containsPoint and intersects give RandomTileBoard its tap test and overlap test.
 */
package com.game.BrainStorm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public class NumberTile {
	private Rect bounds;
	private int number;
	private int state; // 0消失，1出现
	private Bitmap background;

	public NumberTile(Rect bounds, int num, Bitmap bg) {
		this.bounds = bounds;
		this.number = num;
		this.state = 1;
		this.background = bg;
	}

	/**
	 * @return 返回当前数字
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * @param state
	 *            正常出现为1，待消掉的为0
	 */
	public void setState(int state) {
		this.state = state;
	}

	public void draw(Canvas canvas, Paint paint, List<Bitmap> numberImages) {
		if (this.state == 0) {
			// 当状态为0是统一显示背面
			canvas.drawBitmap(this.background, bounds.left, bounds.top, paint);
		} else {
			canvas.drawBitmap(this.background, bounds.left, bounds.top, paint);
			// Digits are placed using the size of digit 0. With bounds 100 to 200 and digit width
			// 20, the tens digit starts at 130 and the units digit at 150, meeting at the centre.
			int width = numberImages.get(0).getWidth();
			int height = numberImages.get(0).getHeight();
			if (this.number > 9) {
				canvas.drawBitmap(numberImages.get(this.number / 10), (bounds.right + bounds.left) / 2 - width, (bounds.top + bounds.bottom - height) / 2, paint);
				canvas.drawBitmap(numberImages.get(this.number % 10), (bounds.right + bounds.left) / 2, (bounds.top + bounds.bottom - height) / 2, paint);
			} else
				canvas.drawBitmap(numberImages.get(this.number), (bounds.right + bounds.left - width) / 2, (bounds.top + bounds.bottom - height) / 2, paint);
		}
	}

	/**
	 * 判断是否将(x,y)选中
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean containsPoint(int x, int y) {
		return bounds.contains(x, y);
	}

	/**
	 * 判断数字块是否有交叉
	 * 
	 * @param rect
	 * @return
	 */
	public boolean intersects(Rect rect) {
		// When Rect.intersect returns true it also overwrites rect with the overlap area, so the
		// caller's rectangle changes on a hit.
		return rect.intersect(this.bounds);
	}

	/**
	 * 判断是否是同一个数字
	 * 
	 * @param tile
	 * @return
	 */
	public boolean sameNumber(NumberTile tile) {
		if (this.number == tile.getNumber())
			return true;
		else
			return false;
	}
}
