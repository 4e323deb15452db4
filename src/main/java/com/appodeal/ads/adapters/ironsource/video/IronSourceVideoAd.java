/*
 * Adapts an IronSource demand-only interstitial instance as a unified video ad, coordinating
 * through static state in IronSourceNetwork: the instance list, a per-instance interstitial
 * listener and a shared loading flag. load registers instances from the params' JSON and goes on
 * only for an available instance. In that case it reports loaded at once if the SDK is ready, or
 * else sets the loading flag and starts an SDK load. The loaded and failed flags let the listener
 * tell a fresh load result from a late one.
 */
package com.appodeal.ads.adapters.ironsource.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.ironsource.mediationsdk.IronSource;

public final class IronSourceVideoAd extends UnifiedVideo<IronSourceNetwork.IronSourceParams> {

    private String instanceId;
    /**
     * Package-visible so IronSourceVideoListener can read them; in this class they are written
     * only by the onLoaded and onError overrides.
     */
    boolean loaded = false;
    boolean failed = false;

    @Override
    public void onDestroy() {
    }

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull IronSourceNetwork.IronSourceParams params,
                     @NonNull UnifiedVideoCallback callback) throws Exception {
        instanceId = params.instanceId;
        // optJSONArray gives null when the instances key is missing or is not an array.
        IronSourceNetwork.addInstances(params.jsonData.optJSONArray("instances"));
        if (IronSourceNetwork.isInstanceAvailable(instanceId)) {
            IronSourceVideoListener videoListener = new IronSourceVideoListener(this, callback);
            IronSourceNetwork.setInterstitialListener(instanceId, videoListener);
            if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
                callback.onAdLoaded();
            } else {
                IronSourceNetwork.setInterstitialLoading(true);
                IronSource.loadISDemandOnlyInterstitial(instanceId);
            }
        } else if (IronSourceNetwork.isInterstitialLoading()) {
            callback.onAdLoadFailed(LoadingError.Canceled);
        } else {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        }

    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
            IronSource.showISDemandOnlyInterstitial(instanceId);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onLoaded() {
        // Runs the base handling, then marks the ad loaded so that a later ready event from the
        // SDK is treated as expiry.
        super.onLoaded();
        loaded = true;
    }

    /**
     * Marks the ad failed after the base handling, so a late ready event only releases the
     * instance and reports nothing.
     */
    @Override
    public void onError(LoadingError error) {
        super.onError(error);
        failed = true;
    }
}
