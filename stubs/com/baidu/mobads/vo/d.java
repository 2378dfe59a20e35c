/*
 * Stand-in for the Baidu ad SDK's request info, the base of each production's own.
 */
package com.baidu.mobads.vo;

public class d {
}
