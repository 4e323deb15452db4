/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.app.Activity;

public abstract class UnifiedFullscreenAd<NetworkParams> extends UnifiedAd<NetworkParams> {
    public abstract void show(Activity activity, UnifiedFullscreenAdCallback callback);
}
