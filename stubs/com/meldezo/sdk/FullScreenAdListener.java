/* Stand-in for the com.meldezo.sdk ad exchange (an ad service, not rebuilt): only the members the project calls. */
package com.meldezo.sdk;

public interface FullScreenAdListener {
    void onFullScreenAdLoaded(FullScreenAdObject adObject);

    void onFullScreenAdFailedToLoad(AdError error);

    void onFullScreenAdExpired();

    void onFullScreenAdFailedToShow(AdError error);

    void onFullScreenAdShown();

    void onFullScreenAdCompleted();

    void onFullScreenAdClicked();

    void onFullScreenAdClosed(boolean finished);

    int getPlacementId();
}
