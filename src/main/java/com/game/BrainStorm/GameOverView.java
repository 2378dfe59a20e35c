/*
 * Game-over screen: the constructor scales the fail banner, the lives label and the retry and menu
 * buttons against the screen width. It places them on rows of a sixteenth of the height. draw
 * paints them with the remaining lives digit, and hitButton maps a tap to a button code. The
 * button rectangles are fixed in the constructor, so draw and hitButton agree on where each button
 * is.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public class GameOverView {
	private Bitmap failImage;
	private Bitmap retryImage;
	private Bitmap menuImage;
	private Bitmap residueImage;
	private Rect retryRect;
	private Rect menuRect;
	private int width;
	private int height;

	public GameOverView(Context context, int width, int height) {
		this.width = width;
		this.height = height;
		this.failImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.fail);
		this.failImage = Bitmap.createScaledBitmap(failImage, width / 3 * 2, width / 9 * 2, true);
		this.residueImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.residue);
		this.residueImage = Bitmap.createScaledBitmap(residueImage, width / 4, width / 8, true);

		this.retryImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.retry);
		// Buttons are 3/7 by 1/7 of the width, with integer division. For width 720 that is 102 *
		// 3 = 306 by 102, and on a 1280 height retry's top is 80 * 10 - 51 = 749.
		this.retryImage = Bitmap.createScaledBitmap(retryImage, width / 7 * 3, width / 7, true);
		int left = (width - retryImage.getWidth()) / 2;
		int top = (height / 16) * 10 - retryImage.getHeight() / 2;
		retryRect = new Rect(left, top, left + retryImage.getWidth(), top + retryImage.getHeight());

		this.menuImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.menu);
		this.menuImage = Bitmap.createScaledBitmap(menuImage, width / 7 * 3, width / 7, true);
		left = (width - menuImage.getWidth()) / 2;
		top = (height / 16) * 12 - menuImage.getHeight() / 2;
		menuRect = new Rect(left, top, left + menuImage.getWidth(), top + menuImage.getHeight());
	}

	/**
	 * 点击了按钮则返回对应的值
	 * 
	 * @param x
	 * @param y
	 * @return 0试炼 1主页 2没有点击到
	 */
	public int hitButton(int x, int y) {
		// Retry is tested before menu, so it wins wherever the two rectangles overlap.
		if (retryRect.contains(x, y))
			return 0;
		else if (menuRect.contains(x, y))
			return 1;
		else
			return 2;
	}

	public void draw(Canvas canvas, Paint paint, int lives, List<Bitmap> numberImages) {
		// The fail banner is centred on row 4 of 16 and the lives label on row 7.
		canvas.drawBitmap(failImage, (width - failImage.getWidth()) / 2, (height / 16) * 4 - failImage.getHeight() / 2, paint);
		canvas.drawBitmap(retryImage, retryRect.left, retryRect.top, paint);
		
		canvas.drawBitmap(residueImage, (width - residueImage.getWidth()) / 2, (height / 16) * 7 - residueImage.getHeight() / 2, paint);
		// The lives digit sits just right of the centred residue image. lives is used directly as
		// an index, so it must be below numberImages.size().
		canvas.drawBitmap(numberImages.get(lives), (width + residueImage.getWidth()) / 2, (height / 16) * 7 - numberImages.get(lives).getHeight() / 2, paint);

		canvas.drawBitmap(menuImage, menuRect.left, menuRect.top, paint);
	}
}
