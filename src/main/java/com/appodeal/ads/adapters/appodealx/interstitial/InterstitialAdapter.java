/*
 * Loads and shows an interstitial through the meldezo SDK's InterstitialAd. load selects ad unit
 * JSON objects, initializes networks with them and starts loading with an InterstitialAdListener,
 * which reports load, show, click, close and expiry to UnifiedInterstitialCallback. The loaded ad
 * stays in a field that show, onError and onDestroy read. show reports failure at once when load
 * has not run or onDestroy has cleared the ad.
 */
package com.appodeal.ads.adapters.appodealx.interstitial;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;
import com.meldezo.sdk.InterstitialAd;

import java.util.List;

import org.json.JSONObject;

public final class InterstitialAdapter extends UnifiedInterstitial {
    /**
     * Held as the FullScreenAd type, set in load and cleared in onDestroy.
     */
    @VisibleForTesting
    FullScreenAd interstitialAd;

    @Override
    public void load(@NonNull final Activity activity,
                     @NonNull UnifiedAdParams params,
                     @NonNull final Object networkParams,
                     @NonNull final UnifiedAdCallback callback) throws Exception {
        final UnifiedInterstitialParams interstitialParams = (UnifiedInterstitialParams) params;
        final AppodealXNetwork.MeldeZoAdRequest request = (AppodealXNetwork.MeldeZoAdRequest) networkParams;
        final UnifiedInterstitialCallback interstitialCallback = (UnifiedInterstitialCallback) callback;
        // Same selection as the banner adapter, but with 1 as the third argument.
        final List<JSONObject> adObjects = AppodealXNetwork.selectAdUnits(request.adUnits, request.filterParams, 1);
        AppodealXNetwork.initializeNetworks(activity, request.initParams, adObjects);

        interstitialAd = new InterstitialAd();
        // No placement id is parsed here. The SDK gets it later through the listener's
        // getPlacementId.
        interstitialAd.loadAd(activity, request.url, adObjects, Long.valueOf(interstitialParams.obtainSegmentId()),
                new InterstitialAdListener(interstitialCallback, adObjects, interstitialParams));
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedInterstitialCallback interstitialCallback = (UnifiedInterstitialCallback) callback;
        // If no ad object exists, the failure goes straight to the callback and the SDK is not
        // called.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            interstitialCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);
        // As with banners, only a timeout is sent to the SDK, as code 1005.
        if (interstitialAd != null && error == LoadingError.TimeoutError) {
            interstitialAd.trackError(1005);
        }
    }

    @VisibleForTesting
    static final class InterstitialAdListener implements FullScreenAdListener {
        private final UnifiedInterstitialCallback callback;
        private final List<JSONObject> adObjects;
        private final UnifiedInterstitialParams params;

        InterstitialAdListener(@NonNull final UnifiedInterstitialCallback callback,
                               @NonNull final List<JSONObject> adObjects,
                               @NonNull final UnifiedInterstitialParams params) {
            this.callback = callback;
            this.adObjects = adObjects;
            this.params = params;
        }

        @Override
        public void onFullScreenAdLoaded(FullScreenAdObject fullScreenAdObject) {
            Bundle bundle = new Bundle();
            bundle.putString("demand_source", fullScreenAdObject.getDemandSource());
            bundle.putDouble("ecpm", fullScreenAdObject.getEcpm());
            // The id goes into the info bundle only when AppodealXNetwork.findAdUnit finds it in
            // this request's ad objects.
            if (AppodealXNetwork.findAdUnit(fullScreenAdObject.getAdId(), adObjects) != null) {
                bundle.putString("id", fullScreenAdObject.getAdId());
            }
            callback.onAdInfoRequested(bundle);
            callback.onAdLoaded();
        }

        @Override
        public void onFullScreenAdFailedToLoad(@NonNull AdError error) {
            callback.printError(error.toString(), null);
            // Every load error is logged and then reported as NoFill.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onFullScreenAdExpired() {
            callback.onAdExpired();
        }

        @Override
        public void onFullScreenAdFailedToShow(@NonNull AdError error) {
            // The SDK error is not logged here; only the show failure is reported.
            callback.onAdShowFailed();
        }

        @Override
        public void onFullScreenAdShown() {
            callback.onAdShown();
        }

        /**
         * Completion is not passed on to the callback.
         */
        @Override
        public void onFullScreenAdCompleted() {
        }

        @Override
        public void onFullScreenAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onFullScreenAdClosed(boolean complete) {
            // The close is reported whatever the complete flag says.
            callback.onAdClosed();
        }

        @Override
        public int getPlacementId() {
            // Parsed again on each call, so a non-numeric placement id throws
            // NumberFormatException here, in the SDK's call, and not in load.
            return Integer.valueOf(params.obtainPlacementId());
        }
    }
}
