/*
 * Stand-in for the Baidu ad SDK's event: an event named by its type.
 */
package com.baidu.mobads.f;

public class a {
	private final String type;

	public a(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
