/*
 * Adapts an InMobi interstitial object to the unified video-ad contract. load creates the
 * interstitial with a listener that relays InMobi events to the video callback. show plays the ad
 * only when it reports ready, and onDestroy clears the reference. load and show share the
 * interstitial field, so show depends on an earlier successful load. Unlike the rewarded adapter,
 * the listener has no reward handler, so no finished event is reported.
 */
package com.appodeal.ads.adapters.inmobi.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public final class InmobiVideoAd extends UnifiedVideo<InmobiNetwork.InmobiParams> {

    /**
     * Written by load and nulled by onDestroy. A show outside that window reports a show failure.
     */
    @VisibleForTesting
    InMobiInterstitial interstitial;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams params,
                     @NonNull InmobiNetwork.InmobiParams adParams,
                     @NonNull UnifiedAdCallback callback) throws Exception {
        // Requires a video callback. A different callback type makes load throw
        // ClassCastException.
        UnifiedVideoCallback unifiedCallback = (UnifiedVideoCallback) callback;
        interstitial = new InMobiInterstitial(activity, adParams.placementId, new VideoEventListener(unifiedCallback));
        // Extras go on before load() so the request carries them.
        interstitial.setExtras(InmobiNetwork.InmobiParams.DEFAULT_KEYS);
        interstitial.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedVideoCallback unifiedCallback = (UnifiedVideoCallback) callback;
        // Fails the show instead of calling show() when nothing was loaded, the object was
        // destroyed, or InMobi is not ready yet.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
        } else {
        unifiedCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            // Drops the reference only; the InMobi object gets no destroy call here.
            interstitial = null;
        }
    }

    @VisibleForTesting
    static final class VideoEventListener extends InterstitialAdEventListener {

        private final UnifiedVideoCallback callback;

        VideoEventListener(@NonNull UnifiedVideoCallback callback) {this.callback = callback;}

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
            callback.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
            // A null status skips the detail log, but the failure is still reported below.
            if (inMobiAdRequestStatus != null) {
                callback.printError(inMobiAdRequestStatus.getMessage(), inMobiAdRequestStatus.getStatusCode());
            }
            // All load failures are reported as NoFill, with no mapping of InMobi status codes.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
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
            // Dismissal maps to onAdClosed. Because there is no reward handler, a video closes
            // without an onAdFinished call.
            callback.onAdClosed();
        }
    }
}
