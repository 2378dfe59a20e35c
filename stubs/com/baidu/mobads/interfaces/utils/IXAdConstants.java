/*
 * Stand-in for the Baidu ad SDK's constants.
 */
package com.baidu.mobads.interfaces.utils;

public interface IXAdConstants {
	String getSupportedActionType4RequestingNone();

	String getSupportedActionType4RequestingLandingPage();

	String getSupportedActionType4RequestingDownload();

	String getProductionTypeSplash();

	String getAdCreativeTypeImage();
}
