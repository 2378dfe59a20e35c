/*
 * Stand-in for the Baidu ad SDK's logger.
 */
package com.baidu.mobads.interfaces.utils;

public interface IXAdLogger {
	void d(String msg);

	void d(String msg, Throwable t);

	void e(String msg);
}
