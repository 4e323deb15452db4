/*
 * Loads a Smaato medium-rectangle ad through a BannerView for the unified MREC flow. It follows
 * the same steps as the banner adapter, but it always uses the 300x250 size and its listener
 * reports only the view.
 */
package com.appodeal.ads.adapters.smaato.mrec;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.AdCallbackListener;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

public final class SmaatoMrec extends UnifiedMrec {

    /**
     * Created by each load call. onDestroy destroys it and sets it back to null.
     */
    @VisibleForTesting
    BannerView bannerView;

    @Override
    public final void load(@NonNull Activity activity, @NonNull UnifiedAdParams unifiedAdParams, @NonNull Object networkParams, @NonNull UnifiedAdCallback callback) throws Exception {
        SmaatoNetwork.SmaatoParams smaatoParams = (SmaatoNetwork.SmaatoParams) networkParams;
        UnifiedMrecCallback unifiedMrecCallback = (UnifiedMrecCallback) callback;
        bannerView = new BannerView(activity);
        bannerView.setEventListener(new MrecListener(unifiedMrecCallback));
        // Auto reload is disabled, so a new ad comes only from another load call.
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        // Mediation details are sent only when the network name is neither null nor empty.
        if (!TextUtils.isEmpty(smaatoParams.mediationNetworkName)) {
            bannerView.setMediationNetworkName(smaatoParams.mediationNetworkName);
            bannerView.setMediationNetworkSDKVersion(Appodeal.getVersion());
            bannerView.setMediationAdapterVersion(smaatoParams.mediationAdapterVersion);
        }
        bannerView.loadAd(smaatoParams.adSpaceId, BannerAdSize.MEDIUM_RECTANGLE_300x250);
    }

    @Override
    public final void onDestroy() {
        if (bannerView != null) {
            // The view is destroyed before its listener is detached and the field is cleared. The
            // null check makes repeated calls do nothing.
            bannerView.destroy();
            bannerView.setEventListener(null);
            bannerView = null;
        }
    }

    @VisibleForTesting
    static final class MrecListener extends AdCallbackListener<UnifiedMrecCallback> {

        MrecListener(UnifiedMrecCallback unifiedMrecCallback) {
            super(unifiedMrecCallback);
        }

        @Override
        public final void onAdLoaded(@NonNull BannerView view) {
            // Unlike the banner listener, no size is passed along with the view.
            callback.onAdLoaded(view);
        }
    }
}
