/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.LoadingError;

/**
 * One ad of one network as the host drives it: load, the hooks below as the ad's life goes on,
 * then onDestroy. The host calls load (and show) through this raw type with a UnifiedAdCallback
 * (UnifiedFullscreenAdCallback); each ad type hands them on to typed overloads that an adapter
 * may override instead.
 */
public abstract class UnifiedAd<NetworkParams> {
    public abstract void load(Activity activity, UnifiedAdParams adParams, NetworkParams networkParams,
                              UnifiedAdCallback callback) throws Exception;

    public abstract void onDestroy();

    /** The host took the load as a success. */
    public void onLoaded() {
    }

    /** The load failed or the host timed it out. */
    public void onError(LoadingError error) {
    }

    /** The ad is on screen. */
    public void onShow() {
    }

    /** The host counted an impression. */
    public void onImpression() {
    }
}
