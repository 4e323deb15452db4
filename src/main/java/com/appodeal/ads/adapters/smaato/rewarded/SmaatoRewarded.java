/*
 * Loads and shows a Smaato rewarded interstitial for the unified rewarded flow. A single
 * RewardedListener both receives the SDK's events and holds the loaded ad. load creates it, show
 * reads its ad and sets its showRequested flag, and onDestroy clears it. Events are forwarded to
 * the callback: SDK errors become LoadingError values, or a show failure once show has been
 * requested.
 */
package com.appodeal.ads.adapters.smaato.rewarded;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.smaato.AdHolder;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;

public final class SmaatoRewarded
        extends UnifiedRewarded {

    /**
     * Null before load and after onDestroy. show treats null as having nothing to show.
     */
    @VisibleForTesting
    RewardedListener listener;

    @Override
    public final void load(@NonNull Activity activity, @NonNull UnifiedAdParams unifiedAdParams, @NonNull Object networkParams, @NonNull UnifiedAdCallback callback) throws Exception {
        SmaatoNetwork.SmaatoParams smaatoParams = (SmaatoNetwork.SmaatoParams) networkParams;
        UnifiedRewardedCallback unifiedRewardedCallback = (UnifiedRewardedCallback) callback;
        listener = new RewardedListener(unifiedRewardedCallback);
        // These are static setters, so the mediation details are set on RewardedInterstitial
        // itself, and only when a network name is given.
        if (!TextUtils.isEmpty(smaatoParams.mediationNetworkName)) {
            RewardedInterstitial.setMediationNetworkName(smaatoParams.mediationNetworkName);
            RewardedInterstitial.setMediationNetworkSDKVersion(Appodeal.getVersion());
            RewardedInterstitial.setMediationAdapterVersion(smaatoParams.mediationAdapterVersion);
        }
        RewardedInterstitial.loadAd(smaatoParams.adSpaceId, listener);
    }

    @Override
    public final void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        UnifiedRewardedCallback unifiedRewardedCallback = (UnifiedRewardedCallback) unifiedFullscreenAdCallback;
        // Show fails if load never ran, if no ad has arrived yet, or if the SDK reports that the
        // ad is not presentable.
        RewardedInterstitialAd ad = listener != null ? listener.ad : null;
        if (ad != null && ad.isAvailableForPresentation()) {
            // Set before showAd so that onAdError reports any error from this point as a show
            // failure instead of a load failure.
            listener.showRequested = true;
            // Unlike the interstitial adapter, showAd here takes no activity.
            ad.showAd();
        } else {
            unifiedRewardedCallback.onAdShowFailed();
        }
    }

    @Override
    public final void onDestroy() {
        if (listener != null) {
            // Drops the ad reference and then the listener. The SDK ad object itself is not asked
            // to release anything here.
            listener.ad = null;
            listener = null;
        }
    }

    @VisibleForTesting
    static final class RewardedListener
            extends AdHolder<RewardedInterstitialAd>
            implements EventListener {

        private final UnifiedRewardedCallback callback;

        RewardedListener(@NonNull UnifiedRewardedCallback unifiedRewardedCallback) {
            callback = unifiedRewardedCallback;
        }

        @Override
        public final void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            ad = rewardedInterstitialAd;
            callback.onAdLoaded();
        }

        @Override
        public final void onAdFailedToLoad(@NonNull RewardedRequestError rewardedRequestError) {
            // The request error is unwrapped to its RewardedError. A null request error reaches
            // reportLoadError as null and becomes NoFill.
            reportLoadError(rewardedRequestError != null ? rewardedRequestError.getRewardedError() : null);
        }

        @Override
        public final void onAdError(@NonNull RewardedInterstitialAd rewardedInterstitialAd, @NonNull RewardedError rewardedError) {
            // Once show was requested, an error counts as a show failure rather than a load failure
            if (showRequested) {
                // The error text is logged only when it is present, but the show failure is
                // reported either way.
                if (rewardedError != null) {
                    callback.printError(rewardedError.toString(), null);
                }
                callback.onAdShowFailed();
            } else {
                reportLoadError(rewardedError);
            }
        }

        @Override
        public final void onAdClosed(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            callback.onAdClosed();
        }

        @Override
        public final void onAdClicked(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            callback.onAdClicked();
        }

        @Override
        public final void onAdStarted(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            // The SDK's start event is reported to the unified callback as the ad being shown.
            callback.onAdShown();
        }

        @Override
        public final void onAdReward(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            // The reward event is reported through onAdFinished, and no reward details are passed
            // along.
            callback.onAdFinished();
        }

        @Override
        public final void onAdTTLExpired(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            callback.onAdExpired();
        }

        /**
         * Logs the error text, then maps it: NETWORK_ERROR to ConnectionError, INTERNAL_ERROR and
         * CREATIVE_RESOURCE_EXPIRED to InternalError, INVALID_REQUEST to IncorrectAdunit, and any
         * other value to NoFill. A null error is reported as NoFill without logging. For example,
         * an onAdError with INVALID_REQUEST before show was requested ends in
         * onAdLoadFailed(IncorrectAdunit).
         */
        private void reportLoadError(@Nullable RewardedError rewardedError) {
            if (rewardedError != null) {
                callback.printError(rewardedError.toString(), null);
                switch (rewardedError) {
                    case NETWORK_ERROR:
                        callback.onAdLoadFailed(LoadingError.ConnectionError);
                        break;
                    case INTERNAL_ERROR:
                    case CREATIVE_RESOURCE_EXPIRED:
                        callback.onAdLoadFailed(LoadingError.InternalError);
                        break;
                    case INVALID_REQUEST:
                        callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
                        break;
                    default:
                        callback.onAdLoadFailed(LoadingError.NoFill);
                        break;
                }
            } else {
                callback.onAdLoadFailed(LoadingError.NoFill);
            }
        }
    }
}
