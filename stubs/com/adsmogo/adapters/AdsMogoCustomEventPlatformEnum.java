/*
 * Stand-in for the AdsMogo ad SDK's custom event platforms; the app names none.
 */
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
}
