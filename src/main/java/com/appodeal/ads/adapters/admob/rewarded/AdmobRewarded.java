/*
 * Loads and shows a Google Mobile Ads rewarded video through the unified rewarded contract. load
 * fetches the SDK's rewarded video instance for the activity, attaches a listener and requests an
 * ad for the ad unit id. The listener is also kept in a field so that onDestroy can check whether
 * the instance still holds it. show plays the video only once it is loaded. An earned reward is
 * reported as onAdFinished.
 */
package com.appodeal.ads.adapters.admob.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.admob.AdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class AdmobRewarded extends UnifiedRewarded {

    @Nullable
    private RewardedVideoAd rewardedVideoAd;
    @Nullable
    private RewardedListener listener;

    @Override
    public final void load(@NonNull Activity activity,
                           @NonNull UnifiedAdParams adParams,
                           @NonNull Object networkParams,
                           @NonNull UnifiedAdCallback adCallback) throws Exception {
        AdmobNetwork.AdmobParams adNetworkParams = (AdmobNetwork.AdmobParams) networkParams;
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) adCallback;

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        if (rewardedVideoAd == null) {
            // If the SDK returns no instance, the load fails at once with InternalError and no
            // listener is attached.
            callback.onAdLoadFailed(LoadingError.InternalError);
            return;
        }

        // This reference is kept for the identity check in onDestroy.
        listener = new RewardedListener(callback);

        rewardedVideoAd.setRewardedVideoAdListener(listener);
        // Unlike the interstitial, the ad unit id is passed with each request instead of being set
        // on the instance.
        rewardedVideoAd.loadAd(adNetworkParams.adUnitId, adNetworkParams.adRequest);
    }

    @Override
    public final void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) adCallback;
        // A show before load, after onDestroy or while loading reports onAdShowFailed.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public final void onDestroy() {
        if (rewardedVideoAd != null) {
            // Only detach the listener if it is still the one this adapter set
            if (listener == rewardedVideoAd.getRewardedVideoAdListener()) {
                rewardedVideoAd.setRewardedVideoAdListener(null);
                listener = null;
            }
            // The instance reference is cleared in both branches, so a later show reports failure.
            rewardedVideoAd = null;
        }
    }

    @VisibleForTesting
    static final class RewardedListener implements RewardedVideoAdListener {
        @NonNull
        private UnifiedRewardedCallback callback;

        RewardedListener(@NonNull UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onRewardedVideoAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public final void onRewardedVideoAdOpened() {
            callback.onAdShown();
        }

        @Override
        public final void onRewardedVideoStarted() {
        }

        @Override
        public final void onRewardedVideoAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public final void onRewarded(RewardItem reward) {
            // The RewardItem contents are not forwarded; only the fact that a reward was earned is
            // reported.
            callback.onAdFinished();
        }

        @Override
        public final void onRewardedVideoAdLeftApplication() {
            callback.onAdClicked();
        }

        @Override
        public final void onRewardedVideoAdFailedToLoad(int errorCode) {
            // As in the other adapters, the code is logged and then converted into a LoadingError.
            callback.printError(null, errorCode);
            callback.onAdLoadFailed(AdmobNetwork.toLoadingError(errorCode));
        }

        @Override
        public final void onRewardedVideoCompleted() {
        }
    }
}
