/*
 * Robolectric tests of MainActivity itself: the first frame of the mode menu, leaving by two back
 * presses, and the interstitial as seen through the AdsMogo stub. The stub's log lines under the
 * AdsMOGO SDK tag show which listener calls ran.
 */
package com.game.BrainStorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.adsmogo.interstitial.AdsMogoInterstitialManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends GameTestBase {

	/** The start: launches the game and writes one frame of its menu to target/menu.png. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launchShowsTheModeMenu() throws Exception {
		launch();
		assertEquals(W, view.getWidth());
		assertEquals(H, view.getHeight());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(0, state());
		assertFalse("a tap beside the buttons", game.onTouch(10, 10));

		Bitmap frame = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		game.draw(new Canvas(frame));
		// The checks only require a drawn background, and a title and digital button that differ
		// from it. The button is sampled 140 px left of centre, at x 220.
		assertNotEquals("background", 0, frame.getPixel(5, 5));
		assertNotEquals("title", frame.getPixel(5, 5), frame.getPixel(W / 2, H / 4));
		assertNotEquals("digital button", frame.getPixel(5, 5), frame.getPixel(W / 2 - 140, DIGITAL));
		// The frame is written under target for a person to look at; the test never reads it back.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void backExitsOnlyOnASecondPressWithin1500ms() {
		launch();
		pressBack();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The second press comes well within 1500 ms of the first, so the activity finishes.
		pressBack();
		assertTrue(activity.isFinishing());
	}

	private void pressBack() {
		// The back action fires on the key-up that follows a tracked key-down, so both events are
		// sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void interstitialIsHeldClosedAndReleased() {
		launch();
		AdsMogoInterstitialManager ads = AdsMogoInterstitialManager.shareInstance();
		// The default interstitial exists once launch has run. showInterstitial gives the first
		// log line, and the close-button callback, which must return true, gives the second.
		assertTrue(ads.containDefaultInterstitia());
		activity.showInterstitial();
		assertTrue(activity.listener.onInterstitialClickCloseButton());
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsMOGO SDK")) {
			logged.add(item.msg.trim());
		}
		assertEquals(Arrays.asList("======onShowInterstitialScreen=====", "=====手动关闭====="), logged);
		// Destroying the activity must remove the default interstitial. view is cleared so that
		// finish() does not destroy the activity a second time.
		controller.pause().stop().destroy();
		view = null;
		assertFalse(ads.containDefaultInterstitia());
	}
}
