/*
 * Wraps the Google Mobile Ads interstitial behind the unified interstitial contract. load builds a
 * new InterstitialAd for the activity, sets its ad unit, attaches a listener that relays SDK
 * events to the caller's callback, and then requests an ad. show displays the ad only once the SDK
 * reports it loaded and otherwise reports a show failure. onDestroy detaches the listener and
 * drops the ad, so a show attempted after that also reports failure.
 */
package com.appodeal.ads.adapters.admob.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.admob.AdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public final class AdmobInterstitial extends UnifiedInterstitial {

    @Nullable
    private InterstitialAd interstitialAd;

    @Override
    public final void load(@NonNull Activity activity,
                           @NonNull UnifiedAdParams adParams,
                           @NonNull Object networkParams,
                           @NonNull UnifiedAdCallback adCallback) throws Exception {
        // The casts expect AdmobParams and an interstitial callback; any other type throws
        // ClassCastException, which load's throws clause lets escape.
        AdmobNetwork.AdmobParams adNetworkParams = (AdmobNetwork.AdmobParams) networkParams;
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;

        // Each load overwrites the field, so show and onDestroy act only on the most recent
        // instance.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adNetworkParams.adUnitId);
        // The listener is registered before loadAd so the load result is routed to this callback.
        interstitialAd.setAdListener(new InterstitialListener(callback));
        interstitialAd.loadAd(adNetworkParams.adRequest);
    }

    @Override
    public final void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;
        // The null check covers a show before any load or after onDestroy; isLoaded is false while
        // the request is pending or after it failed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public final void onDestroy() {
        if (interstitialAd != null) {
            // Clearing the listener stops later SDK events from reaching the callback once the
            // adapter is destroyed.
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }
    }

    @VisibleForTesting
    static final class InterstitialListener extends AdListener {
        @NonNull
        private UnifiedInterstitialCallback callback;

        InterstitialListener(@NonNull UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onAdLoaded() {
            super.onAdLoaded();
            callback.onAdLoaded();
        }

        @Override
        public final void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // The raw error code goes to printError, then toLoadingError converts it for the
            // load-failure report.
            callback.printError(null, errorCode);
            callback.onAdLoadFailed(AdmobNetwork.toLoadingError(errorCode));
        }

        @Override
        public final void onAdOpened() {
            super.onAdOpened();
            callback.onAdShown();
        }

        @Override
        public final void onAdLeftApplication() {
            super.onAdLeftApplication();
            callback.onAdClicked();
        }

        @Override
        public final void onAdClosed() {
            super.onAdClosed();
            callback.onAdClosed();
        }
    }
}
