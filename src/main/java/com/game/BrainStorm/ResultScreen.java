/*
 * Results screen shown after a trial: the constructor scales every image against the screen width
 * and fixes the restart, share and menu rectangles on rows of a sixteenth of the height.
 * drawScreen paints the banner, the mode title, a level-based count and the lostTime digits beside
 * their labels. hitButton maps a tap to a button code. The rectangles are built once, so drawing
 * and hit testing use the same positions.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

/**
 * 显示试炼结果
 */
public class ResultScreen {
	private Bitmap titleImage; // 游戏名
	private Bitmap overImage;
	private Bitmap lostTimeImage;
	private Bitmap restartImage;
	private Bitmap menuImage;
	private Bitmap shareImage;

	private Rect restartRect;
	private Rect menuRect;
	private Rect shareRect;
	private int width;
	private int height;

	/**
	 * mode selects the title: "digital", "animal" or "shape". Any other value leaves titleImage
	 * null, yet drawScreen uses its width.
	 */
	public ResultScreen(Context context, int width, int height, String mode) {
		this.width = width;
		this.height = height;

		this.restartImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.restart);
		// Buttons are 3/7 by 1/7 of the width, centred on rows 10, 12 and 14. For width 720 and
		// height 1280 each is 306 by 102 with left 207, and the tops are 749, 909 and 1069.
		this.restartImage = Bitmap.createScaledBitmap(restartImage, width / 7 * 3, width / 7, true);
		int left = (width - restartImage.getWidth()) / 2;
		int top = (height / 16) * 10 - restartImage.getHeight() / 2;
		restartRect = new Rect(left, top, left + restartImage.getWidth(), top + restartImage.getHeight());

