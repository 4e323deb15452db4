/*
 * Loads an Audience Network banner for a placement and returns the view through the unified banner
 * callback. load picks a height of 90 or 50, keeps the view and size in fields, and attaches an
 * inner listener that reads both fields when the ad arrives. onDestroy destroys the view and
 * clears both fields.
 */
package com.appodeal.ads.adapters.facebook.banner;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public final class FacebookBannerAd extends UnifiedBanner<FacebookNetwork.FacebookAdParams> {

    private AdView adView;
    private AdSize adSize;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull FacebookNetwork.FacebookAdParams data, @NonNull UnifiedAdCallback adCallback) throws Exception {
        UnifiedBannerParams unifiedBannerParams = (UnifiedBannerParams) adParams;
        UnifiedBannerCallback unifiedBannerCallback = (UnifiedBannerCallback) adCallback;

        // needLeaderBoard chooses the size: true gives BANNER_HEIGHT_90, otherwise
        // BANNER_HEIGHT_50; the size is kept so the load callback can report its height.
        adSize = unifiedBannerParams.needLeaderBoard(activity) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;

        adView = new AdView(activity, data.placementId, adSize);

        adView.loadAd(adView
                .buildLoadAdConfig()
                .withAdListener(new BannerListener(unifiedBannerCallback))
                .build()
        );
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        adSize = null;
    }

    /**
     * Non-static so onAdLoaded can read the outer adView and adSize fields.
     */
    final class BannerListener implements AdListener {
        private final UnifiedBannerCallback callback;

        BannerListener(@NonNull UnifiedBannerCallback unifiedBannerCallback) {
            this.callback = unifiedBannerCallback;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Width is passed as -1 with the chosen size's height, for example 50 when
            // BANNER_HEIGHT_50 was picked.
            callback.onAdLoaded(adView, -1, adSize.getHeight());
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The failed ad is destroyed first; error details are printed only when an AdError is
            // given, while onAdLoadFailed is always called, with createLoadError receiving the
            // error even if it is null.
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
         * Impressions are not forwarded to the banner callback.
         */
        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }
}
