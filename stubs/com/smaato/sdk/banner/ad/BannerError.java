/* Stand-in for the Smaato SDK (an ad service, not rebuilt): only the members the project calls. */
package com.smaato.sdk.banner.ad;

/** The same kinds as the interstitial and rewarded errors. */
public enum BannerError { NO_AD_AVAILABLE, INVALID_REQUEST, NETWORK_ERROR, INTERNAL_ERROR, CREATIVE_RESOURCE_EXPIRED }
