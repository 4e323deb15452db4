/*
 * Wraps an InMobi interstitial for the unified interstitial interface. load creates the
 * InMobiInterstitial with an InterstitialListener bound at construction, sets the default extras
 * and requests an ad. The listener later reports load success or failure, display, display
 * failure, click and dismissal to the callback. show displays only a ready interstitial and
 * otherwise reports a show failure. onDestroy only drops the reference without calling into the
 * SDK.
 */
package com.appodeal.ads.adapters.inmobi.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public final class InmobiInterstitial extends UnifiedInterstitial {

    /**
     * Package-visible for tests; null before load and after onDestroy.
     */
    @VisibleForTesting
    InMobiInterstitial interstitial;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull Object networkParams,
                     @NonNull UnifiedAdCallback adCallback) throws Exception {
        InmobiNetwork.InmobiParams inmobiParams = (InmobiNetwork.InmobiParams) networkParams;
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;
        // The listener goes into the constructor, so every SDK event from this request reaches the
        // callback passed to this load.
        interstitial = new InMobiInterstitial(activity, inmobiParams.placementId,
                new InterstitialListener(callback));
        interstitial.setExtras(InmobiNetwork.InmobiParams.DEFAULT_KEYS);
        interstitial.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;
        // isReady gates show: a call before the load callback, or after onDestroy, goes to
        // onAdShowFailed instead.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            // Only the field is cleared, so any later show reports failure through the null check.
            interstitial = null;
        }
    }

    @VisibleForTesting
    static final class InterstitialListener extends InterstitialAdEventListener {
        private final UnifiedInterstitialCallback callback;

        InterstitialListener(@NonNull UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
            callback.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus adRequestStatus) {
            if (adRequestStatus != null) {
                callback.printError(adRequestStatus.getMessage(), adRequestStatus.getStatusCode());
            }
            // Every SDK failure maps to NoFill, whatever the status code.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
            // Display marks the ad as shown; show failures can come from show itself or from
            // onAdDisplayFailed below when the SDK cannot display a ready ad.
            callback.onAdShown();
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
            callback.onAdShowFailed();
        }

        @Override
        public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            callback.onAdClicked();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            // Dismissal is what the unified callback treats as the close of the interstitial.
            callback.onAdClosed();
        }
    }
}
