/*
 * Ad production that builds its request descriptor once, in the constructor, and sends it each
 * time request() runs. The constructor fills a d object with size, place id, action types and
 * fixed codes, and hands the place id to the superclass. b() loads the container h, and
 * c(container, data) calls start() and then posts two runnables on the main looper. c() sets n to
 * 4200, and d(container, data) does nothing.
 */
package com.baidu.mobads.production.e;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.baidu.mobads.i.j;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.utils.IXAdConstants;
import com.baidu.mobads.interfaces.utils.IXAdLogger;

import java.util.HashMap;

public class a extends com.baidu.mobads.production.a {
	protected final IXAdLogger u = j.a().e();
	private Context context;
	private d requestInfo;

	public a(Context context, RelativeLayout adContainer,
                    String adPlaceId, boolean runInMainProcess, int width, int height) {
		super(context, adContainer);
		this.context = context;
		// The descriptor is built from the application context rather than the context that was
		// passed in.
		this.requestInfo = new d(getApplicationContext());
		this.requestInfo.a(runInMainProcess);
		IXAdConstants mo = j.a().o();
		// When runInMainProcess is true, three supported action types are joined with commas;
		// otherwise only the "none" action type is sent.
		this.requestInfo
				.b(runInMainProcess ? new StringBuilder()
						.append(mo.getSupportedActionType4RequestingNone())
						.append(",")
						.append(
								mo.getSupportedActionType4RequestingLandingPage())
						.append(",")
						.append(mo.getSupportedActionType4RequestingDownload())
						.toString() : mo
						.getSupportedActionType4RequestingNone());
		this.requestInfo.a(width);
		this.requestInfo.b(height);
		this.requestInfo.e(0);
		this.requestInfo.d(adPlaceId);
		this.requestInfo.c(8);
		this.requestInfo.d(1);
		this.requestInfo.c(mo.getProductionTypeSplash());
		this.requestInfo.f(mo.getAdCreativeTypeImage());
		// Passes the same place id on to the superclass as well as storing it in the descriptor.
		c(adPlaceId);
	}

	protected void a(com.baidu.mobads.openad.e.d adEvent, com.baidu.mobads.production.j stat,
                   int level) {
		stat.a(adEvent, level);
	}

	public void b() {
		// When h is null, the call only logs an error and loads nothing.
		if (h != null)
			h.load();
		else
			u.e("container is null");
	}

	protected void c() {
		n = 4200;
	}

	protected void c(IXAdContainer adContainer,
			HashMap<String, Object> data) {
		start();
		// A handler on the main looper ensures that both runnables run on the UI thread, whatever
		// thread calls this method.
		Handler mHandler = new Handler(context.getMainLooper());
		mHandler.post(new  b(this));
		// Runs 5000 ms after posting, so it comes after the runnable posted just above.
		mHandler.postDelayed(new  c(this), 5000L);
	}

	protected void d(IXAdContainer adContainer,
			HashMap<String, Object> data) {
	}

	public com.baidu.mobads.vo.d getAdRequestInfo() {
		return this.requestInfo;
	}

	public void request() {
		// f() runs before the request goes out, and the same descriptor object is reused on every
		// call.
		f();
		a(this.requestInfo);
	}
}
