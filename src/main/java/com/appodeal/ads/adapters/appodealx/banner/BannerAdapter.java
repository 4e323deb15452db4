/*
 * Loads a banner through the meldezo SDK's BannerView. load picks ad unit JSON objects from the
 * request, initializes networks with them, and starts the view's load with a BannerAdListener that
 * turns SDK events into UnifiedBannerCallback calls. The view and the parsed placement id stay in
 * fields: onShow uses them to track an impression, onError to report a timeout, and onDestroy to
 * release the view. Each of those three checks bannerView for null and does nothing with it until
 * load has created it.
 */
package com.appodeal.ads.adapters.appodealx.banner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

import java.util.List;

import org.json.JSONObject;

public final class BannerAdapter extends UnifiedBanner {

    /**
     * Set in load from the banner params and read by onShow when it tracks an impression.
     */
    @VisibleForTesting
    int placementId;
    @VisibleForTesting
    BannerView bannerView;

    @Override
    public void load(@NonNull final Activity activity,
                     @NonNull UnifiedAdParams params,
                     @NonNull final Object networkParams,
                     @NonNull final UnifiedAdCallback callback) throws Exception {
        final UnifiedBannerParams bannerParams = (UnifiedBannerParams) params;
        final AppodealXNetwork.MeldeZoAdRequest request = (AppodealXNetwork.MeldeZoAdRequest) networkParams;
        final UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;
        // The same list goes to AppodealXNetwork.initializeNetworks with the activity, to loadAd, and to the
        // listener, which later looks up the loaded ad id in it.
        final List<JSONObject> adObjects = AppodealXNetwork.selectAdUnits(request.adUnits, request.filterParams, 4);
        AppodealXNetwork.initializeNetworks(activity, request.initParams, adObjects);
        // Integer.valueOf throws NumberFormatException on a non-numeric placement id. Because this
        // runs before the BannerView is created, such an id ends load without starting a request.
        placementId = Integer.valueOf(bannerParams.obtainPlacementId());

        bannerView = new BannerView(activity);
        // The segment id is parsed with Long.valueOf and fails the same way on non-numeric text.
        // The listener gets the same adObjects list so it can check the loaded ad id against it.
        bannerView.loadAd(request.url, adObjects, Long.valueOf(bannerParams.obtainSegmentId()), new BannerAdListener(bannerCallback, adObjects));
    }

    @Override
    public void onDestroy() {
        // The field is cleared after destroy, so a second call, or a call before load, does
        // nothing.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onShow() {
        // The impression is tracked with the placement id saved in load, before the base class
        // handles the show.
        if (bannerView != null) {
            bannerView.trackImpression(placementId);
        }
        super.onShow();
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);
        // Only a timeout is passed on to the view, as code 1005. Other errors reach only the base
        // class.
        if (bannerView != null && error == LoadingError.TimeoutError) {
            bannerView.trackError(1005);
        }
    }

    @VisibleForTesting
    static final class BannerAdListener implements BannerListener {
        private final UnifiedBannerCallback callback;
        private final List<JSONObject> adObjects;

        BannerAdListener(@NonNull final UnifiedBannerCallback callback,
                         @NonNull final List<JSONObject> adObjects) {
            this.callback = callback;
            this.adObjects = adObjects;
        }

        @Override
        public void onBannerLoaded(BannerView bannerView) {
            // Ad info goes out under "demand_source", "ecpm" and, when it matches, "id", and is
            // sent before onAdLoaded.
            Bundle bundle = new Bundle();
            bundle.putString("demand_source", bannerView.getDemandSource());
            bundle.putDouble("ecpm", bannerView.getEcpm());
            // The id is added only when AppodealXNetwork.findAdUnit finds it among this request's ad
            // objects.
            if (AppodealXNetwork.findAdUnit(bannerView.getAdId(), adObjects) != null) {
                bundle.putString("id", bannerView.getAdId());
            }
            callback.onAdInfoRequested(bundle);
            // The banner is reported with width MATCH_PARENT and the height the view reports.
            callback.onAdLoaded(bannerView, FrameLayout.LayoutParams.MATCH_PARENT, bannerView.getBannerHeight());
        }

        @Override
        public void onBannerFailedToLoad(@NonNull AdError error) {
            callback.printError(error.toString(), null);
            // Every SDK load failure is logged as text and then reported as NoFill, whatever its
            // cause.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onBannerExpired() {
            callback.onAdExpired();
        }

        @Override
        public void onBannerClicked() {
            callback.onAdClicked();
        }
    }
}
