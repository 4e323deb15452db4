/*
 * Turns StartApp banner listener events into calls on a unified callback. Failures and clicks are
 * handled here for every subclass, while onReceiveAd stays abstract so each subclass decides how
 * the received view reaches its callback.
 */
package com.appodeal.ads.adapters.startapp;

import android.view.View;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.startapp.sdk.ads.banner.BannerListener;

/**
 * Maps a StartApp banner view's events onto the callback; the banner and the MREC adapter each
 * report the loaded view their own way.
 */
public abstract class StartAppAdEventListener<T extends UnifiedAdCallback> implements BannerListener {

    protected final T callback;

    protected StartAppAdEventListener(@NonNull T callback) {
        this.callback = callback;
    }

    @Override
    public abstract void onReceiveAd(View view);

    @Override
    public void onFailedToReceiveAd(View view) {
        // StartApp's failure event carries only the view, so no LoadingError reason is passed on.
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onClick(View view) {
        callback.onAdClicked();
    }
}
