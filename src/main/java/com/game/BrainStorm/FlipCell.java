/*
 * One card of the flip grid, holding its screen rectangle and a state that decides which of its
 * two bitmaps draw paints at the rectangle's top-left corner.
 */
package com.game.BrainStorm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class FlipCell {
	private Rect bounds;
	private int index;
	private int state; // 0为翻转,1为还原
	private Bitmap frontImage;
	private Bitmap backImage;

	/**
	 * The back bitmap comes before the front one in the arguments. A new cell starts at state 1
	 * and so shows its back.
	 */
	public FlipCell(Rect bounds, int index, Bitmap back, Bitmap front) {
		this.bounds = bounds;
		this.index = index;
		this.state = 1;
		this.frontImage = front;
		this.backImage = back;
	}

	/**
	 * 改变Cell状态
	 */
	public void setState(int state) {
		this.state = state;
	}

	public void draw(Canvas canvas, Paint paint) {
		if (this.state == 0) {
			canvas.drawBitmap(frontImage, bounds.left, bounds.top, paint);
		} else {
			canvas.drawBitmap(backImage, bounds.left, bounds.top, paint);
		}
	}

	/**
	 * 判断是否点击了格子
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean containsPoint(int x, int y) {
		return bounds.contains(x, y);
	}
}
