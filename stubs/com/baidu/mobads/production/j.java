/*
 * Stand-in for the Baidu ad SDK's event statistics hook.
 */
package com.baidu.mobads.production;

public interface j {
	void a(com.baidu.mobads.openad.e.d adEvent, int level);
}
