/*
 * Wraps a Yandex InterstitialAd for the unified interstitial flow. load creates the ad, sets its
 * block ID and a YandexInterstitialListener that forwards SDK events to the callback, then
 * requests it. show displays the ad only once it has loaded, and onDestroy releases it. All three
 * share the single interstitialAd field, so show depends on a prior load and reports failure after
 * onDestroy.
 */
package com.appodeal.ads.adapters.yandex.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.yandex.YandexInterstitialListener;
import com.appodeal.ads.adapters.yandex.YandexNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.yandex.mobile.ads.InterstitialAd;

public final class YandexInterstitialAdapter extends UnifiedInterstitial {

    @Nullable
    private InterstitialAd interstitialAd;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams params,
                     @NonNull Object adObject,
                     @NonNull UnifiedAdCallback callback) throws Exception {
        YandexNetwork.YandexAdParams adParams = (YandexNetwork.YandexAdParams) adObject;
        UnifiedInterstitialCallback interstitialCallback = (UnifiedInterstitialCallback) callback;

        // Each call replaces any previous ad held in the field.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setBlockId(adParams.blockId);
        interstitialAd.setInterstitialEventListener(new YandexInterstitialListener<>(interstitialCallback));
        interstitialAd.loadAd(adParams.adRequest);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedInterstitialCallback interstitialCallback = (UnifiedInterstitialCallback) callback;

        // A show call made before load, before loading finishes, or after onDestroy reaches
        // onAdShowFailed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the field makes a later show fail instead of touching a destroyed ad.
            interstitialAd = null;
        }
    }
}
