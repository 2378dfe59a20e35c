/*
 * Stand-in for the AdsMogo ad SDK's interstitial listener: the callbacks the app implements.
 */
package com.adsmogo.interstitial;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adapters.AdsMogoInterstitialCustomEventPlatformAdapter;

public interface AdsMogoInterstitialListener {
	Class<? extends AdsMogoInterstitialCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum platform);

	void onInitFinish();

	void onInterstitialClickAd(String platformName);

	boolean onInterstitialClickCloseButton();

	void onInterstitialCloseAd(boolean isAutoClose);

	View onInterstitialGetView();

	void onInterstitialRealClickAd(String platformName);

	boolean onInterstitialStaleDated(String platformName);

	void onShowInterstitialScreen(String platformName);

	void onVideoReward(String reward, double rewardAmount);
}
