/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.app.Activity;

public abstract class UnifiedBanner<NetworkParams> extends UnifiedAd<NetworkParams> {
    private boolean refreshOnRotate;

    @Override
    public void load(Activity activity, UnifiedAdParams adParams, NetworkParams networkParams,
                     UnifiedAdCallback callback) throws Exception {
        load(activity, adParams, networkParams, (UnifiedBannerCallback) callback);
    }

    public void load(Activity activity, UnifiedAdParams adParams, NetworkParams networkParams,
                     UnifiedBannerCallback callback) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " overrides no load");
    }

    /** Asks the host to load a new banner when the screen turns. */
    public void setRefreshOnRotate(boolean refreshOnRotate) {
        this.refreshOnRotate = refreshOnRotate;
    }
}
