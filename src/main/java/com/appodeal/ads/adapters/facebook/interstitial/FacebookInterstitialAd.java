/*
 * Loads and shows an Audience Network interstitial for a placement, relaying SDK events to the
 * unified interstitial callback. load creates the ad and attaches a static listener that holds
 * only the callback. show runs the ad only when it is loaded and not invalidated, and otherwise
 * reports a show failure. The SDK's impression log is what reports the ad as shown, and dismissal
 * destroys the ad before reporting it closed. onDestroy detaches the listener before destroying
 * the ad.
 */
package com.appodeal.ads.adapters.facebook.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialAd extends UnifiedInterstitial<FacebookNetwork.FacebookAdParams> {

    private InterstitialAd interstitialAd;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull FacebookNetwork.FacebookAdParams data, @NonNull UnifiedAdCallback adCallback) throws Exception {
        UnifiedInterstitialCallback interstitialCallback = (UnifiedInterstitialCallback) adCallback;

        interstitialAd = new InterstitialAd(activity, data.placementId);

        interstitialAd.loadAd(interstitialAd
                .buildLoadAdConfig()
                .withAdListener(new InterstitialListener(interstitialCallback))
                .build()
        );
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedInterstitialCallback interstitialCallback = (UnifiedInterstitialCallback) adCallback;

        // All three checks must pass: an ad that is null (never loaded or already destroyed), not
        // yet loaded, or invalidated leads to onAdShowFailed instead.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            interstitialAd.show();
        } else {
            interstitialCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // Detaching the listener before destroy means no later SDK event reaches the callback
            // through it.
            interstitialAd.setAdListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Static because it needs only the callback; each event works from the Ad it is handed rather
     * than the outer field.
     */
    final static class InterstitialListener implements InterstitialAdListener {
        private final UnifiedInterstitialCallback callback;

        InterstitialListener(@NonNull UnifiedInterstitialCallback unifiedInterstitialCallback) {
            this.callback = unifiedInterstitialCallback;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (ad != null) {
                // Same failure order as the other formats: destroy the ad, print details only when
                // present, always report onAdLoadFailed.
                ad.destroy();
            }
            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }
            callback.onAdLoadFailed(FacebookNetwork.createLoadError(adError));
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // The dismissed ad is destroyed before onAdClosed is reported.
            if (ad != null) {
                ad.destroy();
            }
            callback.onAdClosed();
        }

        /**
         * Display itself is not reported; onAdShown comes from onLoggingImpression instead.
         */
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {
            callback.onAdShown();
        }
    }
}
