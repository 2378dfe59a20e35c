/*
 * Stand-in for the Baidu ad SDK's ad event record, handed to the statistics hook.
 */
package com.baidu.mobads.openad.e;

public class d {
}
