/*
 * Loads an Audience Network rectangle ad of height 250 for a placement and hands the view to the
 * unified MREC callback. load stores the view in a field and attaches an inner listener that
 * returns that field when loading succeeds, and onDestroy destroys and clears it. No size is
 * stored because RECTANGLE_HEIGHT_250 is fixed.
 */
package com.appodeal.ads.adapters.facebook.mrec;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public final class FacebookMrecAd extends UnifiedMrec<FacebookNetwork.FacebookAdParams> {

    private AdView adView;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull FacebookNetwork.FacebookAdParams data, @NonNull UnifiedAdCallback adCallback) throws Exception {
        UnifiedMrecCallback unifiedMrecCallback = (UnifiedMrecCallback) adCallback;

        adView = new AdView(activity, data.placementId, AdSize.RECTANGLE_HEIGHT_250);

        adView.loadAd(adView
                .buildLoadAdConfig()
                .withAdListener(new MrecListener(unifiedMrecCallback))
                .build()
        );
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Non-static so onAdLoaded can hand back the outer adView.
     */
    final class MrecListener implements AdListener {
        private final UnifiedMrecCallback callback;

        MrecListener(@NonNull UnifiedMrecCallback unifiedMrecCallback) {
            this.callback = unifiedMrecCallback;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Only the view is passed; no dimensions are needed because the size never varies.
            callback.onAdLoaded(adView);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The failed ad is destroyed first; details are printed only when an AdError exists,
            // and onAdLoadFailed is always called, even with a null error.
            if (ad != null) {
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

        /**
         * Impressions are not forwarded to the MREC callback.
         */
        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }
}
