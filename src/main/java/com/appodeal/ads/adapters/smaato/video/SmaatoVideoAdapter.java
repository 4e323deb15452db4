/*
 * Adapts a Smaato interstitial to the unified video ad type. load wraps the callback in an
 * InterstitialAdHolder and passes it to Interstitial.loadAd, show presents the ad that holder
 * exposes, and onDestroy drops both. The listener field is the only state shared by the three
 * calls, so show works only after a load whose holder has received an ad.
 */
package com.appodeal.ads.adapters.smaato.video;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.InterstitialAdHolder;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork.SmaatoParams;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;

public final class SmaatoVideoAdapter extends UnifiedVideo<SmaatoParams> {
    @VisibleForTesting
    InterstitialAdHolder listener;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull SmaatoParams params, @NonNull UnifiedVideoCallback callback) throws Exception {
        listener = new InterstitialAdHolder(callback);
        // The mediation name, SDK version and adapter version are static settings on Interstitial.
        // They are set only when a name is given, and before the load request is made.
        if (!TextUtils.isEmpty(params.mediationNetworkName)) {
            Interstitial.setMediationNetworkName(params.mediationNetworkName);
            Interstitial.setMediationNetworkSDKVersion(Appodeal.getVersion());
            Interstitial.setMediationAdapterVersion(params.mediationAdapterVersion);
        }
        Interstitial.loadAd(params.adSpaceId, listener);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        // show reports failure through its own callback in three cases: load never ran, onDestroy
        // cleared the holder, or the ad is absent or can no longer be presented.
        InterstitialAd ad = listener != null ? listener.ad : null;
        if (ad != null && ad.isAvailableForPresentation()) {
            listener.showRequested = true;
            ad.showAd(activity);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            // Clearing the ad as well as the field means a later show finds nothing to present and
            // reports failure.
            listener.ad = null;
            listener = null;
        }
    }
}
