/*
 * Keeps the loaded Smaato interstitial and forwards its events to one fullscreen callback. The
 * inherited showRequested flag decides whether an ad error counts against the load or the show.
 */
package com.appodeal.ads.adapters.smaato;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

/**
 * Holds a Smaato interstitial and maps its events onto the callback, as the rewarded listener
 * does; used by the interstitial and the video adapter.
 */
public class InterstitialAdHolder extends AdHolder<InterstitialAd> implements EventListener {

    private final UnifiedFullscreenAdCallback callback;

    public InterstitialAdHolder(@NonNull UnifiedFullscreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad is stored before the load is reported, so it is already in place when the
        // callback runs.
        ad = interstitialAd;
        callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(@NonNull InterstitialRequestError requestError) {
        reportLoadError(requestError.getInterstitialError());
    }

    @Override
    public void onAdError(@NonNull InterstitialAd interstitialAd, @NonNull InterstitialError error) {
        // Whatever shows the ad must set showRequested first, or an error during showing is
        // reported as a load failure. For example, false gives onAdLoadFailed and true gives
        // onAdShowFailed.
        if (showRequested) {
            callback.printError(error.toString(), null);
            // A show failure carries no loading error, only the logged message.
            callback.onAdShowFailed();
        } else {
            reportLoadError(error);
        }
    }

    @Override
    public void onAdOpened(@NonNull InterstitialAd interstitialAd) {
        callback.onAdShown();
    }

    @Override
    public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
        callback.onAdClicked();
    }

    @Override
    public void onAdClosed(@NonNull InterstitialAd interstitialAd) {
        callback.onAdClosed();
    }

    @Override
    public void onAdTTLExpired(@NonNull InterstitialAd interstitialAd) {
        callback.onAdExpired();
    }

    /**
     * Both load paths use this, so a request error and an ad error before showing are logged and
     * mapped the same way, by enum name.
     */
    private void reportLoadError(@NonNull InterstitialError error) {
        callback.printError(error.toString(), null);
        callback.onAdLoadFailed(SmaatoNetwork.toLoadingError(error));
    }
}
