/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads;

public final class Native {
    private Native() {
    }

    public enum NativeAdType { Auto, NoVideo, Video }

    public enum MediaAssetType { ALL, ICON, IMAGE }
}
