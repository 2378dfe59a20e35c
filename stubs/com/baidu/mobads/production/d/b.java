/*
 * Stand-in for the Baidu ad SDK's interstitial: its logger v, its showing flag z and its
 * container e, which is added to the window of access$000's WindowManager.
 */
package com.baidu.mobads.production.d;

import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.mobads.i.j;
import com.baidu.mobads.interfaces.utils.IXAdLogger;

class b {
	final IXAdLogger v = j.a().e();
	boolean z;
	final RelativeLayout e;

	b(RelativeLayout container) {
		this.e = container;
	}

	static WindowManager access$000(b ad, Context context) {
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}
}
