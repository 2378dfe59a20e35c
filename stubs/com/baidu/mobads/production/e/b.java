/*
 * Stand-in for the Baidu ad SDK's splash runnable posted at once; it logs.
 */
package com.baidu.mobads.production.e;

class b implements Runnable {
	private final a ad;

	b(a ad) {
		this.ad = ad;
	}

	public void run() {
		ad.u.d("splash runnable b");
	}
}
