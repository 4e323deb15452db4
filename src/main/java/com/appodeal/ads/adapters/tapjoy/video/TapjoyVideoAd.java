/*
 * Adapts a Tapjoy placement to the unified video-ad contract; apart from the callback type, it
 * works like the rewarded Tapjoy adapter. A single TapjoyRewardedCallback wraps the video callback
 * and listens to both placement and video events. load configures the placement through the
 * network params and then requests content. show requires ready content and otherwise signals a
 * failed show. onDestroy releases the placement after clearing its video listener.
 */
package com.appodeal.ads.adapters.tapjoy.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.appodeal.ads.adapters.tapjoy.TapjoyRewardedCallback;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public final class TapjoyVideoAd extends UnifiedVideo {

    @VisibleForTesting
    TJPlacement placement;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adUnit, @NonNull UnifiedAdCallback callback) throws Exception {
        TapjoyNetwork.TapjoyParams network = (TapjoyNetwork.TapjoyParams) adUnit;
        UnifiedVideoCallback unifiedVideoCallback = (UnifiedVideoCallback) callback;

        TapjoyRewardedCallback<UnifiedVideoCallback> videoCallback = new TapjoyRewardedCallback<>(unifiedVideoCallback);
        placement = Tapjoy.getLimitedPlacement(network.placementName, videoCallback);
        placement.setVideoListener(videoCallback);
        // Configuration happens after both listeners are attached and before requestContent, so
        // the request is made with the configured placement.
        network.configurePlacement(placement);
        placement.requestContent();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedVideoCallback unifiedVideoCallback = (UnifiedVideoCallback) callback;
        // A null placement (never loaded, or destroyed) and content that is not yet ready both
        // lead to onAdShowFailed.
        if (placement != null && placement.isContentReady()) {
            Tapjoy.setActivity(activity);
            placement.showContent();
        } else {
            unifiedVideoCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (placement != null) {
            // Clearing the video listener removes the placement's reference to the wrapped
            // callback before the placement is dropped.
            placement.setVideoListener(null);
            placement = null;
        }
    }
}
