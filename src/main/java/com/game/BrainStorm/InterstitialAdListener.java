/*
 * Receiver for the ad SDK's interstitial callbacks. Most of them only log the event under one tag,
 * and a tap on the close button closes the default interstitial. The remaining callbacks return
 * fixed values or do nothing.
 */
package com.game.BrainStorm;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adapters.AdsMogoInterstitialCustomEventPlatformAdapter;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;
import com.adsmogo.util.L;

/**
 * 插屏广告接口实现类
 */
class InterstitialAdListener implements AdsMogoInterstitialListener {
	final MainActivity activity;
	InterstitialAdListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns null for every platform value, so no custom adapter class is supplied.
	 */
	@Override
	public Class<? extends AdsMogoInterstitialCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum arg0) {
		return null;
	}

	@Override
	public void onInitFinish() {
	}

	@Override
	public void onInterstitialClickAd(String adsmogoplatform) {
		L.v("AdsMOGO SDK", "=====onInterstitialClickAd=====:" + adsmogoplatform);
	}

	@Override
	public boolean onInterstitialClickCloseButton() {
		// The manager may have no default interstitial, so close is called only when one exists.
		// It returns true in either case.
		if(AdsMogoInterstitialManager.shareInstance().defaultInterstitial() != null){
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial().closeAdsMogoInterstitial();
		}
		return true;
	}

	@Override
	public void onInterstitialCloseAd(boolean isAutoClose) {
		// Logs whether the ad closed by itself or was closed by the user.
		if (isAutoClose == true) {
			L.v("AdsMOGO SDK", "=====自动关闭=====  ");
		} else if (isAutoClose == false) {
			L.v("AdsMOGO SDK", "=====手动关闭=====  ");
		}
	}

	@Override
	public View onInterstitialGetView() {
		L.v("AdsMOGO SDK", "=====onInterstitialGetView=====");
		return null;
	}

	@Override
	public void onInterstitialRealClickAd(String adsmogoplatform) {
		L.v("AdsMOGO SDK", "=====onInterstitialRealClickAd=====:" + adsmogoplatform);
	}

	@Override
	public boolean onInterstitialStaleDated(String arg0) {
		L.v("AdsMOGO SDK", "=====onInterstitialStaleDated=====");
		return false;
	}

	@Override
	public void onShowInterstitialScreen(String arg0) {
		L.v("AdsMOGO SDK", "======onShowInterstitialScreen=====");
	}

	@Override
	public void onVideoReward(String reward, double rewardamount) {
	}



}
