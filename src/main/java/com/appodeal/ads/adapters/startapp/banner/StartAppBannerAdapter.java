/*
 * Loads a StartApp banner at a size chosen from the unified banner params and reports the loaded
 * view with that size. load picks the size, stores it in width and height, and passes it to
 * banner.loadAd. The nested listener holds the adapter and reads the same fields in onReceiveAd,
 * so the reported size matches the requested one.
 */
package com.appodeal.ads.adapters.startapp.banner;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.startapp.StartAppAdEventListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork.StartAppParams;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.startapp.sdk.ads.banner.Banner;

public final class StartAppBannerAdapter extends UnifiedBanner<StartAppParams> {

    /**
     * Set by load before the request and read back by StartAppBannerListener when the ad arrives.
     */
    @VisibleForTesting
    int width,
            height;
    private Banner banner;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull StartAppParams params, @NonNull UnifiedBannerCallback callback) throws Exception {
        StartAppBannerListener listener = new StartAppBannerListener(callback, this);
        banner = new Banner(activity, params.getAdPreferences(activity), listener);
        // A leaderboard request gives 728 by 90 and any other gives 320 by 50. The cast assumes
        // adParams is a UnifiedBannerParams; any other type throws ClassCastException.
        if (((UnifiedBannerParams) adParams).needLeaderBoard(activity)) {
            width = 728;
            height = 90;
        } else {
            width = 320;
            height = 50;
        }
        banner.loadAd(width, height);
    }

    @Override
    public void onDestroy() {
        banner = null;
    }

    /**
     * Keeps the adapter rather than copying the size, because load creates this listener before it
     * assigns width and height.
     */
    static final class StartAppBannerListener extends StartAppAdEventListener<UnifiedBannerCallback> {
        private final StartAppBannerAdapter adapter;

        StartAppBannerListener(UnifiedBannerCallback callback, StartAppBannerAdapter adapter) {
            super(callback);
            this.adapter = adapter;
        }

        @Override
        public void onReceiveAd(View view) {
            callback.onAdLoaded(view, adapter.width, adapter.height);
        }
    }
}
