/*
 * Builds and draws the screen GameController shows in state 6, after the final round. The
 * constructor decodes and scales every bitmap to screenWidth and works out the three button
 * rectangles. drawScreen blits these each frame, with the count level-2 beside the mode image and
 * the elapsed seconds beside the time image. The rectangles fix where the restart, share and menu
 * buttons are drawn.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public class ResultPanel{
	 private int screenWidth;
	 private int screenHeight;
	 private Bitmap shareButton;
	 private Bitmap menuButton;
	 private Bitmap modeImage;
	 private Bitmap completeImage;
	 private Bitmap restartButton;
	 private Bitmap loseTimeImage;
	 private Rect menuRect;
	 private Rect shareRect;
	 private Rect restartRect;
	 /**
	  * mode selects the mode image and must be digital, animal or shape; any other value leaves
	  * modeImage unset.
	  */
	 public ResultPanel(Context context, int screenWidth, int screenHeight, String mode){
	   this.screenWidth = screenWidth;
	   this.screenHeight = screenHeight;

	   restartButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.restart);
	   // Buttons are screenWidth/7*3 by screenWidth/7, with the integer division done first: on a
	   // 1080 px screen that is 154*3 = 462 by 154.
	   restartButton = Bitmap.createScaledBitmap(restartButton, screenWidth/7*3, screenWidth/7, true);
	   int x = (screenWidth - restartButton.getWidth())/2;
	   // Buttons are centered horizontally and on 10/16, 12/16 and 14/16 of the height; on a 1920
	   // px screen the restart button spans 1123 to 1277.
	   int y = screenHeight/16*10 - restartButton.getHeight()/2;
	   restartRect = new Rect(x, y, x+restartButton.getWidth(), y+restartButton.getHeight());

	   shareButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.share);
	   shareButton = Bitmap.createScaledBitmap(shareButton, screenWidth/7*3, screenWidth/7, true);
	   int x1 = (screenWidth - shareButton.getWidth())/2;
	   int y1 = screenHeight/16*12 - shareButton.getHeight()/2;
	   shareRect = new Rect(x1, y1, x1+shareButton.getWidth(), y1+shareButton.getHeight());

	   menuButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.menu);
	   menuButton = Bitmap.createScaledBitmap(menuButton, screenWidth/7*3, screenWidth/7, true);
	   int x2 = (screenWidth - menuButton.getWidth())/2;
	   int y2 = screenHeight / 16 * 14 - menuButton.getHeight()/2;
	   menuRect = new Rect(x2, y2, x2+menuButton.getWidth(), y2+menuButton.getHeight());

	   if(mode.equals("digital")){
		   modeImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.digitalall);
		   modeImage = Bitmap.createScaledBitmap(modeImage,  screenWidth/2, screenWidth/8, true);
	   }else if(mode.equals("animal")){
		   modeImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.pictureall);
		   modeImage = Bitmap.createScaledBitmap(modeImage,  screenWidth/2, screenWidth/8, true);
	   }else if(mode.equals("shape")){
		   modeImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.shapeall);
		   modeImage = Bitmap.createScaledBitmap(modeImage,  screenWidth/2, screenWidth/8, true);
	   }
	   completeImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.complete);
	   completeImage = Bitmap.createScaledBitmap(completeImage,  screenWidth/3*2, screenWidth/9*2, true);
	   
	   loseTimeImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.losttime);
	   loseTimeImage = Bitmap.createScaledBitmap(loseTimeImage,  screenWidth/4, screenWidth/8, true);
	 }
	 /**
	  * digits must be indexed by digit value, as GameController builds the list; lostTime is the
	  * elapsed seconds.
	  */
	 public void drawScreen(Canvas canvas, Paint paint, int level, List<Bitmap> digits, int lostTime){
		   canvas.drawBitmap(completeImage, (screenWidth - completeImage.getWidth()) / 2,
		     screenHeight / 16 * 4 - completeImage.getHeight() / 2, paint);
		   canvas.drawBitmap(modeImage, (screenWidth - modeImage.getWidth()) / 2,
		     screenHeight / 16 * 7 - modeImage.getHeight() / 2, paint);
		   canvas.drawBitmap(restartButton, restartRect.left, restartRect.top,paint);

		   int len = 0;
		   // level-2 is drawn just right of the mode image as up to two digits, skipping a zero
		   // tens digit: level 36 shows 3 then 4, and level 9 shows 7 alone.
		   if((level-2)%100/10>0){
			   canvas.drawBitmap(digits.get((level-2)%100/10),  (screenWidth + modeImage.getWidth()) / 2,
					     screenHeight / 16 * 7 - digits.get(0).getHeight() / 2, paint);
			   len = 1;
		   }
		   // This holds for any level of 2 or more, so the units digit is drawn even when it is 0.
		   if((level-2)%10 >=0){
			   canvas.drawBitmap(digits.get((level-2)%10),  (screenWidth + modeImage.getWidth()) / 2 + digits.get(0).getWidth()*len,
					     screenHeight / 16 * 7 - digits.get(0).getHeight() / 2, paint);
		   }

		   canvas.drawBitmap(loseTimeImage, (screenWidth - loseTimeImage.getWidth()) / 2,
				     screenHeight / 16 * 8 - loseTimeImage.getHeight() / 2, paint);
		   // Elapsed seconds start at the right edge of loseTimeImage and drop a leading zero but
		   // keep inner zeros, so 307 draws 3, 0, 7.
		   int curr = 0;
		   if (lostTime / 1000 > 0) {
		     canvas.drawBitmap(digits.get(lostTime / 1000),
		       (screenWidth + loseTimeImage.getWidth()) / 2, screenHeight / 16 * 8- digits.get(0).getHeight() / 2,
		       paint);
		     curr++;
		   }
		   if (lostTime % 1000 / 100 > 0 || lostTime / 1000 > 0 && lostTime % 1000 / 100 == 0) {
		     canvas.drawBitmap(digits.get(lostTime % 1000 / 100),
		       (screenWidth + loseTimeImage.getWidth()) / 2 + digits.get(0).getWidth() * curr,   screenHeight / 16 * 8- digits.get(0).getHeight() / 2,
		       paint);
		     curr++;
		   }
		   if (lostTime % 100 / 10 > 0 || lostTime / 100 > 0 && lostTime % 100 / 10 == 0) {
		     canvas.drawBitmap(digits.get(lostTime % 100 / 10),
		       (screenWidth + loseTimeImage.getWidth()) / 2 + digits.get(0).getWidth() * curr, screenHeight / 16 * 8- digits.get(0).getHeight() / 2,
		       paint);
		     curr++;
		   }
		   if (lostTime % 10 >= 0) {
		     canvas.drawBitmap(digits.get(lostTime % 10),
		       (screenWidth + loseTimeImage.getWidth())/2 + digits.get(0).getWidth() * curr, screenHeight / 16 * 8- digits.get(0).getHeight() / 2,
		       paint);
		   }
		   // Share and menu are drawn last, at the corners of their precomputed rectangles.
		   canvas.drawBitmap(shareButton, shareRect.left, shareRect.top,paint);
		   canvas.drawBitmap(menuButton, menuRect.left, menuRect.top,paint);
	 }
}
