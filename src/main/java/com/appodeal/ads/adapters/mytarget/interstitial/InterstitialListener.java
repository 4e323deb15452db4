/*
 * Turns myTarget interstitial events into calls on the Appodeal interstitial callback, one
 * callback call per event, except a no-fill event, which logs the reason and then reports a load
 * failure.
 */
package com.appodeal.ads.adapters.mytarget.interstitial;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.my.target.ads.InterstitialAd;

final class InterstitialListener implements InterstitialAd.InterstitialAdListener {

    private final UnifiedInterstitialCallback callback;

    InterstitialListener(UnifiedInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(@NonNull InterstitialAd interstitialAd) {
        callback.onAdLoaded();
    }

    @Override
    public void onNoAd(@NonNull String reason, @NonNull InterstitialAd interstitialAd) {
        // myTarget supplies only a reason string, so it is logged through printError and the
        // failure is reported with a null LoadingError.
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onDisplay(@NonNull InterstitialAd interstitialAd) {
        callback.onAdShown();
    }

    @Override
    public void onClick(@NonNull InterstitialAd interstitialAd) {
        callback.onAdClicked();
    }

    @Override
    public void onDismiss(@NonNull InterstitialAd interstitialAd) {
        callback.onAdClosed();
    }

    @Override
    public void onVideoCompleted(@NonNull InterstitialAd interstitialAd) {
        // Video completion is reported as the ad being finished.
        callback.onAdFinished();
    }
}
