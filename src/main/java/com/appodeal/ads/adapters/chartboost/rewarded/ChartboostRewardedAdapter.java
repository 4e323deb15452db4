/*
 * Serves Chartboost rewarded videos from the fixed location "RewardedVideo", storing the unified
 * callback in the shared ChartboostAdapter instance. load registers the callback, then either
 * reports a cached video as loaded or starts caching. show plays only a cached video. onDestroy
 * unregisters the callback only if it is still this adapter's.
 */
package com.appodeal.ads.adapters.chartboost.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.chartboost.ChartboostAdapter;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.chartboost.sdk.Chartboost;

public final class ChartboostRewardedAdapter extends UnifiedRewarded {

    /**
     * Used by onDestroy to recognise its own registration in the shared instance.
     */
    private UnifiedRewardedCallback callback;

    @Override
    public final void load(@NonNull Activity activity,
                           @NonNull UnifiedAdParams params,
                           @NonNull Object adRequest,
                           @NonNull UnifiedAdCallback adCallback) throws Exception {
        UnifiedRewardedCallback unifiedRewardedCallback = (UnifiedRewardedCallback) adCallback;
        callback = unifiedRewardedCallback;
        // Stored before the cache check. Because the instance is shared, the most recent load's
        // callback wins.
        ChartboostAdapter.getInstance().rewardedCallback = unifiedRewardedCallback;

        // A cached video is reported loaded immediately. Otherwise caching is requested, and no
        // result is reported here.
        if (Chartboost.hasRewardedVideo("RewardedVideo")) {
            unifiedRewardedCallback.onAdLoaded();
        } else {
            Chartboost.cacheRewardedVideo("RewardedVideo");
        }
    }

    @Override
    public final void show(@NonNull Activity activity,
                           @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedRewardedCallback unifiedRewardedCallback = (UnifiedRewardedCallback) adCallback;
        // Re-checked because the cache can change after load; if it is empty, the show is reported
        // as failed.
        if (Chartboost.hasRewardedVideo("RewardedVideo")) {
            Chartboost.showRewardedVideo("RewardedVideo");
        } else {
            unifiedRewardedCallback.onAdShowFailed();
        }
    }

    @Override
    public final void onDestroy() {
        ChartboostAdapter adapter = ChartboostAdapter.getInstance();
        // A callback registered by a newer load is left untouched; only this adapter's own
        // registration is cleared.
        if (adapter.rewardedCallback == callback) {
            adapter.rewardedCallback = null;
        }
    }
}
