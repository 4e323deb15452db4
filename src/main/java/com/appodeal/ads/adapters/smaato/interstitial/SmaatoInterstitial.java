/*
 * Loads and shows a Smaato interstitial for the unified interstitial flow. load wraps the callback
 * in an InterstitialAdHolder and passes it to the SDK's static loader, which fills the holder's
 * ad. show reads that ad back from the holder, and onDestroy drops it.
 */
package com.appodeal.ads.adapters.smaato.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.InterstitialAdHolder;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;

public final class SmaatoInterstitial
        extends UnifiedInterstitial {

    /**
     * Shared between load, show and onDestroy, and null before load and after destroy.
     */
    @VisibleForTesting
    InterstitialAdHolder adHolder;

    @Override
    public final void load(@NonNull Activity activity, @NonNull UnifiedAdParams unifiedAdParams, @NonNull Object networkParams, @NonNull UnifiedAdCallback callback) throws Exception {
        SmaatoNetwork.SmaatoParams smaatoParams = (SmaatoNetwork.SmaatoParams) networkParams;
        UnifiedInterstitialCallback unifiedInterstitialCallback = (UnifiedInterstitialCallback) callback;
        adHolder = new InterstitialAdHolder(unifiedInterstitialCallback);
        // These setters are static on Interstitial, so the mediation details are set on the SDK
        // class as a whole rather than on this one request.
        if (!TextUtils.isEmpty(smaatoParams.mediationNetworkName)) {
            Interstitial.setMediationNetworkName(smaatoParams.mediationNetworkName);
            Interstitial.setMediationNetworkSDKVersion(Appodeal.getVersion());
            Interstitial.setMediationAdapterVersion(smaatoParams.mediationAdapterVersion);
        }
        Interstitial.loadAd(smaatoParams.adSpaceId, adHolder);
    }

    @Override
    public final void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedInterstitialCallback unifiedInterstitialCallback = (UnifiedInterstitialCallback) callback;
        // Show fails when load never ran, when the ad has not arrived yet, or when the SDK reports
        // that the ad can no longer be presented.
        InterstitialAd interstitial = adHolder != null ? adHolder.ad : null;
        if (interstitial != null && interstitial.isAvailableForPresentation()) {
            // The flag is set before showAd so the holder already sees it for any event that
            // showAd triggers.
            adHolder.showRequested = true;
            interstitial.showAd(activity);
        } else {
            unifiedInterstitialCallback.onAdShowFailed();
        }
    }

    @Override
    public final void onDestroy() {
        if (adHolder != null) {
            // Only the reference to the ad is dropped. No SDK teardown call is made here.
            adHolder.ad = null;
            adHolder = null;
        }
    }
}
