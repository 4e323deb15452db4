/*
 * Loads a MeldeZo interstitial for the unified video pipeline and forwards the SDK's full-screen
 * events to the unified video callback. load selects ad units, initializes the networks they
 * require and starts an InterstitialAd. A listener built from the callback, units and params then
 * translates each event. The single ad field links the calls: show needs it set by load, onError
 * reports timeouts only through it, and onDestroy destroys and clears it.
 */
package com.appodeal.ads.adapters.appodealx.video;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;
import com.meldezo.sdk.InterstitialAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Interstitial adapter that loads through the MeldeZo InterstitialAd and passes its events on to
 * the unified video callback.
 */
public final class MeldeZoInterstitialAdapter extends UnifiedVideo {

    /**
     * Null before load and after onDestroy; show treats null as a failed show.
     */
    @VisibleForTesting
    FullScreenAd ad;

    @Override
    public final void load(@NonNull Activity activity,
                           @NonNull UnifiedAdParams params,
                           @NonNull Object requestParams,
                           @NonNull UnifiedAdCallback callback) throws Exception {
        UnifiedVideoParams unifiedVideoParams = (UnifiedVideoParams) params;
        AppodealXNetwork.MeldeZoAdRequest adRequest = (AppodealXNetwork.MeldeZoAdRequest) requestParams;
        UnifiedVideoCallback unifiedVideoCallback = (UnifiedVideoCallback) callback;
        // Same selection as for rewarded ads but with 2 as the third argument. The list is shared
        // by network init, loadAd and the listener's id check.
        List<JSONObject> ads = AppodealXNetwork.selectAdUnits(adRequest.adUnits, adRequest.filterParams, 2);
        AppodealXNetwork.initializeNetworks(activity, adRequest.initParams, ads);

        // Replaced on each load. The load outcome reaches the callback only through the listener,
        // never from this method.
        ad = new InterstitialAd();
        ad.loadAd(
                activity,
                adRequest.url,
                ads,
                Long.valueOf(unifiedVideoParams.obtainSegmentId()),
                new VideoAdListener(unifiedVideoCallback, ads, unifiedVideoParams)
        );
    }

    @Override
    public final void show(@NonNull Activity activity,
                           @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedVideoCallback unifiedVideoCallback = (UnifiedVideoCallback) callback;
        // Single read of the field, so a concurrent onDestroy cannot null it between the check and
        // ad.show.
        FullScreenAd ad = this.ad;
        if (ad != null) {
            ad.show(activity);
        } else {
            unifiedVideoCallback.onAdShowFailed();
        }
    }

    @Override
    public final void onDestroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public final void onError(LoadingError loadingError) {
        // The base class handles the error first. The SDK ad additionally learns of a timeout only
        // if it exists.
        super.onError(loadingError);
        if (ad != null && loadingError == LoadingError.TimeoutError) {
            // 1005: loading timed out
            ad.trackError(1005);
        }
    }

    /**
     * Keeps the callback, the selected ad units and the params. It never touches the adapter, so
     * clearing the adapter's field does not detach it.
     */
    @VisibleForTesting
    static final class VideoAdListener implements FullScreenAdListener {

        private final UnifiedVideoCallback callback;
        private final List<JSONObject> ads;
        private final UnifiedVideoParams params;

        VideoAdListener(@NonNull UnifiedVideoCallback callback,
                        @NonNull List<JSONObject> ads,
                        @NonNull UnifiedVideoParams params) {
            this.callback = callback;
            this.ads = ads;
            this.params = params;
        }

        @Override
        public final void onFullScreenAdLoaded(FullScreenAdObject fullScreenAdObject) {
            // The info bundle is delivered before onAdLoaded, so the extra data precedes the
            // success signal.
            Bundle extra = new Bundle();
            extra.putString("demand_source", fullScreenAdObject.getDemandSource());
            extra.putDouble("ecpm", fullScreenAdObject.getEcpm());
            String adObjectId = fullScreenAdObject.getAdId();
            // An id absent from the selected ad units is left out of the bundle, and only demand
            // source and eCPM go through.
            if (AppodealXNetwork.findAdUnit(adObjectId, ads) != null) {
                extra.putString("id", adObjectId);
            }
            callback.onAdInfoRequested(extra);
            callback.onAdLoaded();
        }

        @Override
        public final void onFullScreenAdFailedToLoad(@NonNull AdError adError) {
            // Any SDK load error is logged as text and always mapped to NoFill.
            callback.printError(adError.toString(), null);
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public final void onFullScreenAdExpired() {
            callback.onAdExpired();
        }

        @Override
        public final void onFullScreenAdFailedToShow(@NonNull AdError adError) {
            callback.onAdShowFailed();
        }

        @Override
        public final void onFullScreenAdShown() {
            callback.onAdShown();
        }

        @Override
        public final void onFullScreenAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public final void onFullScreenAdClosed(boolean finished) {
            // onAdFinished is sent only when the close says the ad was watched through, and always
            // precedes onAdClosed.
            if (finished) {
                callback.onAdFinished();
            }
            callback.onAdClosed();
        }

        /**
         * No action; the finished flag on close already carries completion.
         */
        @Override
        public final void onFullScreenAdCompleted() {}

        @Override
        public final int getPlacementId() {
            return Integer.valueOf(params.obtainPlacementId());
        }
    }
}
