/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.view.View;

public interface UnifiedMrecCallback extends UnifiedAdCallback {
    void onAdLoaded(View view);
}
