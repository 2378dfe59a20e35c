/*
 * Robolectric test of the non-linear slot a, run on the production base stub. Each request() is
 * expected to build a fresh b holding the application context and the activity. start() is
 * expected to deliver AdStarted to the listeners added for that type.
 */
package com.baidu.mobads.production.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NonLinearSlotTest {

	@Test
	public void requestSendsFreshInfoAndAdStartedReachesItsListeners() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		a slot = new a(activity, new RelativeLayout(activity));
		assertNull(slot.getAdRequestInfo());
		final List<String> started = new ArrayList<String>();
		slot.addEventListener("AdStarted", event -> started.add(event.getType()));

		slot.request();
		b first = (b) slot.getAdRequestInfo();
		assertSame(activity.getApplicationContext(), first.context);
		assertSame(activity, first.activity);
		String sent = ShadowLog.getLogsForTag("BaiduMobAds").get(0).msg;
		// The 8000 is the timeout this production sets before the base class logs the request
		// line.
		assertTrue(sent.startsWith("request " + first + " ") && sent.endsWith("timeout 8000"));
		slot.request();
		// Each request() replaces the info object rather than reusing it.
		assertNotSame(first, slot.getAdRequestInfo());
		// Requesting alone fires no AdStarted; the listener added earlier is reached only through
		// start().
		assertEquals(0, started.size());
		slot.start();
		assertEquals("[AdStarted]", started.toString());
	}
}
