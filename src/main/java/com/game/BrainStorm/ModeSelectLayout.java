/*
 * Builds a menu screen with a centred title and three stacked, centred buttons. The constructor
 * scales each drawable once from the screen width and caches the button rectangles. draw paints
 * the cached bitmaps at those rectangles, and hitTest maps a touch to a button index using the
 * same rectangles, so drawing and touch handling stay in step once the constructor has run.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ModeSelectLayout {

	private int screenWidth;
	private int screenHeight;
	private Bitmap titleBitmap;
	
	private Bitmap digitalBitmap;
	private Rect digitalRect;
	
	private Bitmap pictureBitmap;
	private Rect pictureRect;
	
	private Bitmap shapeBitmap;
	private Rect shapeRect;
	
	public ModeSelectLayout(Context context, int width, int height) {
		screenWidth = width;
		screenHeight = height;
		
		Resources res = context.getResources();
		titleBitmap = BitmapFactory.decodeResource(res, R.drawable.title);
		// Both sizes come from the width alone, giving roughly a 3:1 title; with width 720 it is
		// 480 by 160.
		titleBitmap = Bitmap.createScaledBitmap(titleBitmap, width / 3 * 2, width / 9 * 2, true);
		
		digitalBitmap = BitmapFactory.decodeResource(res, R.drawable.digital);
		digitalBitmap = Bitmap.createScaledBitmap(digitalBitmap, width / 7 * 3, width / 7, true);
		int markLeft = (width - digitalBitmap.getWidth()) / 2;
		// Button centres sit at 8, 10 and 12 sixteenths of the height. With a 720x1280 screen the
		// button is 306 by 102, markLeft is (720 - 306) / 2 = 207 and markTop is 640 - 51 = 589,
		// giving Rect(207, 589, 513, 691).
		int markTop = height / 16 * 8 - digitalBitmap.getHeight() / 2;
		digitalRect = new Rect(markLeft, markTop, markLeft + digitalBitmap.getWidth(), markTop + digitalBitmap.getHeight());
		
		pictureBitmap = BitmapFactory.decodeResource(res, R.drawable.picture);
		pictureBitmap = Bitmap.createScaledBitmap(pictureBitmap, width / 7 * 3, width / 7, true);
		markLeft = (width - pictureBitmap.getWidth()) / 2;
		markTop = height / 16 * 10 - pictureBitmap.getHeight() / 2;
		pictureRect = new Rect(markLeft, markTop, markLeft + pictureBitmap.getWidth(), markTop + pictureBitmap.getHeight());
		
		shapeBitmap = BitmapFactory.decodeResource(res, R.drawable.shape);
		shapeBitmap = Bitmap.createScaledBitmap(shapeBitmap, width / 7 * 3, width / 7, true);
		markLeft = (width - shapeBitmap.getWidth()) / 2;
		markTop = height / 16 * 12 - shapeBitmap.getHeight() / 2;
		shapeRect = new Rect(markLeft, markTop, markLeft + shapeBitmap.getWidth(), markTop + shapeBitmap.getHeight());
		
	}

	// Returns the index of the touched button, or 3 when none is hit.
	public int hitTest(int x, int y) {
		// Checks run top to bottom, so if short screens make rectangles overlap, the upper button
		// wins. Rect.contains counts the left and top edges as inside and the right and bottom
		// edges as outside.
		if (digitalRect.contains(x, y))
			return 0;
		if (pictureRect.contains(x, y))
			return 1;
		if (shapeRect.contains(x, y))
			return 2;
		return 3;
	}
	
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(titleBitmap, (screenWidth - titleBitmap.getWidth()) / 2, 
				screenHeight / 16 * 4 - titleBitmap.getHeight() / 2, paint);
		
		canvas.drawBitmap(digitalBitmap, digitalRect.left, digitalRect.top, paint);
		canvas.drawBitmap(pictureBitmap, pictureRect.left, pictureRect.top, paint);
		canvas.drawBitmap(shapeBitmap, shapeRect.left, shapeRect.top, paint);
	}
}
