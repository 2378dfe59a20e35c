/*
 * Robolectric tests of the splash production a. They check the request info built from the
 * constructor arguments, the request line and timeout that get logged, and the later runnables
 * that log only as the main looper advances. The log lines under the BaiduMobAds tag, filtered by
 * level through logged(), are the tests' only view into what happened.
 */
package com.baidu.mobads.production.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Collects, in logging order, the messages under the BaiduMobAds tag whose level equals the
	 * given android.util.Log level, such as Log.DEBUG or Log.ERROR.
	 */
	private static List<String> logged(int level) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaiduMobAds")) {
			if (item.type == level) {
				messages.add(item.msg);
			}
		}
		return messages;
	}

	@Test
	public void splashRequestsLoadsAndStarts() {
		a splash = new a(context, new RelativeLayout(context), "place", true, 720, 1280);
		d info = (d) splash.getAdRequestInfo();
		assertEquals(720, info.width);
		assertEquals(1280, info.height);
		assertEquals("place", info.placeId);
		assertTrue(info.mainProcess);
		assertEquals(0, info.e);
		assertEquals("none,landing_page,download", info.actionTypes);
		assertEquals(8, info.c);
		assertEquals(1, info.d);
		assertEquals("splash", info.productionType);
		assertEquals("image", info.creativeType);

		// This call comes before request(), so the only expected output is the error line.
		splash.b();
		assertEquals("[container is null]", logged(Log.ERROR).toString());
		splash.request();
		assertSame(info, splash.getAdRequestInfo());
		// The line embeds the info's own toString(), so it matches only if the request sent the
		// same object the getter returns. The 4200 is the n left by c() just before the base class
		// writes the line.
		assertEquals("request " + info + " for place, timeout 4200", logged(Log.DEBUG).get(0));

		splash.b();
		// idle() runs only the tasks due now, so "splash runnable c" is still pending. idleFor
		// then moves the paused looper's clock 5000 ms ahead, past that task's delay.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged(Log.DEBUG).contains("splash runnable b"));
		assertFalse(logged(Log.DEBUG).contains("splash runnable c"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertTrue(logged(Log.DEBUG).contains("splash runnable c"));
	}

	@Test
	public void outsideTheMainProcessOnlyNoneIsRequested() {
		// With false for the main-process flag, the action types shrink to none alone.
		a splash = new a(context, new RelativeLayout(context), "place", false, 720, 1280);
		d info = (d) splash.getAdRequestInfo();
		assertEquals("none", info.actionTypes);
		assertFalse(info.mainProcess);
	}
}
