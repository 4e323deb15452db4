/*
 * Loads and shows a Yandex interstitial ad through the unified video callbacks. load() builds an
 * InterstitialAd from the block id and request in the adUnit, routes its events to the video
 * callback through YandexInterstitialListener and starts loading. show() displays the ad only once
 * it has loaded, and onDestroy() releases it.
 */
package com.appodeal.ads.adapters.yandex.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.yandex.YandexInterstitialListener;
import com.appodeal.ads.adapters.yandex.YandexNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.yandex.mobile.ads.InterstitialAd;

public final class YandexInterstitialVideo extends UnifiedVideo {

    @Nullable
    private InterstitialAd interstitialAd;

    @Override
    public void load(
            @NonNull Activity activity,
            @NonNull UnifiedAdParams adParams,
            @NonNull Object adUnit,
            @NonNull UnifiedAdCallback callback) throws Exception {
        // adUnit must be a YandexNetwork.YandexAdParams and callback a UnifiedVideoCallback; any
        // other type makes load throw ClassCastException.
        YandexNetwork.YandexAdParams params = (YandexNetwork.YandexAdParams) adUnit;
        UnifiedVideoCallback videoCallback = (UnifiedVideoCallback) callback;

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setBlockId(params.blockId);
        interstitialAd.setInterstitialEventListener(new YandexInterstitialListener<>(videoCallback));
        interstitialAd.loadAd(params.adRequest);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedVideoCallback videoCallback = (UnifiedVideoCallback) callback;
        // Before load, while the ad is still loading, or after onDestroy, nothing is shown and the
        // callback gets onAdShowFailed instead.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            videoCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
