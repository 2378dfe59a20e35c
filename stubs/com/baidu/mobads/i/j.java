/*
 * Stand-in for the Baidu ad SDK's utilities singleton: a logger that writes to android.util.Log
 * and the SDK's constants.
 */
package com.baidu.mobads.i;

import android.util.Log;

import com.baidu.mobads.interfaces.utils.IXAdConstants;
import com.baidu.mobads.interfaces.utils.IXAdLogger;

public class j {
	private static final String TAG = "BaiduMobAds";
	private static final j INSTANCE = new j();

	private final IXAdLogger logger = new IXAdLogger() {
		public void d(String msg) {
			Log.d(TAG, msg);
		}

		public void d(String msg, Throwable t) {
			Log.d(TAG, msg, t);
		}

		public void e(String msg) {
			Log.e(TAG, msg);
		}
	};

	private final IXAdConstants constants = new IXAdConstants() {
		public String getSupportedActionType4RequestingNone() {
			return "none";
		}

		public String getSupportedActionType4RequestingLandingPage() {
			return "landing_page";
		}

		public String getSupportedActionType4RequestingDownload() {
			return "download";
		}

		public String getProductionTypeSplash() {
			return "splash";
		}

		public String getAdCreativeTypeImage() {
			return "image";
		}
	};

	public static j a() {
		return INSTANCE;
	}

	public IXAdLogger e() {
		return logger;
	}

	public IXAdConstants o() {
		return constants;
	}
}
