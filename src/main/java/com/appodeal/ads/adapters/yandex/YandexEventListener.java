/*
 * Base listener for Yandex banner views. Failures are mapped through YandexNetwork.toLoadingError
 * and leaving the app counts as a click, while subclasses supply onAdLoaded.
 */
package com.appodeal.ads.adapters.yandex;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;

/**
 * Maps a Yandex banner view's events onto the callback; the banner and the MREC adapter each
 * report the loaded view their own way.
 */
public abstract class YandexEventListener<T extends UnifiedAdCallback> implements AdEventListener {

    protected final T callback;

    protected YandexEventListener(@NonNull T callback) {
        this.callback = callback;
    }

    @Override
    public abstract void onAdLoaded();

    @Override
    public void onAdFailedToLoad(@NonNull AdRequestError error) {
        callback.printError(error.getDescription(), error.getCode());
        // The code is printed as well as mapped; for example, NO_FILL becomes LoadingError.NoFill.
        callback.onAdLoadFailed(YandexNetwork.toLoadingError(error));
    }

    @Override
    public void onAdLeftApplication() {
        // A click is taken from the user leaving the app, so a click that stays inside the app is
        // not reported.
        callback.onAdClicked();
    }
}
