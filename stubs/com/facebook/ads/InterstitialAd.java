/* Stand-in for Facebook Audience Network (an ad service, not rebuilt): only the members the project calls. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final AdLoader loader;

    public InterstitialAd(Context context, String placementId) {
        loader = new AdLoader(this, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        loader.listener = listener;
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd() {
        loader.load(null);
    }

    public void loadAd(LoadAdConfig config) {
        loader.load(config.listener);
    }

    public boolean isAdLoaded() {
        return loader.loaded;
    }

    /**
     * Always false here, while the SDK reports an expired ad as invalidated.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        // Displayed, impression and dismissed all arrive together right after show, and nothing is
        // put on screen.
        return loader.show(() -> {
            if (loader.listener instanceof InterstitialAdListener) {
                InterstitialAdListener l = (InterstitialAdListener) loader.listener;
                l.onInterstitialDisplayed(this);
                l.onLoggingImpression(this);
                l.onInterstitialDismissed(this);
            }
        });
    }

    @Override
    public void destroy() {
        loader.destroy();
    }
}
