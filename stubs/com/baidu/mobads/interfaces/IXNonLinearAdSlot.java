/*
 * Stand-in for the Baidu ad SDK's non-linear ad slot type.
 */
package com.baidu.mobads.interfaces;

public interface IXNonLinearAdSlot {
}
