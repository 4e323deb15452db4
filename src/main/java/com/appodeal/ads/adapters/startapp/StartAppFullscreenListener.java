/*
 * One object acts as the load, video and display listener of a StartApp full-screen ad, so a
 * single instance can be handed to every StartApp call for that ad. Each event goes straight to
 * the same unified callback.
 */
package com.appodeal.ads.adapters.startapp;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * Maps a StartApp full-screen ad's load, display and video events onto one callback.
 */
public class StartAppFullscreenListener<T extends UnifiedFullscreenAdCallback>
        implements AdEventListener, VideoListener, AdDisplayListener {

    private final T callback;

    public StartAppFullscreenListener(@NonNull T callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Every failed load is reported as NoFill, whatever StartApp's error message says; the
        // message is only printed.
        callback.printError(ad.getErrorMessage(), null);
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onVideoCompleted() {
        // Only a completed video reports onAdFinished; closing the ad is reported separately by
        // adHidden.
        callback.onAdFinished();
    }

    @Override
    public void adDisplayed(Ad ad) {
        callback.onAdShown();
    }

    @Override
    public void adClicked(Ad ad) {
        callback.onAdClicked();
    }

    @Override
    public void adHidden(Ad ad) {
        callback.onAdClosed();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        callback.onAdShowFailed();
    }
}
