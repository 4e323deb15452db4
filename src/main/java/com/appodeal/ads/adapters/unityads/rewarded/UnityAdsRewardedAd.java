/*
 * Adapts Unity Ads rewarded placements to the unified rewarded contract. load registers this
 * adapter with UnityadsNetwork, together with a UnityAdsRewardedListener that turns Unity Ads
 * events into callback calls. The network params stored by load supply the placement id that show
 * needs. show checks readiness through UnityAds and reports either an impression or a failure to
 * UnityadsNetwork before showing or signalling the failed show. onDestroy unregisters the adapter.
 */
package com.appodeal.ads.adapters.unityads.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.unityads.UnityAdsAdapter;
import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.unity3d.ads.UnityAds;

public final class UnityAdsRewardedAd extends UnifiedRewarded implements UnityAdsAdapter {

    @Nullable
    private UnityadsNetwork.UnityadsParams network;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adUnit, @NonNull UnifiedAdCallback callback) throws Exception {
        UnityadsNetwork.UnityadsParams network = (UnityadsNetwork.UnityadsParams) adUnit;
        UnifiedRewardedCallback unifiedRewardedCallback = (UnifiedRewardedCallback) callback;
        // Kept for show; until load has run it is null, and show takes the failure branch.
        this.network = network;
        UnityadsNetwork.registerAndLoad(this, new UnityAdsRewardedListener(network.placementId, unifiedRewardedCallback));
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedRewardedCallback unifiedRewardedCallback = (UnifiedRewardedCallback) callback;
        if (network != null && UnityAds.isReady(network.placementId)) {
            // The impression is counted when the show is requested, before UnityAds reports the ad
            // as started.
            UnityadsNetwork.reportImpression(activity, 1);
            UnityAds.show(activity, network.placementId);
        } else {
            // A failed show is reported twice: to UnityadsNetwork as a failure and to the unified
            // callback.
            UnityadsNetwork.reportFailure(activity, 1);
            unifiedRewardedCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        UnityadsNetwork.unregister(this);
    }

    @Override
    public String getZoneId() {
        return "rewardedVideoZone";
    }
}
