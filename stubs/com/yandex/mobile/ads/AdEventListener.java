/* Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt): only the members the project calls. */
package com.yandex.mobile.ads;

public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdLeftApplication();
}
