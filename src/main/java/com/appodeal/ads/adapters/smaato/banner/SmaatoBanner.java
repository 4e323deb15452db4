/*
 * Loads a Smaato banner through a BannerView for the unified banner flow. load picks the ad size,
 * builds the view, attaches a BannerListener that carries that size's height, and starts the
 * request. The listener later hands the loaded view back to the callback. The view is kept in a
 * field so onDestroy can tear it down.
 */
package com.appodeal.ads.adapters.smaato.banner;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.AdCallbackListener;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

public final class SmaatoBanner extends UnifiedBanner {

    /**
     * Set by each load call and cleared by onDestroy, so it is null before load and after destroy.
     */
    @VisibleForTesting
    BannerView bannerView;

    @Override
    public final void load(@NonNull Activity activity, @NonNull UnifiedAdParams unifiedAdParams, @NonNull Object networkParams, @NonNull UnifiedAdCallback callback) throws Exception {
        UnifiedBannerParams unifiedBannerParams = (UnifiedBannerParams) unifiedAdParams;
        SmaatoNetwork.SmaatoParams smaatoParams = (SmaatoNetwork.SmaatoParams) networkParams;
        UnifiedBannerCallback unifiedBannerCallback = (UnifiedBannerCallback) callback;
        // Uses the leaderboard size when the params ask for it for this activity, and the 320x50
        // size otherwise. The chosen size also fixes the height reported on load.
        BannerAdSize bannerAdSize = unifiedBannerParams.needLeaderBoard(activity)
                ? BannerAdSize.LEADERBOARD_728x90
                : BannerAdSize.XX_LARGE_320x50;
        bannerView = new BannerView(activity);
        bannerView.setEventListener(new BannerListener(unifiedBannerCallback, bannerAdSize.adDimension.getHeight()));
        // Automatic reload is turned off, so each ad comes from an explicit load call.
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        // Mediation details are sent only when a network name is given. A null or empty name
        // leaves the view's defaults in place.
        if (!TextUtils.isEmpty(smaatoParams.mediationNetworkName)) {
            bannerView.setMediationNetworkName(smaatoParams.mediationNetworkName);
            bannerView.setMediationNetworkSDKVersion(Appodeal.getVersion());
            bannerView.setMediationAdapterVersion(smaatoParams.mediationAdapterVersion);
        }
        bannerView.loadAd(smaatoParams.adSpaceId, bannerAdSize);
    }

    @Override
    public final void onDestroy() {
        // The null check makes a second call, or a call before load, do nothing.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView.setEventListener(null);
            bannerView = null;
        }
    }

    @VisibleForTesting
    static final class BannerListener extends AdCallbackListener<UnifiedBannerCallback> {
        private final int adHeight;

        BannerListener(UnifiedBannerCallback unifiedBannerCallback, int adHeight) {
            super(unifiedBannerCallback);
            this.adHeight = adHeight;
        }

        @Override
        public final void onAdLoaded(@NonNull BannerView view) {
            // Reports the view with a width of -1 and the adDimension height of the size chosen in
            // load. For example, when needLeaderBoard is false, this is the height of the 320x50
            // size.
            callback.onAdLoaded(view, -1, adHeight);
        }
    }
}
