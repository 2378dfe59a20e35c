/*
 * Stand-in for the AdsMogo ad SDK's custom event adapter type; the app supplies none.
 */
package com.adsmogo.adapters;

public abstract class AdsMogoInterstitialCustomEventPlatformAdapter {
}
