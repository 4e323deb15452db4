/*
 * Serves Chartboost interstitials from the fixed location "Interstitial", keeping the unified
 * callback in the shared ChartboostAdapter instance. load registers the callback there before it
 * checks the cache. show plays an ad only when one is cached. onDestroy unregisters the callback
 * unless a later load has replaced it.
 */
package com.appodeal.ads.adapters.chartboost.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.chartboost.ChartboostAdapter;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.chartboost.sdk.Chartboost;

public final class ChartboostInterstitialAdapter extends UnifiedInterstitial {

    /**
     * Remembered only so onDestroy can tell whether the shared instance still holds this adapter's
     * callback.
     */
    private UnifiedInterstitialCallback callback;

    @Override
    public final void load(@NonNull Activity activity,
                           @NonNull UnifiedAdParams params,
                           @NonNull Object adRequest,
                           @NonNull UnifiedAdCallback adCallback) throws Exception {
        UnifiedInterstitialCallback unifiedInterstitialCallback = (UnifiedInterstitialCallback) adCallback;
        callback = unifiedInterstitialCallback;
        // Registered before the cache check. Any later load of this adapter type overwrites it,
        // since the instance is shared.
        ChartboostAdapter.getInstance().interstitialCallback = unifiedInterstitialCallback;

        // An ad that is already cached counts as loaded at once. Otherwise caching starts, and
        // this method reports nothing further.
        if (Chartboost.hasInterstitial("Interstitial")) {
            unifiedInterstitialCallback.onAdLoaded();
        } else {
            Chartboost.cacheInterstitial("Interstitial");
        }
    }

    @Override
    public final void show(@NonNull Activity activity,
                           @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedInterstitialCallback unifiedInterstitialCallback = (UnifiedInterstitialCallback) adCallback;
        // Checked again at show time because the cached ad may be gone; without one, the show
        // fails through the callback.
        if (Chartboost.hasInterstitial("Interstitial")) {
            Chartboost.showInterstitial("Interstitial");
        } else {
            unifiedInterstitialCallback.onAdShowFailed();
        }
    }

    @Override
    public final void onDestroy() {
        ChartboostAdapter adapter = ChartboostAdapter.getInstance();
        // Cleared only if it is still this adapter's callback, so a newer load's registration
        // survives this adapter being destroyed.
        if (adapter.interstitialCallback == callback) {
            adapter.interstitialCallback = null;
        }
    }
}
