/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.view.View;

public interface UnifiedBannerCallback extends UnifiedAdCallback {
    /** A width of -1 (match parent) leaves the width to the host. */
    void onAdLoaded(View view, int width, int height);
}
