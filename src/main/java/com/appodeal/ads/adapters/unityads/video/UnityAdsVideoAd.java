/*
 * Adapts Unity Ads video placements to the unified video contract in the same way as the rewarded
 * Unity Ads adapter. load saves the network params and registers this adapter with
 * UnityadsNetwork, together with a UnityAdsVideoListener for the placement. show uses the saved
 * placement id to check readiness, then either reports an impression and shows, or reports a
 * failure and signals the failed show. onDestroy unregisters, and getZoneId returns the fixed
 * video zone name.
 */
package com.appodeal.ads.adapters.unityads.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.unityads.UnityAdsAdapter;
import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.unity3d.ads.UnityAds;

public final class UnityAdsVideoAd extends UnifiedVideo implements UnityAdsAdapter {

    @Nullable
    private UnityadsNetwork.UnityadsParams network;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adUnit, @NonNull UnifiedAdCallback callback) throws Exception {
        UnityadsNetwork.UnityadsParams network = (UnityadsNetwork.UnityadsParams) adUnit;
        UnifiedVideoCallback unifiedVideoCallback = (UnifiedVideoCallback) callback;
        // Stored so that show can find the placement; before load it is null.
        this.network = network;
        UnityadsNetwork.registerAndLoad(this, new UnityAdsVideoListener(network.placementId, unifiedVideoCallback));
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedVideoCallback unifiedVideoCallback = (UnifiedVideoCallback) callback;
        if (network != null && UnityAds.isReady(network.placementId)) {
            // The impression report is sent to UnityadsNetwork before UnityAds.show runs, so it
            // does not wait for the ad to start.
            UnityadsNetwork.reportImpression(activity, 1);
            UnityAds.show(activity, network.placementId);
        } else {
            // Missing params and a placement that is not ready are both reported to
            // UnityadsNetwork as failures and also passed to the callback.
            UnityadsNetwork.reportFailure(activity, 1);
            unifiedVideoCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        UnityadsNetwork.unregister(this);
    }

    @Override
    public String getZoneId() {
        return "defaultVideoAndPictureZone";
    }
}
