/*
 * Stand-in for the Baidu ad SDK's splash request info. Its setters are overloaded by type, and
 * each keeps its own value; c, d and e hold the ones the SDK names only by setter.
 */
package com.baidu.mobads.production.e;

import android.content.Context;

class d extends com.baidu.mobads.vo.d {
	final Context context;
	boolean mainProcess;
	String actionTypes;
	int width;
	int height;
	int c;
	int d;
	int e;
	String placeId;
	String productionType;
	String creativeType;

	d(Context context) {
		this.context = context;
	}

	void a(boolean mainProcess) {
		this.mainProcess = mainProcess;
	}

	void b(String actionTypes) {
		this.actionTypes = actionTypes;
	}

	void a(int width) {
		this.width = width;
	}

	void b(int height) {
		this.height = height;
	}

	void c(int value) {
		this.c = value;
	}

	void d(int value) {
		this.d = value;
	}

	void e(int value) {
		this.e = value;
	}

	void d(String placeId) {
		this.placeId = placeId;
	}

	void c(String productionType) {
		this.productionType = productionType;
	}

	void f(String creativeType) {
		this.creativeType = creativeType;
	}
}
