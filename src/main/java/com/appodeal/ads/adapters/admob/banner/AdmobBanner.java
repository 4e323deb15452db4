/*
 * Requests a Google Mobile Ads banner and reports the outcome through the banner callback. load
 * picks the ad size from the banner params (smart banner, leaderboard or the standard banner) and
 * a height value. It hands that height, the view and the callback to a BannerListener, which turns
 * SDK events into callback calls. For smart banners, the listener also asks the owner to refresh
 * on rotation. onDestroy detaches the listener before destroying the view and dropping the
 * reference.
 */
package com.appodeal.ads.adapters.admob.banner;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.admob.AdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdmobBanner extends UnifiedBanner {

    @Nullable
    private AdView adView;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adTypeParams, @NonNull UnifiedAdCallback callback) throws Exception {
        UnifiedBannerParams bannerParams = (UnifiedBannerParams) adParams;
        AdmobNetwork.AdmobParams params = (AdmobNetwork.AdmobParams) adTypeParams;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;

        adView = new AdView(activity);
        adView.setAdUnitId(params.adUnitId);
        // Default height for the standard banner; the smart banner and leaderboard branches may
        // override it.
        int height = 50;
        float screenHeightInDp = UnifiedAdUtils.getScreenHeightInDp(activity);
        if (bannerParams.useSmartBanners(activity)) {
            adView.setAdSize(AdSize.SMART_BANNER);
            // Smart banner height follows screen height in dp. For example, 380 gives 32, 500
            // keeps 50 and 800 gives 90. Exactly 400 still gives 32, and exactly 720 keeps 50.
            if (screenHeightInDp <= 400) {
                height = 32;
            } else if (screenHeightInDp > 720) {
                height = 90;
            }
        } else if (bannerParams.needLeaderBoard(activity)) {
            adView.setAdSize(AdSize.LEADERBOARD);
            height = 90;
        } else {
            adView.setAdSize(AdSize.BANNER);
        }
        // The height is fixed here at load time and carried by the listener to onAdLoaded.
        adView.setAdListener(new BannerListener(this, bannerCallback, adView, height));
        adView.loadAd(params.adRequest);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Bridges AdListener events to the banner callback; it keeps the owner only to turn on refresh
     * on rotate.
     */
    @VisibleForTesting
    static final class BannerListener extends AdListener {

        @NonNull
        private AdmobBanner owner;
        @NonNull
        private UnifiedBannerCallback callback;
        @NonNull
        private AdView adView;
        private int height;

        BannerListener(@NonNull AdmobBanner owner, @NonNull UnifiedBannerCallback callback, @NonNull AdView adView, int height) {
            this.owner = owner;
            this.callback = callback;
            this.adView = adView;
            this.height = height;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Only smart banners, whose size follows the screen, ask the owner to reload when the
            // device rotates.
            if (adView.getAdSize() == AdSize.SMART_BANNER) {
                owner.setRefreshOnRotate(true);
            }
            // The width goes as -1 and the height as the value chosen in load.
            callback.onAdLoaded(adView, -1, height);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // The raw SDK code is logged before it is mapped to the generic loading error.
            callback.printError(null, errorCode);
            callback.onAdLoadFailed(AdmobNetwork.toLoadingError(errorCode));
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            // Leaving the application is the only event that is reported as a click.
            callback.onAdClicked();
        }
    }
}
