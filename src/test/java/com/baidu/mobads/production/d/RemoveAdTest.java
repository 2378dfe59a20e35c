/*
 * Robolectric tests that run a c built over a b, first with a real container and then with a null
 * one. In both cases the tests expect z to end false. The log lines under the BaiduMobAds tag are
 * what tell the two outcomes apart.
 */
package com.baidu.mobads.production.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdTest {

	@Test
	public void removesTheAdFromTheWindow() {
		Context context = RuntimeEnvironment.getApplication();
		RelativeLayout container = new RelativeLayout(context);
		container.addView(new View(context));
		b ad = new b(container);
		// The container must have a parent before the run. Without this, the later null-parent
		// check would pass even if nothing were removed.
		b.access$000(ad, context).addView(container, new WindowManager.LayoutParams());
		ad.z = true;
		assertTrue(container.getParent() != null);

		new c(ad).run();
		assertFalse(ad.z);
		assertEquals(0, container.getChildCount());
		assertNull(container.getParent());
		// Robolectric clears ShadowLog between tests, so index 0 is this run's first entry under
		// the tag.
		assertEquals("remote Interstitial.removeAd", ShadowLog.getLogsForTag("BaiduMobAds").get(0).msg);
	}

	@Test
	public void aFailedRemovalIsLoggedAndStillClearsTheFlag() {
		b ad = new b(null);
		ad.z = true;
		new c(ad).run();
		assertFalse(ad.z);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BaiduMobAds");
		// The message is at index 1, so another entry under the tag comes first. The exception is
		// handed to the logger with the message rather than escaping run(), since the test carries
		// on after the call.
		assertEquals("Interstitial.removeAd", logs.get(1).msg);
		assertTrue(logs.get(1).throwable instanceof NullPointerException);
	}
}
