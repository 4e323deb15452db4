/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import com.appodeal.ads.Native;

public interface UnifiedNativeParams extends UnifiedAdParams {
    int getAdCountToLoad();

    Native.MediaAssetType getMediaAssetType();

    Native.NativeAdType getNativeAdType();
}
