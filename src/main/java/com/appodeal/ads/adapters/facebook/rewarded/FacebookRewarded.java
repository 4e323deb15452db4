/*
 * Adapts a Facebook rewarded video ad to the unified rewarded-ad interface. load creates a
 * RewardedVideoAd for the placement and binds a RewardedListener, which later forwards the SDK's
 * load, error, impression, completion, close and click events to the unified callback. show plays
 * the ad only once it is loaded and not invalidated; otherwise it reports a show failure.
 * onDestroy detaches the listener and destroys the ad, so show must follow a successful load and
 * precede onDestroy.
 */
package com.appodeal.ads.adapters.facebook.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public final class FacebookRewarded extends UnifiedRewarded {
    private RewardedVideoAd rewardedAd;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull Object networkParams,
                     @NonNull UnifiedAdCallback adCallback) throws Exception {
        // Both casts are unchecked, so other parameter or callback types fail here with a
        // ClassCastException, which the throws clause lets propagate.
        FacebookNetwork.FacebookAdParams fbParams = (FacebookNetwork.FacebookAdParams) networkParams;
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) adCallback;
        rewardedAd = new RewardedVideoAd(activity, fbParams.placementId);
        // The listener is bound through the load config, so the load result arrives later through
        // RewardedListener, not as a return value.
        rewardedAd.loadAd(rewardedAd.buildLoadAdConfig().withAdListener(new RewardedListener(callback)).build());
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) adCallback;
        // Each check covers its own case: the field is null before load and after onDestroy,
        // isAdLoaded is false while the request is pending, and isAdInvalidated is true once the
        // SDK marks the ad unusable.
        if (rewardedAd != null && rewardedAd.isAdLoaded() && !rewardedAd.isAdInvalidated()) {
            rewardedAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) {
            // Clearing the listener first means any SDK event arriving after destroy no longer
            // reaches the callback.
            rewardedAd.setAdListener(null);
            rewardedAd.destroy();
            // With the field nulled, a later show takes the onAdShowFailed branch.
            rewardedAd = null;
        }
    }

    /**
     * Holds only the callback, with no reference to the adapter, so each SDK event maps to exactly
     * one callback method.
     */
    static final class RewardedListener implements RewardedVideoAdListener {

        private final UnifiedRewardedCallback callback;

        private RewardedListener(@NonNull UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Destroys the ad that failed, logs the message and code only when adError exists,
            // then reports a load failure built by FacebookNetwork.createLoadError from adError as
            // given, which may be null.
            if (ad != null) {
                ad.destroy();
            }
            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }
            callback.onAdLoadFailed(FacebookNetwork.createLoadError(adError));
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // The impression log, not the start of playback, is what marks the ad as shown.
            callback.onAdShown();
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Completion maps to onAdFinished, which is reported separately from the close that
            // follows.
            callback.onAdFinished();
        }

        @Override
        public void onRewardedVideoClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }
    }
}
