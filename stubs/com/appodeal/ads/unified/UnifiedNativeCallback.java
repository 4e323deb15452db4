/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import java.util.List;

public interface UnifiedNativeCallback extends UnifiedAdCallback {
    void onAdLoaded(UnifiedNativeAd ad);

    void onAdLoaded(List<UnifiedNativeAd> ads);

    void onAdClicked(int adId, Object clickTracker);
}
