/*
 * Adapts an Ogury PresageInterstitial to the Appodeal UnifiedInterstitial contract. load builds
 * the ad, with an AdConfig only when an ad unit id is supplied. It then wires an
 * InterstitialListener that turns SDK callbacks into Appodeal callback calls, and starts loading.
 * show plays the stored ad only once the SDK reports it loaded. onDestroy just drops the
 * reference, after which show reports a show failure.
 */
package com.appodeal.ads.adapters.ogury.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ogury.OguryNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;

import io.presage.common.AdConfig;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

public final class OguryInterstitial extends UnifiedInterstitial {

    private PresageInterstitial ad;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull Object networkParams,
                     @NonNull UnifiedAdCallback adCallback) throws Exception {
        OguryNetwork.AdParams oguryParams = (OguryNetwork.AdParams) networkParams;
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;

        // A null or empty ad unit id does not fail the load; the ad is built from the activity
        // alone.
        if (TextUtils.isEmpty(oguryParams.adUnitId)) {
            ad = new PresageInterstitial(activity);
        } else {
            ad = new PresageInterstitial(activity, new AdConfig(oguryParams.adUnitId));
        }

        ad.setInterstitialCallback(new InterstitialListener(callback));
        ad.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;
        // A missing ad (no load yet, or onDestroy already ran) and an ad whose load has not
        // completed both lead to onAdShowFailed.
        if (ad != null && ad.isLoaded()) {
            ad.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        ad = null;
    }

    /**
     * Routes Presage interstitial events to the Appodeal callback. Both the not-available and the
     * not-loaded events become a NoFill load failure.
     */
    @VisibleForTesting
    static final class InterstitialListener implements PresageInterstitialCallback {

        private final UnifiedInterstitialCallback callback;

        InterstitialListener(UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdNotAvailable() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        /**
         * Availability alone triggers no callback; load success is signalled only through
         * onAdLoaded.
         */
        @Override
        public void onAdAvailable() {

        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdNotLoaded() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed() {
            callback.onAdShown();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdError(int errorCode) {
            // The raw code is logged with its message before routing, so the expired case and the
            // failure case both keep it in the log.
            callback.printError(OguryNetwork.errorMessage(errorCode), errorCode);
            // Error code 4 is reported as an expired ad
            if (errorCode == 4) {
                callback.onAdExpired();
            } else {
                callback.onAdLoadFailed(OguryNetwork.loadingError(errorCode));
            }
        }
    }
}
