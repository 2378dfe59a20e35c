/*
 * Stand-in for the AdsMogo ad SDK's default interstitial: it shows no ad, it only keeps whether
 * one is shown and tells its listener.
 */
package com.adsmogo.interstitial;

public class AdsMogoInterstitial {
	private final String appKey;
	private AdsMogoInterstitialListener listener;
	private boolean shown;

	AdsMogoInterstitial(String appKey) {
		this.appKey = appKey;
	}

	public void setAdsMogoInterstitialListener(AdsMogoInterstitialListener listener) {
		this.listener = listener;
	}

	public void interstitialShow(boolean isWait) {
		shown = true;
		if (listener != null) {
			listener.onShowInterstitialScreen(appKey);
		}
	}

	/** Cancelled by the app: the close is automatic. */
	public void interstitialCancel() {
		close(true);
	}

	/** Closed after the user's close button. */
	public void closeAdsMogoInterstitial() {
		close(false);
	}

	private void close(boolean isAutoClose) {
		if (shown) {
			shown = false;
			if (listener != null) {
				listener.onInterstitialCloseAd(isAutoClose);
			}
		}
	}
}
