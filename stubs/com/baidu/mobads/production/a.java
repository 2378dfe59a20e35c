/*
 * Stand-in for the Baidu ad SDK's production base class: no ad server is reached. A request is
 * logged with the production's timeout, and, as when an ad answers, h gets a container whose
 * load() hands back to c(h, data); start() hands on to d(h, data).
 */
package com.baidu.mobads.production;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.openad.interfaces.event.IOAdEventDispatcher;
import com.baidu.mobads.openad.interfaces.event.IOAdEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class a implements IOAdEventDispatcher {
	private final IXAdLogger logger = com.baidu.mobads.i.j.a().e();
	private final Context context;
	private final RelativeLayout adContainer;
	private final HashMap<String, List<IOAdEventListener>> listeners = new HashMap<String, List<IOAdEventListener>>();
	private final HashMap<String, Object> data = new HashMap<String, Object>();
	protected IXAdContainer h;
	protected int n;
	protected String placeId;

	public a(Context context, RelativeLayout adContainer) {
		this.context = context;
		this.adContainer = adContainer;
	}

	protected abstract void a(com.baidu.mobads.openad.e.d adEvent, j stat, int level);

	public abstract void b();

	protected abstract void c();

	protected abstract void c(IXAdContainer adContainer, HashMap<String, Object> data);

	protected abstract void d(IXAdContainer adContainer, HashMap<String, Object> data);

	public abstract com.baidu.mobads.vo.d getAdRequestInfo();

	public abstract void request();

	/**
	 * Sends the request info with the timeout that c() sets; the answer is a container that loads
	 * at once.
	 */
	protected void a(com.baidu.mobads.vo.d requestInfo) {
		c();
		logger.d("request " + requestInfo + " for " + placeId + ", timeout " + n);
		data.put("placeId", placeId);
		this.h = new IXAdContainer() {
			public void load() {
				c(h, data);
			}
		};
	}

	protected void c(String adPlaceId) {
		this.placeId = adPlaceId;
	}

	/** Prepares a request; its timeout is set as it is sent. */
	protected void f() {
	}

	/** Starts the loaded ad in its container. */
	public void start() {
		logger.d("start " + placeId + " in " + adContainer);
		d(h, data);
	}

	public Context getApplicationContext() {
		return context.getApplicationContext();
	}

	public Activity getActivity() {
		return context instanceof Activity ? (Activity) context : null;
	}

	public void addEventListener(String type, IOAdEventListener listener) {
		if (!listeners.containsKey(type)) {
			listeners.put(type, new ArrayList<IOAdEventListener>());
		}
		listeners.get(type).add(listener);
	}

	public void dispatchEvent(com.baidu.mobads.f.a event) {
		List<IOAdEventListener> added = listeners.get(event.getType());
		if (added != null) {
			for (IOAdEventListener listener : added) {
				listener.onEvent(event);
			}
		}
	}
}
