/*
 * Forwards IronSource demand-only interstitial events for one IronSourceVideoAd to its unified
 * video callback, and reads the owner's loaded and failed flags to classify ready events. A late
 * ready, a load failure, a close or a show failure removes the instance's listener from
 * IronSourceNetwork and releases the shared loading flag. Opened and clicked events pass straight
 * through, and no handler checks the instance id.
 */
package com.appodeal.ads.adapters.ironsource.video;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

final class IronSourceVideoListener implements ISDemandOnlyInterstitialListener {

    @NonNull
    private final UnifiedVideoCallback callback;
    @NonNull
    private final IronSourceVideoAd owner;

    IronSourceVideoListener(@NonNull IronSourceVideoAd owner, @NonNull UnifiedVideoCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        // A load result after the ad already finished loading or failing releases the instance
        if (!owner.loaded && !owner.failed) {
            // A ready event while neither flag is set is the real load result.
            callback.onAdLoaded();
        } else {
            IronSourceNetwork.removeInterstitialListener(instanceId);
            IronSourceNetwork.setInterstitialLoading(false);
            // After a failure nothing more is reported; after a load, a late ready event is
            // reported as expiry.
            if (owner.loaded) {
                callback.onAdExpired();
            }
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        // The owner flags are not checked here, so a failure that arrives after a reported load is
        // still passed on as a load failure.
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.resetInterstitialLoading();
        if (error != null) {
            callback.printError(error.getErrorMessage(), error.getErrorCode());
            callback.onAdLoadFailed(IronSourceNetwork.mapError(error.getErrorCode()));
        } else {
            // With no error object the failure carries no mapped reason.
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        callback.onAdShown();
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        // A close ends this instance's use: its listener is removed and the loading flag cleared
        // before the close is reported.
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);
        callback.onAdClosed();
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);
        if (error != null) {
            callback.printError(error.getErrorMessage(), error.getErrorCode());
        }
        callback.onAdShowFailed();
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        callback.onAdClicked();
    }
}
