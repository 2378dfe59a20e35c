/*
 * Full-screen help image for one game mode, chosen and scaled to the whole screen in the
 * constructor. draw paints it at the origin, and isInBottomStrip tells whether a tap landed in the
 * bottom tenth of the screen.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class GuideView {
	private Bitmap guideImage;
	private int width;
	private int height;

	public GuideView(Context context, int width, int height, String mode) {
		this.width = width;
		this.height = height;

		// mode must be "digital", "picture" or "shape". Any other value leaves guideImage null for
		// draw.
		if (mode.equals("digital")) {
			this.guideImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.digitalguide);
			this.guideImage = Bitmap.createScaledBitmap(guideImage, width, height, true);
		} else if (mode.equals("picture")) {
			this.guideImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.pictureguide);
			this.guideImage = Bitmap.createScaledBitmap(guideImage, width, height, true);
		} else if (mode.equals("shape")) {
			this.guideImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.shapeguide);
			this.guideImage = Bitmap.createScaledBitmap(guideImage, width, height, true);
		}
	}

	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(guideImage, 0, 0, paint);
	}

	/**
	 * 判断点击位置是否位于屏幕底部，占屏幕位置小于0.1处
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean isInBottomStrip(int x, int y) {
		// For height 1280 the strip spans y 1152 to 1279, since Rect.contains excludes the bottom
		// edge.
		Rect rect = new Rect(0, height / 10 * 9, width, height);
		return rect.contains(x, y);
	}
}
