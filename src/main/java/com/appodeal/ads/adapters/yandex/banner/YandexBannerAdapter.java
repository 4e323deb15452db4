/*
 * Loads a Yandex AdView banner whose size comes from the ad object's JSON. load reads width and
 * height, then rejects sizes larger than the allowed maximum or sizes that match neither supported
 * size. It then configures and loads the AdView with auto-refresh off. BannerEventListener reports
 * the loaded view with the size actually set on it, and onDestroy releases the view kept in the
 * adView field.
 */
package com.appodeal.ads.adapters.yandex.banner;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.yandex.YandexEventListener;
import com.appodeal.ads.adapters.yandex.YandexNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

public final class YandexBannerAdapter extends UnifiedBanner {

    /**
     * Held between load and onDestroy; null before load and after destroy.
     */
    @Nullable
    private AdView adView;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams params,
                     @NonNull Object adObject,
                     @NonNull UnifiedAdCallback callback) throws Exception {
        final UnifiedBannerParams bannerParams = (UnifiedBannerParams) params;
        final YandexNetwork.YandexAdParams adParams = (YandexNetwork.YandexAdParams) adObject;
        final UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;

        // Missing keys fall back to the 728x90 leaderboard size.
        final int width = adParams.jsonData.optInt("width", 728);
        final int height = adParams.jsonData.optInt("height", 90);

        // Example: with no size in the JSON and a maximum width of 320, the default width of 728
        // exceeds it, so the load fails with IncorrectAdunit before any view is created.
        if (width > bannerParams.getMaxWidth(activity) || height > bannerParams.getMaxHeight(activity)) {
            bannerCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }

        // The view is created before the size check below, so a rejected size still leaves it in
        // the field until onDestroy.
        adView = new AdView(activity);
        adView.setBlockId(adParams.blockId);
        // Only strict combinations of 'width' and 'height' are allowed
        // - 728 and 90 for leaderboards
        // - 320 and 50 for phone banners
        if (bannerParams.needLeaderBoard(activity) && width == 728 && height == 90) {
            adView.setAdSize(AdSize.BANNER_728x90);
        } else if (width == 320 && height == 50) {
            adView.setAdSize(AdSize.BANNER_320x50);
        } else {
            bannerCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }

        adView.setAdEventListener(new BannerEventListener(bannerCallback, adView));
        // Turns off the SDK's own refreshing of this view.
        adView.setAutoRefreshEnabled(false);
        adView.loadAd(adParams.adRequest);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @VisibleForTesting
    static final class BannerEventListener extends YandexEventListener<UnifiedBannerCallback> {

        private final AdView adView;

        BannerEventListener(UnifiedBannerCallback bannerCallback, AdView adView) {
            super(bannerCallback);
            this.adView = adView;
        }

        @Override
        public void onAdLoaded() {
            // The reported width and height are those of the AdSize chosen in load; with no size
            // set, the load is treated as failed.
            if (adView.getAdSize() != null) {
                callback.onAdLoaded(adView, adView.getAdSize().getWidth(), adView.getAdSize().getHeight());
            } else {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            }
        }

    }

}
