/*
 * Lets any Unity Ads adapter key a listener in UnityadsNetwork and expose its zone id.
 */
package com.appodeal.ads.adapters.unityads;

/**
 * A Unity Ads adapter, as UnityadsNetwork keeps it with its listener.
 */
public interface UnityAdsAdapter {
    String getZoneId();
}
