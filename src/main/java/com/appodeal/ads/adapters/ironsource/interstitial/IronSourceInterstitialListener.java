/*
 * Forwards IronSource demand-only interstitial events for one adapter to its Appodeal callback.
 * Closing, show failure, load failure and a late ready event each remove the instance's listener
 * and release the shared loading state in IronSourceNetwork. The adapter's loaded and failed flags
 * decide whether a ready event is the first one for this ad.
 */
package com.appodeal.ads.adapters.ironsource.interstitial;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

final class IronSourceInterstitialListener implements ISDemandOnlyInterstitialListener {

    @NonNull
    private final IronSourceInterstitialAdapter interstitial;

    @NonNull
    private final UnifiedInterstitialCallback callback;

    IronSourceInterstitialListener(@NonNull IronSourceInterstitialAdapter interstitial, @NonNull UnifiedInterstitialCallback callback) {
        this.interstitial = interstitial;
        this.callback = callback;
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        // With neither flag set, this ad has not finished loading yet, so the ready event is its
        // load result.
        if (!interstitial.loaded && !interstitial.failed) {
            callback.onAdLoaded();
        } else {
            // A ready event after this ad already finished loading: release the instance
            IronSourceNetwork.removeInterstitialListener(instanceId);
            IronSourceNetwork.setInterstitialLoading(false);
            // If the earlier load succeeded, that ad is reported expired; if it had failed,
            // nothing more is reported.
            if (interstitial.loaded) {
                callback.onAdExpired();
            }
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
        IronSourceNetwork.removeInterstitialListener(instanceId);
        // Unlike the other release paths, a load failure goes through resetInterstitialLoading
        // instead of clearing the loading flag directly.
        IronSourceNetwork.resetInterstitialLoading();

        // With an error, its message and code are logged and the code is mapped to a LoadingError;
        // without one, the failure is reported as null.
        if (ironSourceError != null) {
            callback.printError(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode());
            callback.onAdLoadFailed(IronSourceNetwork.mapError(ironSourceError.getErrorCode()));
        } else {
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        // IronSource's opened event is what marks the ad as shown.
        callback.onAdShown();
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);
        callback.onAdClosed();
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);
        // The error is logged only when present, but the show failure is reported in either case.
        if (ironSourceError != null) {
            callback.printError(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode());
        }
        callback.onAdShowFailed();
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        callback.onAdClicked();
    }
}
