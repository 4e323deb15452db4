/*
 * Loads and shows IronSource demand-only interstitials by instance id. load first registers the
 * instances listed in the ad unit's JSON with IronSourceNetwork. If the instance is then
 * available, load installs an IronSourceInterstitialListener for it and either reports loaded at
 * once, when IronSource already holds a ready ad, or sets the shared loading flag and asks
 * IronSource to load, with the result arriving through the listener. show uses the instanceId
 * saved by load. The loaded and failed flags, set by onLoaded and onError, let the listener tell a
 * first ready event from a later one.
 */
package com.appodeal.ads.adapters.ironsource.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.ironsource.mediationsdk.IronSource;

import org.json.JSONArray;

public final class IronSourceInterstitialAdapter extends UnifiedInterstitial {

    /**
     * Set by load; show reads it, so show expects load to have run first.
     */
    private String instanceId;
    /**
     * Package-private so the listener in the same package can read both flags.
     */
    boolean loaded = false;
    boolean failed = false;

    @Override
    public void load(@NonNull final Activity activity, @NonNull final UnifiedAdParams adParams, @NonNull Object adUnitObject, @NonNull final UnifiedAdCallback adCallback) throws Exception {
        IronSourceNetwork.IronSourceParams adRequest = (IronSourceNetwork.IronSourceParams) adUnitObject;
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;

        instanceId = adRequest.instanceId;

        // optJSONArray yields null when the ad unit JSON has no instances key.
        JSONArray instancesArray = adRequest.jsonData.optJSONArray("instances");
        IronSourceNetwork.addInstances(instancesArray);
        // A listener is installed only for an available instance, so events for it reach this
        // adapter's callback.
        if (IronSourceNetwork.isInstanceAvailable(instanceId)) {
            IronSourceInterstitialListener listener = new IronSourceInterstitialListener(this, callback);
            IronSourceNetwork.setInterstitialListener(instanceId, listener);

            if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
                callback.onAdLoaded();
            } else {
                // This flag is cleared by the listener on close, on show failure or on a late
                // ready event. Load failures go through resetInterstitialLoading.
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
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;

        // Readiness is checked again at show time, because a loaded ad may no longer be ready by
        // then.
        if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
            IronSource.showISDemandOnlyInterstitial(instanceId);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onLoaded() {
        // super runs first, then the flag is set, so the listener sees loaded only after base
        // handling.
        super.onLoaded();
        loaded = true;
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        failed = true;
    }

    @Override
    public void onDestroy() {

    }
}