		this.shareImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.share);
		this.shareImage = Bitmap.createScaledBitmap(shareImage, width / 7 * 3, width / 7, true);
		left = (width - shareImage.getWidth()) / 2;
		top = (height / 16) * 12 - shareImage.getHeight() / 2;
		shareRect = new Rect(left, top, left + shareImage.getWidth(), top + shareImage.getHeight());

		this.menuImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.menu);
		this.menuImage = Bitmap.createScaledBitmap(menuImage, width / 7 * 3, width / 7, true);
		left = (width - menuImage.getWidth()) / 2;
		top = (height / 16) * 14 - menuImage.getHeight() / 2;
		menuRect = new Rect(left, top, left + menuImage.getWidth(), top + menuImage.getHeight());

		if (mode.equals("digital")) {
			this.titleImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.numbertitle);
			this.titleImage = Bitmap.createScaledBitmap(titleImage, width / 2, width / 8, true);
		} else if (mode.equals("animal")) {
			this.titleImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.animaltitle);
			this.titleImage = Bitmap.createScaledBitmap(titleImage, width / 2, width / 8, true);
		} else if (mode.equals("shape")) {
			this.titleImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.shapetitle);
			this.titleImage = Bitmap.createScaledBitmap(titleImage, width / 2, width / 8, true);
		}
		// The over banner is 2/3 by 2/9 of the width and the lost-time label is 1/4 by 1/8, the
		// same sizes the game-over screen uses for its banner and label.
		this.overImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.over);
		this.overImage = Bitmap.createScaledBitmap(overImage, width / 3 * 2, width / 9 * 2, true);
		this.lostTimeImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.losttime);
		this.lostTimeImage = Bitmap.createScaledBitmap(lostTimeImage, width / 4, width / 8, true);
	}

	/**
	 * 点击了按钮则返回对应的值
	 * 
	 * @param x
	 * @param y
	 * @return 0重新试炼 1分享 2主页 3没有点击到
	 */
	public int hitButton(int x, int y) {
		// Restart is tested first, then share, then menu, so the earlier button wins any overlap.
		if (restartRect.contains(x, y))
			return 0;
		else if (shareRect.contains(x, y))
			return 1;
		else if (menuRect.contains(x, y))
			return 2;
		else
			return 3;
	}

	/**
	 * Digits are taken from numberImages by value and placed using the size of digit 0. The level
	 * count sits right of the title on row 7, and the time sits right of its label on row 8.
	 */
	public void drawScreen(Canvas canvas, Paint paint, int level, List<Bitmap> numberImages, int lostTime) {
		canvas.drawBitmap(overImage, (width - overImage.getWidth()) / 2, (height / 16) * 4 - overImage.getHeight() / 2, paint);
		canvas.drawBitmap(titleImage, (width - titleImage.getWidth()) / 2, (height / 16) * 7 - titleImage.getHeight() / 2, paint);

		canvas.drawBitmap(restartImage, restartRect.left, restartRect.top, paint);

		// The count shown is level - 3, limited to two digits. For example, level 15 gives 12, which
		// draws tens 1 and then units 2. A zero tens digit is skipped, so 7 shows as "7".
		int index = 0;
		if ((level - 3) % 100 / 10 > 0) {
			canvas.drawBitmap(numberImages.get((level - 3) % 100 / 10), (width + titleImage.getWidth()) / 2, (height / 16) * 7 - numberImages.get(0).getHeight() / 2, paint);
			index++;
		}
		// True whenever level >= 3. Below that the remainder is negative, so no digit is drawn.
		if ((level - 3) % 10 >= 0)
			canvas.drawBitmap(numberImages.get((level - 3) % 10), (width + titleImage.getWidth()) / 2 + numberImages.get(0).getWidth() * index, (height / 16) * 7 - numberImages.get(0).getHeight()
					/ 2, paint);

		canvas.drawBitmap(lostTimeImage, (width - lostTimeImage.getWidth()) / 2, (height / 16) * 8 - lostTimeImage.getHeight() / 2, paint);
		index = 0;
		// Writes lostTime with up to four digits, dropping leading zeros but keeping inner ones:
		// 1045 draws 1, 0, 4, 5; 305 draws 3, 0, 5; 45 draws 4, 5; 0 draws a single 0. lostTime
		// must be below 10000, since lostTime / 1000 is used as a single digit index.
		if (lostTime / 1000 > 0) {
			canvas.drawBitmap(numberImages.get(lostTime / 1000), (width + lostTimeImage.getWidth()) / 2, (height / 16) * 8 - numberImages.get(0).getHeight() / 2, paint);
			index++;
		}
		// A zero hundreds digit is drawn only when a thousands digit came before it.
		if (lostTime % 1000 / 100 > 0 || (lostTime / 1000 > 0 && (lostTime % 1000 / 100) == 0)) {
			canvas.drawBitmap(numberImages.get(lostTime % 1000 / 100), (width + lostTimeImage.getWidth()) / 2 + numberImages.get(0).getWidth() * index, (height / 16) * 8 - numberImages.get(0)
					.getHeight() / 2, paint);
			index++;
		}
		// A zero tens digit is drawn whenever lostTime is 100 or more.
		if (lostTime % 100 / 10 > 0 || (lostTime / 100 > 0 && (lostTime % 100 / 10) == 0)) {
			canvas.drawBitmap(numberImages.get(lostTime % 100 / 10), (width + lostTimeImage.getWidth()) / 2 + numberImages.get(0).getWidth() * index, (height / 16) * 8 - numberImages.get(0)
					.getHeight() / 2, paint);
			index++;
		}
		// True for any non-negative lostTime, so the units digit is always drawn.
		if (lostTime % 10 >= 0) {
			canvas.drawBitmap(numberImages.get(lostTime % 10), (width + lostTimeImage.getWidth()) / 2 + numberImages.get(0).getWidth() * index, (height / 16) * 8 - numberImages.get(0).getHeight()
					/ 2, paint);
		}

		canvas.drawBitmap(shareImage, shareRect.left, shareRect.top, paint);
		canvas.drawBitmap(menuImage, menuRect.left, menuRect.top, paint);
	}
}
