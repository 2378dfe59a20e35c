/*
 * Stand-in for the AdsMogo ad SDK's interstitial manager: no ad network is reached and no ad is
 * drawn. It keeps the key and activity it is given and holds one default interstitial.
 */
package com.adsmogo.interstitial;

import android.app.Activity;

public class AdsMogoInterstitialManager {
	private static final AdsMogoInterstitialManager INSTANCE = new AdsMogoInterstitialManager();
	private static String appKey;
	private static Activity initActivity;
	private AdsMogoInterstitial defaultInterstitial;

	public static void setDefaultInitAppKey(String key) {
		appKey = key;
	}

	public static void setInitActivity(Activity activity) {
		initActivity = activity;
	}

	public static AdsMogoInterstitialManager shareInstance() {
		return INSTANCE;
	}

	public boolean containDefaultInterstitia() {
		return defaultInterstitial != null;
	}

	/** Creates the default interstitial on the first call, for the key set before. */
	public AdsMogoInterstitial defaultInterstitial() {
		if (defaultInterstitial == null) {
			defaultInterstitial = new AdsMogoInterstitial(appKey);
		}
		return defaultInterstitial;
	}

	public void removeDefaultInterstitialInstance() {
		defaultInterstitial = null;
	}
}
