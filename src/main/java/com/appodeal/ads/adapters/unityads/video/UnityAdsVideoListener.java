/*
 * Turns Unity Ads events for one video placement into unified video callbacks, using the flags
 * loaded and started to keep them ordered. onAdLoaded and onAdShown are each reported at most
 * once. Show failures require an earlier load. Finish, close and click reports require that the ad
 * has started. The parent UnityAdsListener also receives start and finish events before this class
 * acts on them.
 */
package com.appodeal.ads.adapters.unityads.video;

import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.unityads.UnityAdsListener;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.unity3d.ads.UnityAds;

final class UnityAdsVideoListener extends UnityAdsListener {

    private UnifiedVideoCallback callback;

    @VisibleForTesting
    boolean loaded;

    @VisibleForTesting
    boolean started;

    UnityAdsVideoListener(String placementId, UnifiedVideoCallback callback) {
        super(placementId);
        this.callback = callback;
    }

    @Override
    public void onLoaded() {
        // A second load notification is ignored, so the callback hears of the load only once.
        if (!loaded) {
            loaded = true;
            callback.onAdLoaded();
        }
    }

    @Override
    public void onLoadFailed(LoadingError loadingError) {
        // Logging uses the error's text and code, and is skipped when the error is null.
        if (loadingError != null) {
            callback.printError(loadingError.toString(), loadingError.getCode());
        }
        callback.onAdLoadFailed(loadingError);
    }

    @Override
    public void onShowFailed() {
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
        // A finish that arrives without a preceding start reports nothing. started is never reset,
        // so a later finish event would be reported again.
        if (!started) {
            return;
        }
        // A state other than COMPLETED skips onAdFinished but still closes the ad.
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
