/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.app.Activity;

public abstract class UnifiedVideo<NetworkParams> extends UnifiedFullscreenAd<NetworkParams> {
    @Override
    public void load(Activity activity, UnifiedAdParams adParams, NetworkParams networkParams,
                     UnifiedAdCallback callback) throws Exception {
        load(activity, adParams, networkParams, (UnifiedVideoCallback) callback);
    }

    public void load(Activity activity, UnifiedAdParams adParams, NetworkParams networkParams,
                     UnifiedVideoCallback callback) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " overrides no load");
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        show(activity, (UnifiedVideoCallback) callback);
    }

    /**
     * An adapter that overrides no show gets onAdShowFailed in this stub, while in the Appodeal
     * SDK show is abstract and must be overridden.
     */
    public void show(Activity activity, UnifiedVideoCallback callback) {
        callback.onAdShowFailed();
    }
}
