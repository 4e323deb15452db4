package com.appodeal.ads.adapters.ironsource.rewarded;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.ironsource.mediationsdk.g.h;

/**
 * Relays events for one instanceId to one callback. Events carrying another id are ignored, and
 * TextUtils.equals treats two nulls as equal.
 */
final class IronSourceRewardedListener implements h {

    @NonNull
    private final UnifiedRewardedCallback callback;
    @NonNull
    private final String instanceId;

    // Once the ad has been reported as loaded, any further load result means it expired
    private boolean loaded;

    /**
     * Passing true means the ad was already reported loaded before registration, so the first load
     * result then counts as expiry.
     */
    IronSourceRewardedListener(@NonNull String instanceId, @NonNull UnifiedRewardedCallback callback, boolean loaded) {
        this.instanceId = instanceId;
        this.callback = callback;
        this.loaded = loaded;

    }

    @Override
    public void a(String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdShown();
        }
    }

    @Override
    public void b(String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdClosed();
        }
    }

    @Override
    public void c(String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            if (loaded) {
                callback.onAdExpired();
            } else {
                loaded = true;
                callback.onAdLoaded();
            }
        }
    }

    @Override
    public void a(String oId, com.ironsource.mediationsdk.d.b_2 oError) {
        // A failure after a successful load is reported as expiry, not as a load failure.
        if (TextUtils.equals(oId, instanceId)) {
            if (loaded) {
                callback.onAdExpired();
            } else {
                if (oError != null) {
                    // Both error fields are logged before mapping. A null error still fails the
                    // load, with no mapped reason.
                    callback.printError(oError.a, oError.b);
                    callback.onAdLoadFailed(IronSourceNetwork.mapError(oError.b));
                } else {
                    callback.onAdLoadFailed(null);
                }
            }
        }
    }

    @Override
    public void d(String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdFinished();
        }

    }

    @Override
    public void b(String instanceId, com.ironsource.mediationsdk.d.b_2 oError) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            if (oError != null) {
                callback.printError(oError.a, oError.b);
            }
            // Show failure is reported whether or not an error object came with it.
            callback.onAdShowFailed();
        }
    }

    @Override
    public void e(String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdClicked();
        }
    }
}
