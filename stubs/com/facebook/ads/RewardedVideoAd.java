/* Stand-in for Facebook Audience Network (an ad service, not rebuilt): only the members the project calls. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final AdLoader loader;

    public RewardedVideoAd(Context context, String placementId) {
        loader = new AdLoader(this, placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        loader.listener = listener;
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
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
        // The impression, completion and close arrive together at once, with no video played.
        return loader.show(() -> {
            if (loader.listener instanceof RewardedVideoAdListener) {
                RewardedVideoAdListener l = (RewardedVideoAdListener) loader.listener;
                l.onLoggingImpression(this);
                l.onRewardedVideoCompleted();
                l.onRewardedVideoClosed();
            }
        });
    }

    @Override
    public void destroy() {
        loader.destroy();
    }
}
