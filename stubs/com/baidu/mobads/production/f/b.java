/*
 * Stand-in for the Baidu ad SDK's non-linear slot request info, made from a Context and an
 * Activity.
 */
package com.baidu.mobads.production.f;

import android.app.Activity;
import android.content.Context;

class b extends com.baidu.mobads.vo.d {
	final Context context;
	final Activity activity;

	b(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}
}
