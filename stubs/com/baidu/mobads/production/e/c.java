/*
 * Stand-in for the Baidu ad SDK's splash runnable posted after 5000 ms; it logs.
 */
package com.baidu.mobads.production.e;

class c implements Runnable {
	private final a ad;

	c(a ad) {
		this.ad = ad;
	}

	public void run() {
		ad.u.d("splash runnable c");
	}
}
