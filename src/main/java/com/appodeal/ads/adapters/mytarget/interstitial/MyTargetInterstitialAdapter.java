/*
 * Loads and shows a myTarget interstitial. load creates the ad for the slot, copies custom params
 * into it, attaches an InterstitialListener that forwards events to the interstitial callback, and
 * starts loading. show displays the ad kept in the field or reports a show failure, and onDestroy
 * releases it.
 */
package com.appodeal.ads.adapters.mytarget.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.my.target.ads.InterstitialAd;

public final class MyTargetInterstitialAdapter extends UnifiedInterstitial {
    /**
     * Set by load and cleared by onDestroy; show depends on it being non-null.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull Object adRequestParams,
                     @NonNull UnifiedAdCallback callback) throws Exception {
        final MyTargetNetwork.AdParams params = (MyTargetNetwork.AdParams) adRequestParams;
        UnifiedInterstitialCallback interstitialCallback = (UnifiedInterstitialCallback) callback;

        // The ad is created with the activity passed to load, unlike the banner, which uses the
        // application context.
        interstitialAd = new InterstitialAd(params.slotId, activity);
        // Custom params are copied before load so they apply to this request.
        params.fillCustomParams(interstitialAd.getCustomParams());
        interstitialAd.setListener(new InterstitialListener(interstitialCallback));
        interstitialAd.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedInterstitialCallback interstitialCallback = (UnifiedInterstitialCallback) callback;
        // When show is called before load or after onDestroy, the field is null and the callback
        // gets onAdShowFailed instead.
        if (interstitialAd != null) {
            interstitialAd.show();
        } else {
            interstitialCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the reference makes a later show report failure instead of using a
            // destroyed ad, and makes a repeated onDestroy do nothing.
            interstitialAd = null;
        }
    }
}
