/*
 * Loads an InMobi banner for the unified banner interface. load builds an InMobiBanner sized to
 * 320x50 dp, turns off auto-refresh, attaches a BannerListener, sets the default extras and starts
 * the request. The listener turns the SDK outcome into onAdLoaded with the banner view itself,
 * onAdLoadFailed or onAdClicked. onDestroy destroys the view and drops the reference.
 */
package com.appodeal.ads.adapters.inmobi.banner;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public final class InmobiBanner extends UnifiedBanner {

    /**
     * Package-visible for tests; null before load and after onDestroy.
     */
    @VisibleForTesting
    InMobiBanner banner;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull Object networkParams,
                     @NonNull UnifiedAdCallback adCallback) throws Exception {
        InmobiNetwork.InmobiParams inmobiParams = (InmobiNetwork.InmobiParams) networkParams;
        UnifiedBannerCallback callback = (UnifiedBannerCallback) adCallback;
        banner = new InMobiBanner(new ContextWrapper(activity), inmobiParams.placementId);
        // Converts 320x50 dp to pixels by the screen density, e.g. density 2.0 gives 640x100 px
        // and 1.5 gives 480x75 px.
        banner.setLayoutParams(new ViewGroup.LayoutParams(Math.round(UnifiedAdUtils.getScreenDensity(activity) * 320.0F),
                Math.round(UnifiedAdUtils.getScreenDensity(activity) * 50.0F)));
        // With auto-refresh off, the banner fetches a new ad only when load is called here.
        banner.setEnableAutoRefresh(false);
        banner.setListener(new BannerListener(callback));
        // The shared InmobiNetwork default extras go with every banner request.
        banner.setExtras(InmobiNetwork.InmobiParams.DEFAULT_KEYS);
        banner.load();
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }

    @VisibleForTesting
    static final class BannerListener extends BannerAdEventListener {

        private final UnifiedBannerCallback callback;

        BannerListener(@NonNull UnifiedBannerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
            // A success callback with no child views means nothing was rendered, so it is reported
            // as InvalidAssets instead of a loaded banner.
            if (inMobiBanner != null && inMobiBanner.getChildCount() != 0) {
                // The size is reported in dp, 320x50, matching the values scaled above.
                callback.onAdLoaded(inMobiBanner, 320, 50);
            } else {
                callback.onAdLoadFailed(LoadingError.InvalidAssets);
            }
        }

        @Override
        public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus adRequestStatus) {
            if (adRequestStatus != null) {
                callback.printError(adRequestStatus.getMessage(), adRequestStatus.getStatusCode());
            }
            // Every SDK failure maps to NoFill; the SDK message and status code only go to
            // printError.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            callback.onAdClicked();
        }
    }
}
