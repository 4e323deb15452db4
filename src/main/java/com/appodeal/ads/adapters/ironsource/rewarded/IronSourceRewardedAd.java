/*
 * Adapts an IronSource demand-only rewarded video instance to the unified rewarded interface. load
 * stores the instance id, installs a new listener for it, and then either reports the ad loaded at
 * once or asks the SDK to load it. show checks availability again for the stored id, so load has
 * to run first; until it does, the id is null.
 */
package com.appodeal.ads.adapters.ironsource.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.ironsource.mediationsdk.IronSource;

public final class IronSourceRewardedAd extends UnifiedRewarded<IronSourceNetwork.IronSourceParams> {

    private String instanceId;

    @Override
    public void onDestroy() {

    }

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull IronSourceNetwork.IronSourceParams params,
                     @NonNull UnifiedRewardedCallback callback) throws Exception {
        instanceId = params.instanceId;

        // Readiness is sampled before the listener is built and is passed into it. If the video
        // was already ready, a later SDK load result is then reported as expiry rather than as a
        // second load.
        boolean rewardedVideoReady = IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId);

        // The listener passed here ignores SDK callbacks whose instance id differs from this one.
        IronSource.setISDemandOnlyRewardedVideoListener(
                new IronSourceRewardedListener(instanceId, callback, rewardedVideoReady));

        if (rewardedVideoReady) {
            callback.onAdLoaded();
        } else {
            IronSource.loadISDemandOnlyRewardedVideo(instanceId);
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // Checked again at show time; when false, the show fails without calling
        // showISDemandOnlyRewardedVideo.
        if (IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
            IronSource.showISDemandOnlyRewardedVideo(instanceId);
        } else {
            callback.onAdShowFailed();
        }
    }
}
