/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.app.Activity;

public abstract class UnifiedMrec<NetworkParams> extends UnifiedAd<NetworkParams> {
    @Override
    public void load(Activity activity, UnifiedAdParams adParams, NetworkParams networkParams,
                     UnifiedAdCallback callback) throws Exception {
        load(activity, adParams, networkParams, (UnifiedMrecCallback) callback);
    }

    public void load(Activity activity, UnifiedAdParams adParams, NetworkParams networkParams,
                     UnifiedMrecCallback callback) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " overrides no load");
    }
}
