/*
 * Stand-in for the Baidu ad SDK's interstitial: it holds its logger v, its showing flag z and the
 * container e that it is given; access$000 returns a context's WindowManager.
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
