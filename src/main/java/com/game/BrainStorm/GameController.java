/*
 * Runs the game as a state machine held in state: 0 is the mode menu, 1 is play, 2, 3, 4 and 6 are
 * result screens, and 5 is a one-time guide. draw paints the screen for the current state, and
 * onTouch routes each tap by state, changing boards, counters and state. A chosen mode goes
 * through startRound, which places tiles and calls startCountdown. CountdownTask then fades the
 * board in, enables input and calls startTimer, whose ElapsedTimerTask adds to seconds. The
 * package-visible fields are the state those tasks share with this class.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class GameController {
  private int screenWidth;
  private int screenHeight;
  private Context context;
  /**
   * Screen selector read by both draw and onTouch; 1 is the only state in which taps are passed to
   * board.handleTouch.
   */
  private int state;
  private Bitmap background;
  private Bitmap alertIcon;
  private Bitmap timeIcon;
  private Bitmap chanceIcon;
  /**
   * Elapsed-time Timer from startTimer, replaced on each call; onTouch cancels it when a round
   * ends so that seconds stops rising.
   */
  private Timer timer;

  /**
   * Set true only by CountdownTask when the countdown ends and cleared by startRound; while false,
   * taps in state 1 are rejected.
   */
  boolean inputEnabled;
  /**
   * Cooperative busy flag shared with CountdownTask: draw skips the whole frame while it is true,
   * and CountdownTask waits for it to be false before touching paint or seconds.
   */
  boolean inputBusy;
  /**
   * CountdownTask fades this paint's alpha; draw copies that alpha into a fresh Paint each frame
   * and passes this one straight to the board.
   */
  Paint paint;
  int savedSeconds;
  /**
   * Holds the countdown value during a countdown and the elapsed seconds otherwise; savedSeconds
   * keeps the elapsed total while the countdown borrows this field.
   */
  int seconds;
  private List<Bitmap> digitImages;
  private ModeSelectLayout modeMenu;
  private GameOverView failScreen;
  private ResultLayout clearScreen;
  private ResultScreen finishScreen;
  private ResultPanel resultPanel;
  private GuideView unlockScreen;
  private boolean digitalUnlocked;
  private boolean shapeUnlocked;
  private boolean pictureUnlocked;
  /**
   * Replaced with a RandomTileBoard, AnimalBoard or FlipBoard each time a mode is picked on the
   * menu.
   */
  GameMode board;
  /**
   * Number of tiles placed and correct taps needed to clear a round; starts at 3 and goes up by
   * one per cleared level.
   */
  private int level;
  /**
   * 1-based index of the next tap the board expects; once it passes level, the round is cleared.
   */
  private int attempt;
  /**
   * Rounds that may still be failed; when the last one is lost, the game goes to state 4 instead
   * of 2.
   */
  private int lives;
  /**
   * Wrong taps allowed in a round; it is set back to 3 whenever a round is restarted or the next
   * level begins.
   */
  private int chances;
  /**
   * Clearing a round with level-3 at or above this ends the game in state 6; with 33, that is the
   * round at level 36.
   */
  private int timeLimit;
  /**
   * Starts on the mode menu at level 3 with 3 lives and 3 chances, and scales every bitmap to
   * screenWidth once so that draw only has to blit them.
   */
  public GameController(Context context, int screenWidth, int screenHeight) {
	System.out.println("Controlor");
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
    this.context = context;
    paint = new Paint();
    modeMenu = new ModeSelectLayout(context, screenWidth, screenHeight);
    failScreen = new GameOverView(context, screenWidth, screenHeight);
    level = 3;
    attempt = 1;
    lives = 3;
    state = 0;
    chances = 3;
    timeLimit = 33;

    background = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.p9);
    background = Bitmap.createScaledBitmap(background, screenWidth,
      screenHeight, true);
    
    alertIcon = BitmapFactory.decodeResource(context.getResources(),
  	      R.drawable.alert);
    // The three icons are square, screenWidth/11 on a side, e.g. 98 px on a 1080 px wide screen.
    alertIcon = Bitmap.createScaledBitmap(alertIcon, screenWidth/11, screenWidth/11, true);
    
    timeIcon = BitmapFactory.decodeResource(context.getResources(),
    	      R.drawable.time);
    timeIcon = Bitmap.createScaledBitmap(timeIcon, screenWidth/11, screenWidth/11, true);
    
    chanceIcon = BitmapFactory.decodeResource(context.getResources(),
    	      R.drawable.chance);
    chanceIcon = Bitmap.createScaledBitmap(chanceIcon, screenWidth/11, screenWidth/11, true);
    
    Bitmap n0 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n0);
    // Digit images are half as wide as they are tall: on a 1080 px screen they are 1080/24 = 45 by
    // 1080/12 = 90 px.
    n0 = Bitmap.createScaledBitmap(n0, screenWidth / 24, screenWidth / 12, true);
    Bitmap n1 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n1);
    n1 = Bitmap.createScaledBitmap(n1, screenWidth / 24, screenWidth / 12, true);
    Bitmap n2 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n2);
    n2 = Bitmap.createScaledBitmap(n2, screenWidth / 24, screenWidth / 12, true);
    Bitmap n3 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n3);
    n3 = Bitmap.createScaledBitmap(n3, screenWidth / 24, screenWidth / 12, true);
    Bitmap n4 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n4);
    n4 = Bitmap.createScaledBitmap(n4, screenWidth / 24, screenWidth / 12, true);
    Bitmap n5 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n5);
    n5 = Bitmap.createScaledBitmap(n5, screenWidth / 24, screenWidth / 12, true);
    Bitmap n6 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n6);
    n6 = Bitmap.createScaledBitmap(n6, screenWidth / 24, screenWidth / 12, true);
    Bitmap n7 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n7);
    n7 = Bitmap.createScaledBitmap(n7, screenWidth / 24, screenWidth / 12, true);
    Bitmap n8 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n8);
    n8 = Bitmap.createScaledBitmap(n8, screenWidth / 24, screenWidth / 12, true);
    Bitmap n9 = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.n9);
    n9 = Bitmap.createScaledBitmap(n9, screenWidth / 24, screenWidth / 12, true);
    // The insertion order makes the list index equal the digit, which every digits.get(d) lookup
    // depends on.
    digitImages = new ArrayList<Bitmap>();
    digitImages.add(n0);
    digitImages.add(n1);
    digitImages.add(n2);
    digitImages.add(n3);
    digitImages.add(n4);
    digitImages.add(n5);
    digitImages.add(n6);
    digitImages.add(n7);
    digitImages.add(n8);
    digitImages.add(n9);
    // Runs after context is stored, because it reads the shared preferences through it.
    loadUnlocks();
  }
  private void startRound() {
    // onTouch() and draw() share the controller's lock, so no frame is drawn while placeTiles
    // rebuilds the board; taps stay ignored until the countdown sets inputEnabled.
    inputBusy = true;
    inputEnabled = false;
    board.placeTiles(level);
    inputBusy = false;
    startCountdown();
  }
  // A flag stays true until the guide for that mode has been shown once
  private void loadUnlocks() {
    // A missing key reads as true, so on a fresh install every guide is pending; this method only
    // ever sets the flags to true, and onTouch clears them.
    SharedPreferences settings = context.getSharedPreferences("phone",Context.MODE_PRIVATE);
    if (settings.getBoolean("digital", true)) {
      this.digitalUnlocked = true;
    }
    if (settings.getBoolean("picture", true)) {
      this.pictureUnlocked = true;
    }
    if (settings.getBoolean("shape", true)) {
      this.shapeUnlocked = true;
    }
  }
  /**
   * Creates a new Timer on every call and runs ElapsedTimerTask at once and then every 1000 ms;
   * CountdownTask calls this when a countdown ends.
   */
  public void startTimer() {
    timer = new Timer();
    timer.scheduleAtFixedRate(new ElapsedTimerTask(this), 0, 1000);
  }
  /**
   * Draws nothing if inputBusy is set, so a frame that overlaps a countdown step is dropped and
   * the next call draws it; only the alpha of this.paint carries into the per-frame Paint.
   */
  public synchronized void draw(Canvas canvas) {
    if (inputBusy == false) {
      inputBusy = true;
      Paint paint = new Paint();
      paint.setAlpha(this.paint.getAlpha());
      switch (state) {
      case 0:
        canvas.drawBitmap(this.background, 0, 0, paint);
        modeMenu.draw(canvas, paint);
        break;
      case 1:
        canvas.drawBitmap(this.background, 0, 0, paint);
        canvas.drawBitmap(timeIcon, 10, 10, paint);
        // Time digits are laid out left to right, each w pixels after the previous one; a leading
        // zero is skipped but a zero after a nonzero digit is kept, so 105 draws 1, 0, 5 and 1005
        // draws 1, 0, 0, 5.
        int w = digitImages.get(0).getWidth();
        int len = 0;
        if (seconds / 1000 > 0) {
          canvas.drawBitmap(digitImages.get(seconds / 1000),
            timeIcon.getWidth() + 20, 10, paint);
          len++;
        }
        if (seconds % 1000 / 100 > 0 || seconds / 1000 > 0
          && seconds % 1000 / 100 == 0) {
          canvas.drawBitmap(digitImages.get(seconds % 1000 / 100),
            timeIcon.getWidth() + 20 + w * len, 10, paint);
          len++;
        }
        if (seconds % 100 / 10 > 0
          || seconds / 100 > 0
          && seconds % 100 / 10 == 0) {
          canvas.drawBitmap(digitImages.get(seconds % 100 / 10),
            timeIcon.getWidth() + 20 + w * len, 10, paint);
          len++;
        }
        // This holds for any non-negative seconds, so the units digit is drawn even when seconds
        // is 0.
        if (seconds % 10 >= 0) {
          canvas.drawBitmap(digitImages.get(seconds % 10),
            timeIcon.getWidth() + 20 + w * len, 10, paint);
        }
        // On a 1080 px screen with 45 px digits and 98 px icons, the chances digit is at x 1025
        // and alertIcon at 917, then the lives digit at 842 and chanceIcon at 734.
        canvas.drawBitmap(alertIcon, screenWidth - alertIcon.getWidth() - 20 - digitImages.get(this.chances).getWidth(), 10, paint);
        canvas.drawBitmap(digitImages.get(this.chances), screenWidth - 10 - digitImages.get(this.chances).getWidth(), 10, paint);
        canvas.drawBitmap(chanceIcon, screenWidth - chanceIcon.getWidth() - 60 - (digitImages.get(this.lives).getWidth()*2) - alertIcon.getWidth(), 10, paint);
        canvas.drawBitmap(digitImages.get(this.lives), screenWidth - 50 - (digitImages.get(this.lives).getWidth()*2) - alertIcon.getWidth(), 10, paint);

        
        // The board gets this.paint rather than the per-frame copy, along with attempt.
        board.draw(canvas, this.paint, attempt);
        break;
      case 2:
        canvas.drawBitmap(this.background, 0, 0, paint);
        failScreen.draw(canvas, paint, lives, digitImages);
        break;
      case 3:
        canvas.drawBitmap(this.background, 0, 0, paint);
        // seconds holds the elapsed total here, because the timer was cancelled when the round
        // ended.
        clearScreen.drawScreen(canvas, paint, level, digitImages, seconds);
        break;
      case 4:
        canvas.drawBitmap(this.background, 0, 0, paint);
        finishScreen.drawScreen(canvas, paint, level, digitImages, seconds);
        break;
      case 5:
        // The guide is drawn without the background bitmap.
        unlockScreen.draw(canvas, paint);
        break;
      case 6:
    	canvas.drawBitmap(this.background, 0, 0, paint);
   	    resultPanel.drawScreen(canvas, paint, level, digitImages, seconds);
    }
      inputBusy = false;
    }
  }
  /**
   * Returns true for an accepted tap and false for one that hit nothing; it is synchronized with
   * draw, so a tap cannot change state in the middle of a frame.
   */
  public synchronized boolean onTouch(int x, int y) {
    boolean valid = true;
    switch (state) {
    case 0:
      // The hitTest index picks the mode (0 RandomTileBoard, 1 AnimalBoard, 2 FlipBoard), and each
      // mode gets result screens built for the same mode name; hitTest is run again for each
      // comparison.
      if (modeMenu.hitTest(x, y) == 0) {
        board = new RandomTileBoard(context, screenWidth, screenHeight,
          this.digitImages);
        clearScreen = new ResultLayout(context, screenWidth, screenHeight,
          "digital");
        finishScreen = new ResultScreen(context, screenWidth, screenHeight,
          "digital");
        resultPanel = new ResultPanel(context, screenWidth, screenHeight,
            "digital");
        // On the first pick of this mode, the guide is shown instead and the preference is written
        // with commit; break leaves the switch with valid still true, and the round waits for a
        // tap in state 5.
        if(digitalUnlocked == true){
          unlockScreen = new GuideView(context, screenWidth, screenHeight,
            "digital");
        	    SharedPreferences settings = context.getSharedPreferences("phone",
          	          Context.MODE_PRIVATE);
        	  SharedPreferences.Editor editor = settings.edit();
        	  editor.putBoolean("digital", false);
        	  editor.commit();
          state = 5;
          digitalUnlocked = false;
          break; 
        }
        // inputEnabled stays false until the countdown ends about 5 s later, so taps made earlier
        // in state 1 return false.
        startRound();
        state = 1;
        valid = true;
      } else if (modeMenu.hitTest(x, y) == 1) {
        board = new AnimalBoard(context, screenWidth, screenHeight);
        clearScreen = new ResultLayout(context, screenWidth, screenHeight,
          "animal");
        finishScreen = new ResultScreen(context, screenWidth, screenHeight,
          "animal");
        resultPanel = new ResultPanel(context, screenWidth, screenHeight,
            "animal");
        // The guide and the preference use the key picture, while the board's result screens use
        // animal.
        if (pictureUnlocked == true) {
          unlockScreen = new GuideView(context, screenWidth, screenHeight,
            "picture");
        	    SharedPreferences settings = context.getSharedPreferences("phone",
          	          Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("picture", false);
            editor.commit();
          state = 5;
          pictureUnlocked = false;
          break; 
        }
        startRound();
        state = 1;
        valid = true;
      } else if (modeMenu.hitTest(x, y) == 2) {
        board = new FlipBoard(context, screenWidth, screenHeight);
        clearScreen = new ResultLayout(context, screenWidth, screenHeight,
          "shape");
        finishScreen = new ResultScreen(context, screenWidth, screenHeight,
          "shape");
        resultPanel = new ResultPanel(context, screenWidth, screenHeight,
            "shape");
        
        if(shapeUnlocked== true){
          unlockScreen = new GuideView(context, screenWidth, screenHeight,
            "shape");
          SharedPreferences settings = context.getSharedPreferences("phone", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = settings.edit();
          editor.putBoolean("shape", false);
          editor.commit();
          state = 5;
          shapeUnlocked = false;
          break;
        }
        startRound();
        state = 1;
        valid = true;
      } else {
        valid = false;
      }
      break;
    case 1:
      if (!this.inputEnabled) {
        valid = false;
      } else if (board.handleTouch(x, y, attempt) == 0) {
        attempt++;
        // At level 3, the third correct tap makes attempt 4 and clears the round; the elapsed
        // timer is cancelled so that seconds keeps the running total for the result screen.
        if (attempt > level) {
          if(level-3>=timeLimit){
          state = 6;
          timer.cancel();
          break;
          }
          state = 3;
          timer.cancel();
          valid = true;
        }
      } else if (board.handleTouch(x, y, attempt) == 1) {
        // Each wrong tap costs a chance, and the third one in a round also costs a life, leading
        // to state 2 while lives remain and to state 4 with an interstitial on the last one.
        chances--;
        if (chances > 0) {
          valid = true;
          break;
        }
        if (lives <= 1) {
          state = 4;
          ((MainActivity) context).showInterstitial();
          timer.cancel();
        } else {
          state = 2;
          timer.cancel();
        }
        // lives is decremented after the screen is chosen, so it reaches 0 in state 4, and
        // GameOverView draws the remaining count.
        lives--;
        valid = true;
      } else {
        valid = false;
      }
      break;
    case 2:
      // Button 0 retries the same level with fresh chances, keeping lives and the elapsed total;
      // startRound places the tiles again.
      if (failScreen.hitButton(x, y) == 0) {
        state = 1;
        attempt = 1;
        board.placeTiles(level);
        chances = 3;
        startRound();
      } else if (failScreen.hitButton(x, y) == 1) {
        // Button 1 returns to the menu, resetting every counter and cancelling the timer.
        state = 0;
        attempt = 1;
        chances = 3;
        lives = 3;
        level = 3;
        seconds = 0;
        timer.cancel();
      } else {
        valid = false;
      }
      if (valid) {
        ((MainActivity) context).cancelInterstitial();
      }
      break;
    case 3:
      // Button 0 moves on to the next level, keeping lives and the elapsed total.
      if (clearScreen.hitTest(x, y) == 0) {
        state = 1;
        level++;
        attempt = 1;
        board.placeTiles(level);
        chances = 3;

        startRound();
      } else if (clearScreen.hitTest(x, y) == 1) {
        // Button 1 opens ShareActivity, with a content text chosen by the runtime type of board;
        // the text holds seconds and level-2, so clearing level 5 reports 3.
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title", "脑力风暴");
        if (board instanceof RandomTileBoard) {
        	intent.putExtra(
        	        "content",
        	        "我在脑力风暴数字接力游戏中总耗时" + seconds+"秒，突破了关卡 " + (level-2) + "，不服来战！");
        } else if (board instanceof AnimalBoard) {
        	intent.putExtra(
        	        "content",
        	        "我在脑力风暴图片接力游戏中总耗时" + seconds +"秒，突破了关卡 " + (level-2) + "，不服来战！");
        } else if (board instanceof FlipBoard) {
        	intent.putExtra(
        	        "content",
        	        "我在脑力风暴方块迷踪游戏中总耗时" + seconds +"秒，突破了关卡 " + (level-2) + "，不服来战！");
        }
        context.startActivity(intent);
      } else if (clearScreen.hitTest(x, y) == 2) {
        state = 0;
        attempt = 1;
        chances = 3;
        lives = 3;
        level = 3;
        seconds = 0;
      } else {
        valid = false;
      }
      if (valid) {
        ((MainActivity) context).cancelInterstitial();
      }
      break;

    case 4:
      // Button 0 restarts from level 3 with full lives and seconds at 0.
      if (finishScreen.hitButton(x, y) == 0) {
        state = 1;
        attempt = 1;
level = 3;
        board.placeTiles(level);
        chances = 3;
        lives = 3;
        seconds = 0;
        startRound();
      } else if (finishScreen.hitButton(x, y) == 1) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title", "脑力风暴");
        if (board instanceof RandomTileBoard) {
        	intent.putExtra(
        	        "content",
        	        "我在脑力风暴数字接力游戏中总耗时" + seconds+"秒，突破了关卡 " + (level-3) + "，不服来战！");
        } else if (board instanceof AnimalBoard) {
        	intent.putExtra(
        	        "content",
        	        "我在脑力风暴图片接力游戏中总耗时" + seconds +"秒，突破了关卡 " + (level-3) + "，不服来战！");
        } else if (board instanceof FlipBoard) {
        	intent.putExtra(
        	        "content",
        	        "我在脑力风暴方块迷踪游戏中总耗时" + seconds +"秒，突破了关卡 " + (level-3) + "，不服来战！");
        }
        context.startActivity(intent);
      } else if (finishScreen.hitButton(x, y) == 2) {
        state = 0;
        attempt = 1;
        chances = 3;
        lives = 3;
        level = 3;
        seconds = 0;
      } else {
        valid = false;
      }
      if (valid) {
        ((MainActivity) context).cancelInterstitial();
      }
      break;
      
    case 6:
        // This is reached after the final round; taps are hit-tested against finishScreen's
        // buttons and follow state 4's actions, but the share text carries seconds with no level
        // number.
        if (finishScreen.hitButton(x, y) == 0) {
            state = 1;
            attempt = 1;
    level = 3;
            board.placeTiles(level);
            chances = 3;
            lives = 3;
            seconds = 0;
            startRound();
          } else if (finishScreen.hitButton(x, y) == 1) {
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra("title", "脑力风暴");
            if (board instanceof RandomTileBoard) {
            	intent.putExtra(
            	        "content",
            	        "我在脑力风暴数字接力游戏中总耗时" + seconds+"秒，扫平所有关卡，独孤求败，不服来战！");
            } else if (board instanceof AnimalBoard) {
            	intent.putExtra(
            	        "content",
            	        "我在脑力风暴图片接力游戏中总耗时" + seconds +"秒，扫平所有关卡，独孤求败，不服来战！");
            } else if (board instanceof FlipBoard) {
            	intent.putExtra(
            	        "content",
            	        "我在脑力风暴方块迷踪游戏中总耗时" + seconds +"秒，扫平所有关卡，独孤求败，不服来战！");
            }
            context.startActivity(intent);
          } else if (finishScreen.hitButton(x, y) == 2) {
            state = 0;
            attempt = 1;
            chances = 3;
            lives = 3;
            level = 3;
            seconds = 0;
          } else {
            valid = false;
          }
          if (valid) {
            ((MainActivity) context).cancelInterstitial();
          }
          break;

    case 5:
      // Only a tap in the guide's bottom strip starts the round.
      if (unlockScreen.isInBottomStrip(x, y) == true) {
        startRound();
        state = 1;
        valid = true;
      } else {
        valid = false;
      }
    }
    return valid;
  }
  /**
   * Saves the elapsed total, then borrows seconds for a 5-step countdown whose first tick comes
   * after 1 s; CountdownTask gets this Timer so it can cancel it after about 5 s and restore
   * savedSeconds.
   */
  public void startCountdown() {
    Timer countdownTimer = new Timer();
    savedSeconds = seconds;
    seconds = 5;
    countdownTimer.scheduleAtFixedRate(new CountdownTask(this,
      countdownTimer), 1000, 1000);
  }
}
