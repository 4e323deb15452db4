package com.appodeal.ads.adapters.ironsource.video;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.ironsource.mediationsdk.g.g;

/**
 * Unlike the rewarded listener, events here are not filtered by instance id.
 */
final class IronSourceVideoListener implements g {

    @NonNull
    private final UnifiedVideoCallback callback;
    @NonNull
    private final IronSourceVideoAd owner;

    IronSourceVideoListener(@NonNull IronSourceVideoAd owner, @NonNull UnifiedVideoCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(String instanceId) {
        // A load result after the ad already finished loading or failing releases the instance
        if (!owner.loaded && !owner.failed) {
            callback.onAdLoaded();
        } else {
            IronSourceNetwork.removeInterstitialListener(instanceId);
            IronSourceNetwork.setInterstitialLoading(false);
            // Only a prior load is reported as expiry; after a prior failure the instance is
            // released silently.
            if (owner.loaded) {
                callback.onAdExpired();
            }
        }
    }

    @Override
    public void a(String instanceId, com.ironsource.mediationsdk.d.b_2 oError) {
        // Cleanup runs before the callback, so network state is already released when
        // onAdLoadFailed reacts.
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.resetInterstitialLoading();
        if (oError != null) {
            callback.printError(oError.a, oError.b);
            callback.onAdLoadFailed(IronSourceNetwork.mapError(oError.b));
        } else {
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void b(String instanceId) {
        callback.onAdShown();
    }

    @Override
    public void c(String instanceId) {
        // Closing ends this instance's cycle: the listener is removed and loading cleared, so a
        // later load must register again.
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);
        callback.onAdClosed();
    }

    @Override
    public void b(String instanceId, com.ironsource.mediationsdk.d.b_2 oError) {
        IronSourceNetwork.removeInterstitialListener(instanceId);
        // Show failure releases the instance the same way a close does.
        IronSourceNetwork.setInterstitialLoading(false);
        if (oError != null) {
            callback.printError(oError.a, oError.b);
        }
        callback.onAdShowFailed();
    }

    @Override
    public void d(String instanceId) {
        callback.onAdClicked();
    }
}
