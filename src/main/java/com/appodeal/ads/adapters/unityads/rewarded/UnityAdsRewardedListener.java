/*
 * Translates Unity Ads events for one rewarded placement into unified rewarded callbacks. The
 * loaded flag guards load success and show-failure reports. The started flag guards the shown,
 * finished, closed and click reports, so finish and click events that arrive before the ad starts
 * are dropped. Start and finish events are first passed to the parent UnityAdsListener.
 */
package com.appodeal.ads.adapters.unityads.rewarded;

import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.unityads.UnityAdsListener;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.unity3d.ads.UnityAds;

final class UnityAdsRewardedListener extends UnityAdsListener {

    private UnifiedRewardedCallback callback;

    @VisibleForTesting
    boolean loaded;

    @VisibleForTesting
    boolean started;

    UnityAdsRewardedListener(String placementId, UnifiedRewardedCallback callback) {
        super(placementId);
        this.callback = callback;
    }

    @Override
    public void onLoaded() {
        // Repeated load notifications produce only one onAdLoaded.
        if (!loaded) {
            loaded = true;
            callback.onAdLoaded();
        }
    }

    @Override
    public void onLoadFailed(LoadingError loadingError) {
        // A null error skips logging but is still passed on to onAdLoadFailed.
        if (loadingError != null) {
            callback.printError(loadingError.toString(), loadingError.getCode());
        }
        callback.onAdLoadFailed(loadingError);
    }

    @Override
    public void onShowFailed() {
        // A show failure is forwarded only after a successful load.
        if (loaded) {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        super.onUnityAdsStart(placementId);
        if (!started) {
            started = true;
            callback.onAdShown();
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
        super.onUnityAdsFinish(placementId, state);
        if (!started) {
            return;
        }
        // Only a COMPLETED state triggers onAdFinished; any other state that reaches this point
        // still produces onAdClosed.
        if (state == UnityAds.FinishState.COMPLETED) {
            callback.onAdFinished();
        }
        callback.onAdClosed();
    }

    @Override
    public void onUnityAdsClick(String placementId) {
        if (!started) {
            return;
        }
        callback.onAdClicked();
    }
}
