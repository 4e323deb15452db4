/* Stand-in for the com.meldezo.sdk ad exchange (an ad service, not rebuilt): only the members the project calls. */
package com.meldezo.sdk;

public interface BannerListener {
    void onBannerLoaded(BannerView bannerView);

    void onBannerFailedToLoad(AdError error);

    void onBannerExpired();

    void onBannerClicked();
}
