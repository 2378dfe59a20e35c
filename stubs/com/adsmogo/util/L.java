/*
 * Stand-in for the AdsMogo ad SDK's log helper: writes to android.util.Log.
 */
package com.adsmogo.util;

import android.util.Log;

public class L {
	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
