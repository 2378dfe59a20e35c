/*
 * Stand-in for the Baidu ad SDK's event listener.
 */
package com.baidu.mobads.openad.interfaces.event;

public interface IOAdEventListener {
	void onEvent(com.baidu.mobads.f.a event);
}
