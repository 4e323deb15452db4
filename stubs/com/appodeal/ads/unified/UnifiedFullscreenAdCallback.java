/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {
    void onAdLoaded();

    void onAdShown();

    void onAdShowFailed();

    /** Watched to the end (video) or earned the reward (rewarded). */
    void onAdFinished();

    void onAdClosed();
}
