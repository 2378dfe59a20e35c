/*
 * Click handler for two share buttons. It builds a webpage message from the activity's app URL,
 * its share texts and a thumbnail read from the logo.png asset. It then sends the message through
 * the activity's WeChat API, to a chat session for pyShare or to the timeline for pyqShare. Any
 * other view id does nothing.
 */
package com.game.BrainStorm;

import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.IOException;

class ShareClickListener implements View.OnClickListener {
	final ShareActivity activity;

	ShareClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		System.out.println(activity.shareTitle);
		System.out.println(activity.shareContent);
		WXWebpageObject webpage = new WXWebpageObject();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		SendMessageToWX.Req req = new SendMessageToWX.Req();

		switch (v.getId()) {
		case R.id.pyShare:
			webpage.webpageUrl = activity.appUrl;
			msg.title = activity.shareTitle;
			msg.description = activity.shareContent;
			// If the asset cannot be read, the stack trace is printed and the message is sent
			// without a thumbnail.
			try {
				msg.thumbData = StreamUtil.readBytes(activity.getResources().getAssets().open("logo.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}

			req.transaction = activity.appendTimestamp("webpage");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			activity.wxApi.sendReq(req);
			// The toast appears as soon as the request is handed to sendReq.
			Toast.makeText(activity.getApplicationContext(), "发送中...", Toast.LENGTH_LONG).show();
			break;

		case R.id.pyqShare:
			webpage.webpageUrl = activity.appUrl;
			// This button puts shareContent in both the title and the description.
			msg.title = activity.shareContent;
			msg.description = activity.shareContent;
			try {
				msg.thumbData = StreamUtil.readBytes(activity.getResources().getAssets().open("logo.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}

			req.transaction = activity.appendTimestamp("webpage");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			activity.wxApi.sendReq(req);
			Toast.makeText(activity.getApplicationContext(), "发送中...", Toast.LENGTH_LONG).show();
			break;

		default:
			break;
		}
	}
}
