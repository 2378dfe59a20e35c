/*
 * Builds a result screen with a success banner, a subtitle chosen by game type, the reached level
 * and elapsed time drawn as digit bitmaps, and stacked next, share and menu buttons. The
 * constructor scales every drawable from the screen width and caches the button rectangles.
 * drawScreen paints from those caches, and hitTest checks touches against the same rectangles. The
 * caller passes the digit images on each draw, so this class holds no number images.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public class ResultLayout {

	private int screenWidth;
	private int screenHeight;
	
	private Bitmap successBitmap;
	
	private Bitmap subtitleBitmap;
	
	private Bitmap nextBitmap;
	private Rect nextRect;
	
	private Bitmap shareBitmap;
	private Rect shareRect;
	
	private Bitmap menuBitmap;
	private Rect menuRect;
	
	private Bitmap lostTimeBitmap;
	
	public ResultLayout(Context context, int width, int height, String type) {
		screenWidth = width;
		screenHeight = height;
		
		Resources res = context.getResources();
		successBitmap = BitmapFactory.decodeResource(res, R.drawable.success);
		successBitmap = Bitmap.createScaledBitmap(successBitmap, width / 3 * 2, width / 9 * 2, true);
		
		// The type string is compared case-sensitively and picks one of three subtitle images,
		// each scaled to half the width by an eighth of it.
		if (type.equals("digital")) {
			subtitleBitmap = BitmapFactory.decodeResource(res, R.drawable.numbertitle);
			subtitleBitmap = Bitmap.createScaledBitmap(subtitleBitmap, width / 2, width / 8, true);
		}
		else if (type.equals("animal")) {
			subtitleBitmap = BitmapFactory.decodeResource(res, R.drawable.animaltitle);
			subtitleBitmap = Bitmap.createScaledBitmap(subtitleBitmap, width / 2, width / 8, true);
		}
		else if (type.equals("shape")) {
			subtitleBitmap = BitmapFactory.decodeResource(res, R.drawable.shapetitle);
			subtitleBitmap = Bitmap.createScaledBitmap(subtitleBitmap, width / 2, width / 8, true);
		}
		
		nextBitmap = BitmapFactory.decodeResource(res, R.drawable.next);
		nextBitmap = Bitmap.createScaledBitmap(nextBitmap, width / 7 * 3, width / 7, true);
		int markLeft = (width - nextBitmap.getWidth()) / 2;
		// Buttons centre at 10, 12 and 14 sixteenths of the height, below the subtitle at 7 and
		// the time label at 8.
		int markTop = height / 16 * 10 - nextBitmap.getHeight() / 2;
		nextRect = new Rect(markLeft, markTop, markLeft + nextBitmap.getWidth(), markTop + nextBitmap.getHeight());
		
		shareBitmap = BitmapFactory.decodeResource(res, R.drawable.share);
		shareBitmap = Bitmap.createScaledBitmap(shareBitmap, width / 7 * 3, width / 7, true);
		markLeft = (width - shareBitmap.getWidth()) / 2;
		markTop = height / 16 * 12 - shareBitmap.getHeight() / 2;
		shareRect = new Rect(markLeft, markTop, markLeft + shareBitmap.getWidth(), markTop + shareBitmap.getHeight());
		
		menuBitmap = BitmapFactory.decodeResource(res, R.drawable.menu);
		menuBitmap = Bitmap.createScaledBitmap(menuBitmap, width / 7 * 3, width / 7, true);
		markLeft = (width - menuBitmap.getWidth()) / 2;
		markTop = height / 16 * 14 - menuBitmap.getHeight() / 2;
		menuRect = new Rect(markLeft, markTop, markLeft + menuBitmap.getWidth(), markTop + menuBitmap.getHeight());
		
		lostTimeBitmap = BitmapFactory.decodeResource(res, R.drawable.losttime);
		lostTimeBitmap = Bitmap.createScaledBitmap(lostTimeBitmap, width / 4, width / 8, true);
		
	}

	// Returns the index of the touched button, or 3 when none is hit.
	public int hitTest(int x, int y) {
		// Returns 0 for next, 1 for share and 2 for menu; the earlier check wins if rectangles
		// overlap.
		if (nextRect.contains(x, y))
			return 0;
		if (shareRect.contains(x, y))
			return 1;
		if (menuRect.contains(x, y))
			return 2;
		return 3;
	}
	
	/**
	 * bmps must hold at least ten bitmaps, where index n shows digit n. The width of bmps.get(0)
	 * is the step between digits. resultTime must stay below 10000 so the thousands digit remains
	 * a valid index.
	 */
	public void drawScreen(Canvas canvas, Paint paint, int resultLevel, List<Bitmap> bmps, int resultTime) {
		canvas.drawBitmap(successBitmap, (screenWidth - successBitmap.getWidth()) / 2, 
				screenHeight / 16 * 4 - successBitmap.getHeight() / 2, paint);
		
		canvas.drawBitmap(subtitleBitmap, (screenWidth - subtitleBitmap.getWidth()) / 2, 
				screenHeight / 16 * 7 - subtitleBitmap.getHeight() / 2, paint);
		
		canvas.drawBitmap(nextBitmap, nextRect.left, nextRect.top, paint);
		
		// Level number, drawn digit by digit after the subtitle
		int levelDigits = 0;
		// Digits start at the subtitle's right edge, because the subtitle is centred and ends at
		// (screenWidth + its width) / 2. Only the last two digits of resultLevel - 2 are shown.
		// For resultLevel 14, the value 12 gives tens 1 and ones 2; for 5, the tens digit is 0 and
		// is skipped, leaving only 3.
		if ((resultLevel - 2) % 100 / 10 > 0) {
			canvas.drawBitmap(bmps.get((resultLevel - 2) % 100 / 10), (screenWidth + subtitleBitmap.getWidth()) / 2,
					screenHeight / 16 * 7 - bmps.get(0).getHeight() / 2, paint);
			levelDigits++;
		}
		if ((resultLevel - 2) % 10 >= 0) {
			canvas.drawBitmap(bmps.get((resultLevel - 2) % 10), (screenWidth + subtitleBitmap.getWidth()) / 2 + levelDigits * bmps.get(0).getWidth(),
					screenHeight / 16 * 7 - bmps.get(0).getHeight() / 2, paint);
		}
		
		canvas.drawBitmap(lostTimeBitmap, (screenWidth - lostTimeBitmap.getWidth()) / 2, 
				screenHeight / 16 * 8 - lostTimeBitmap.getHeight() / 2, paint);
		
		// Elapsed time, up to four digits, without leading zeros
		levelDigits = 0;
		// Each lower digit is drawn when it is nonzero or when a higher digit was already drawn.
		// This drops leading zeros but keeps inner ones: 1005 draws 1, then 0 because the
		// thousands are set, then 0 because 1005 / 100 is 10, then 5. A time of 42 skips the first
		// two positions and draws 4 and 2.
		if (resultTime / 1000 > 0) {
			canvas.drawBitmap(bmps.get(resultTime / 1000), (screenWidth + lostTimeBitmap.getWidth()) / 2,
					screenHeight / 16 * 8 - bmps.get(0).getHeight() / 2, paint);
			levelDigits++;
		}
		if (resultTime % 1000 / 100 > 0 || (resultTime / 1000 > 0 && resultTime % 1000 / 100 == 0)) {
			canvas.drawBitmap(bmps.get(resultTime % 1000 / 100), (screenWidth + lostTimeBitmap.getWidth()) / 2 + levelDigits * bmps.get(0).getWidth(),
					screenHeight / 16 * 8 - bmps.get(0).getHeight() / 2, paint);
			levelDigits++;
		}
		if (resultTime % 100 / 10 > 0 || (resultTime / 100 > 0 && resultTime % 100 / 10 == 0)) {
			canvas.drawBitmap(bmps.get(resultTime % 100 / 10), (screenWidth + lostTimeBitmap.getWidth()) / 2 + levelDigits * bmps.get(0).getWidth(),
					screenHeight / 16 * 8 - bmps.get(0).getHeight() / 2, paint);
			levelDigits++;
		}
		// The ones digit is drawn for any non-negative time, so a time of 0 still shows a single
		// 0.
		if (resultTime % 10 >= 0) {
			canvas.drawBitmap(bmps.get(resultTime % 10), (screenWidth + lostTimeBitmap.getWidth()) / 2 + levelDigits * bmps.get(0).getWidth(),
					screenHeight / 16 * 8 - bmps.get(0).getHeight() / 2, paint);
		}
		
		canvas.drawBitmap(shareBitmap, shareRect.left, shareRect.top, paint);
		canvas.drawBitmap(menuBitmap, menuRect.left, menuRect.top, paint);
	}
}
