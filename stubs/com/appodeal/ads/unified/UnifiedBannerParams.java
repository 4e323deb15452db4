/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.content.Context;

public interface UnifiedBannerParams extends UnifiedAdParams {
    boolean useSmartBanners(Context context);

    boolean needLeaderBoard(Context context);

    int getMaxWidth(Context context);

    int getMaxHeight(Context context);
}
