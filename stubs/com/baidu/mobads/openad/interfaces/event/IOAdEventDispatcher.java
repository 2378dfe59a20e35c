/*
 * Stand-in for the Baidu ad SDK's event dispatcher: delivers an event to the listeners added for
 * its type.
 */
package com.baidu.mobads.openad.interfaces.event;

public interface IOAdEventDispatcher {
	void addEventListener(String type, IOAdEventListener listener);

	void dispatchEvent(com.baidu.mobads.f.a event);
}
