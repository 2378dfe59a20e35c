/*
 * Stand-in for the Baidu ad SDK's ad container.
 */
package com.baidu.mobads.interfaces;

public interface IXAdContainer {
	void load();
}
