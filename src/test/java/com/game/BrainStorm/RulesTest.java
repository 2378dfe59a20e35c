/*
 * Robolectric tests of the rules, played through taps. Each round has three chances, and running
 * out costs a life. Losing every life ends the run with an interstitial and a shareable result.
 * The tests also cover the next, menu and all-clear paths. sharedContent() taps the share button
 * at ROW_12 on a result screen and returns the text handed to ShareActivity.
 */
package com.game.BrainStorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RulesTest extends GameTestBase {

	/**
	 * Three misses use up all three of a round's chances.
	 */
	private void missThrice() {
		for (int i = 0; i < 3; i++) {
			int[] p = miss();
			tap(p[0], p[1]);
		}
	}

	private String sharedContent() {
		tap(W / 2, ROW_12);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("脑力风暴", intent.getStringExtra("title"));
		return intent.getStringExtra("content");
	}

	private boolean adLogged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsMOGO SDK")) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void mistakesCostChancesThenLivesThenTheGame() {
		launch();
		play(DIGITAL);
		int[] wrong = miss();
		tap(wrong[0], wrong[1]);
		// Two wrong taps leave one chance of three. The 3 s pause lets the timer pass 3 s before
		// the last chance is lost.
		tap(wrong[0], wrong[1]);
		assertEquals(1, state());
		assertEquals(1, field(game, "chances"));
		pause(3000);
		tap(wrong[0], wrong[1]);
		// With no chances left, the state becomes 2 and one life of three is gone.
		assertEquals(2, state());
		assertEquals(2, field(game, "lives"));

		int seconds = game.seconds;
		assertTrue(seconds >= 3);
		// ROW_10 retries the same level with fresh chances, and the seconds counted so far carry
		// over.
		tap(W / 2, ROW_10);
		assertEquals("retry", 1, state());
		assertEquals(3, field(game, "level"));
		assertEquals(3, field(game, "chances"));
		awaitInput();
		assertTrue("time kept", game.seconds >= seconds);
		missThrice();
		tap(W / 2, ROW_10);
		awaitInput();
		missThrice();
		// Two more rounds of three misses lose the last lives, so the state becomes 4 and the
		// interstitial is shown.
		assertEquals("no lives left", 4, state());
		assertTrue(adLogged("onShowInterstitialScreen"));
		// The text names the mode, the total seconds and the levels passed, here 0. Opening the
		// share cancels the interstitial, which the stub logs as an automatic close.
		assertTrue(sharedContent().startsWith("我在脑力风暴数字接力游戏中总耗时" + game.seconds + "秒，突破了关卡 0，"));
		assertTrue("share cancels the interstitial", adLogged("自动关闭"));

		// Restart resets level and lives to 3 and savedSeconds to 0.
		tap(W / 2, ROW_10);
		assertEquals("restart", 1, state());
		assertEquals(3, field(game, "level"));
		assertEquals(3, field(game, "lives"));
		assertEquals(0, game.savedSeconds);
	}

	@Test
	public void nextMenuAndTheAllClearScreen() {
		launch();
		play(SHAPE);
		clearRound();
		// Clearing level 3, the first shape round, counts as 1 level passed.
		assertTrue(sharedContent().startsWith("我在脑力风暴方块迷踪游戏中总耗时" + game.seconds + "秒，突破了关卡 1，"));
		tap(W / 2, ROW_10);
		assertEquals("next", 4, field(game, "level"));
		awaitInput();
		int[] wrong = miss();
		tap(wrong[0], wrong[1]);
		// One mistake does not stop the round from being cleared.
		clearRound();
		assertEquals(3, state());
		// ROW_14 returns to the menu, and level, lives and chances all go back to 3.
		tap(W / 2, ROW_14);
		assertEquals("menu", 0, state());
		assertEquals(3, field(game, "level"));
		assertEquals(3, field(game, "lives"));
		assertEquals(3, field(game, "chances"));

		// The level is the number of targets: level 3 gave 3 and the next level 4. Setting 36
		// therefore gives a round of 36 cells, and clearing it gives the all-clear state 6.
		setField(game, "level", 36);
		tap(W / 2, SHAPE);
		assertEquals("a new run starts at 0 s", 0, game.savedSeconds);
		awaitInput();
		assertEquals(36, targets().size());
		clearRound();
		assertEquals("all cleared", 6, state());
		assertTrue(sharedContent().endsWith("秒，扫平所有关卡，独孤求败，不服来战！"));
		tap(W / 2, ROW_10);
		assertEquals("restart", 1, state());
		assertEquals(3, field(game, "level"));
		assertEquals(0, game.savedSeconds);
		assertEquals(3, targets().size());
	}
}
