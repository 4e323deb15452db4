/*
 * Sends each Yandex interstitial event to one full-screen callback. Load errors use the same
 * YandexNetwork mapping as the banner listener. Nothing here reports a finished ad or a failed
 * show.
 */
package com.appodeal.ads.adapters.yandex;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialEventListener;

/**
 * Maps a Yandex interstitial's events onto a full-screen callback.
 */
public class YandexInterstitialListener<T extends UnifiedFullscreenAdCallback> implements InterstitialEventListener {

    private final T callback;

    public YandexInterstitialListener(@NonNull T callback) {
        this.callback = callback;
    }

    @Override
    public void onInterstitialLoaded() {
        callback.onAdLoaded();
    }

    @Override
    public void onInterstitialFailedToLoad(@NonNull AdRequestError error) {
        callback.printError(error.getDescription(), error.getCode());
        // The mapping is the same as in YandexEventListener, so INVALID_REQUEST reports
        // IncorrectAdunit here too.
        callback.onAdLoadFailed(YandexNetwork.toLoadingError(error));
    }

    @Override
    public void onInterstitialShown() {
        callback.onAdShown();
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the application stands for the click, as it does in the banner listener.
        callback.onAdClicked();
    }

    @Override
    public void onInterstitialDismissed() {
        callback.onAdClosed();
    }
}
