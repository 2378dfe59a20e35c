/*
 * Share screen: it registers a WeChat API client, reads the "title" and "content" extras from the
 * launching intent, and attaches one click listener to both the friend and timeline share views.
 * appendTimestamp appends the current time in milliseconds to a prefix.
 */
package com.game.BrainStorm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareActivity extends Activity {
	private LinearLayout timelineShareView;
	private LinearLayout friendShareView;
	
	IWXAPI wxApi;
	String shareTitle;
	String shareContent;
	String appUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.zq.BrainStorm";
	
	private View.OnClickListener clickListener = new ShareClickListener(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The same app id is used both to create the client and to register it, just below.
        this.wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");        
        
        setContentView(R.layout.activity_share);
        
        Intent intent = this.getIntent();
        // getStringExtra returns null when an extra is absent, so shareTitle and shareContent can
        // be null.
        this.shareTitle = intent.getStringExtra("title");
        this.shareContent = intent.getStringExtra("content");
        
		this.friendShareView = (LinearLayout) findViewById(R.id.pyShare);
	    this.timelineShareView = (LinearLayout) findViewById(R.id.pyqShare);
	    this.friendShareView.setOnClickListener(this.clickListener);
	    this.timelineShareView.setOnClickListener(this.clickListener);
    }
    
	final String appendTimestamp(String prefix) {
        // A null prefix yields only the milliseconds; a prefix "img" yields "img" followed
        // directly by the milliseconds.
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }
}
