/*
 * Forwards IronSource demand-only rewarded video events to a unified rewarded callback, and drops
 * any event whose instance id differs from the one it was built with. Load results go through the
 * loaded flag: before a load has been reported, a success or failure becomes the load outcome, and
 * after it any load result becomes expiry. Show-side events pass straight through, with SDK errors
 * printed before a show failure is reported.
 */
package com.appodeal.ads.adapters.ironsource.rewarded;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

final class IronSourceRewardedListener implements ISDemandOnlyRewardedVideoListener {

    @NonNull
    private final UnifiedRewardedCallback callback;
    @NonNull
    private final String instanceId;

    // Once the ad has been reported as loaded, any further load result means it expired
    private boolean loaded;

    /**
     * loaded starts true when the SDK already had the video at load time, so even the first load
     * callback then means expiry.
     */
    IronSourceRewardedListener(@NonNull String instanceId, @NonNull UnifiedRewardedCallback callback, boolean loaded) {
        this.instanceId = instanceId;
        this.callback = callback;
        this.loaded = loaded;

    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        // TextUtils.equals counts two nulls as equal and a null against a non-null id as
        // different.
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdShown();
        }
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            // Example: built with loaded=false, the first success sets loaded and calls
            // onAdLoaded, and a second success then calls onAdExpired.
            if (loaded) {
                callback.onAdExpired();
            } else {
                loaded = true;
                callback.onAdLoaded();
            }
        }
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            // A failure after a reported load means the ready video is gone, so it becomes expiry
            // instead of a load failure; loaded stays true.
            if (loaded) {
                callback.onAdExpired();
            } else {
                // Without an error object there is no code to map, so the failure is reported with
                // a null reason.
                if (error != null) {
                    callback.printError(error.getErrorMessage(), error.getErrorCode());
                    callback.onAdLoadFailed(IronSourceNetwork.mapError(error.getErrorCode()));
                } else {
                    callback.onAdLoadFailed(null);
                }
            }
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            // The reward event is forwarded as onAdFinished, with no reward amount or name
            // attached.
            callback.onAdFinished();
        }

    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            if (error != null) {
                callback.printError(error.getErrorMessage(), error.getErrorCode());
            }
            // The show failure is reported whether or not error is null; only the print step
            // depends on it.
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdClicked();
        }
    }
}
