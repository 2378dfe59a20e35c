/*
 * Robolectric test of ShareActivity, started with the intent the result screen sends. The WeChat
 * API is replaced by a proxy that records every sendReq. The two share buttons must send the same
 * description, link and logo thumbnail, one to a chat and one to Moments.
 */
package com.game.BrainStorm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class ShareActivityTest extends GameTestBase {

	@Test
	public void sharesTheResultToAChatAndToMoments() throws Exception {
		launch();
		play(DIGITAL);
		clearRound();
		tap(W / 2, ROW_12);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();
		// The proxy answers false for boolean methods and null for the rest. It is set before the
		// clicks, so both requests reach the list.
		share.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] { IWXAPI.class },
				(proxy, method, args) -> {
					if (method.getName().equals("sendReq")) {
						sent.add((SendMessageToWX.Req) args[0]);
					}
					return method.getReturnType() == boolean.class ? false : null;
				});
		// After the first digital round is cleared, the text reports 1 level passed.
		String content = "我在脑力风暴数字接力游戏中总耗时" + game.seconds + "秒，突破了关卡 1，不服来战！";
		// logo.png is read whole from the assets, and each request's thumbData must equal it byte
		// for byte.
		byte[] logo = StreamUtil.readBytes(share.getAssets().open("logo.png"));

		share.findViewById(R.id.pyShare).performClick();
		assertEquals("发送中...", ShadowToast.getTextOfLatestToast());
		share.findViewById(R.id.pyqShare).performClick();

		assertEquals(2, sent.size());
		assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
		assertEquals("脑力风暴", sent.get(0).message.title);
		// A chat shows the fixed app title with the text as its description, while Moments uses
		// the text itself as the title.
		assertEquals(content, sent.get(1).message.title);
		for (SendMessageToWX.Req req : sent) {
			assertEquals(content, req.message.description);
			assertEquals(share.appUrl, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
			assertArrayEquals(logo, req.message.thumbData);
		}
	}
}
