/*
 * Adapts an Ogury PresageOptinVideo to the Appodeal UnifiedRewarded contract. load requires an ad
 * unit id, builds the opt-in video with it, attaches a RewardedListener that forwards SDK events
 * to the rewarded callback, and starts loading. show plays the stored ad only if the SDK reports
 * it loaded. onDestroy drops the reference, so later shows fail through onAdShowFailed.
 */
package com.appodeal.ads.adapters.ogury.rewarded;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ogury.OguryNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

public final class OguryRewarded extends UnifiedRewarded {

    private PresageOptinVideo ad;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull Object networkParams,
                     @NonNull UnifiedAdCallback adCallback) throws Exception {
        OguryNetwork.AdParams oguryParams = (OguryNetwork.AdParams) networkParams;
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) adCallback;

        // A null or empty ad unit id ends the load at once with IncorrectAdunit. Because of the
        // return, no SDK object is created and no listener is attached for this call.
        if (TextUtils.isEmpty(oguryParams.adUnitId)) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }

        ad = new PresageOptinVideo(activity, new AdConfig(oguryParams.adUnitId));
        ad.setOptinVideoCallback(new RewardedListener(callback));
        ad.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) adCallback;
        // This covers three cases: load never ran, load stopped on a bad ad unit id, or onDestroy
        // cleared the field. Each of them, like an ad still loading, ends in onAdShowFailed.
        if (ad != null && ad.isLoaded()) {
            ad.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        ad = null;
    }

    /**
     * Translates opt-in video events into rewarded callback calls; both no-ad events map to a
     * NoFill load failure.
     */
    @VisibleForTesting
    static final class RewardedListener implements PresageOptinVideoCallback {

        private final UnifiedRewardedCallback callback;

        RewardedListener(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        /**
         * Availability alone reports nothing; load success arrives only through onAdLoaded.
         */
        @Override
        public void onAdAvailable() {
        }

        @Override
        public void onAdNotAvailable() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdNotLoaded() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed() {
            callback.onAdShown();
        }

        @Override
        public void onAdRewarded(RewardItem rewardItem) {
            // The RewardItem is ignored, so the reward is reported only as onAdFinished, with no
            // amount or type passed on.
            callback.onAdFinished();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdError(int errorCode) {
            // The code is logged with its message before routing, so the expired and the failed
            // branches both keep it.
            callback.printError(OguryNetwork.errorMessage(errorCode), errorCode);
            // Error code 4 is reported as an expired ad
            if (errorCode == 4) {
                callback.onAdExpired();
            } else {
                callback.onAdLoadFailed(OguryNetwork.loadingError(errorCode));
            }
        }
    }
}
