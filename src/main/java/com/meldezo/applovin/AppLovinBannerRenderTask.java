/*
 * Runs once after the ad has loaded. It builds a BANNER AppLovinAdView from the banner's sdk,
 * gives it the click listener and the ad, and fills the banner's FrameLayout with it. Then it
 * reports onBannerLoaded. It reads and writes the fields of the shared AppLovinBannerAd
 * (bannerView, sdk, adView, listener), and a null bannerView turns the whole run into a no-op.
 */
package com.meldezo.applovin;

import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;

/**
 * Builds, fills and attaches the AppLovin view for an ad that has already loaded.
 */
final class AppLovinBannerRenderTask implements Runnable {

    AppLovinBannerRenderTask(AppLovinBannerAd bannerAd,
                             AppLovinAdClickListener appLovinClickListener,
                             AppLovinAd ad) {
        this.bannerAd = bannerAd;
        this.clickListener = appLovinClickListener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Once destroyTask has run, no view is built and no load callback fires.
        if (bannerAd.bannerView != null) {
            // The height of 50 goes with the AppLovinAdSize.BANNER view created below.
            bannerAd.bannerView.setBannerHeight(50);
            // The view is stored on bannerAd rather than kept locally, so it stays reachable
            // through that object after run returns.
            bannerAd.adView = new AppLovinAdView(
                    bannerAd.sdk,
                    AppLovinAdSize.BANNER,
                    bannerAd.bannerView.getContext()
            );
            // The click listener and the ad are set before addView, so the view enters the layout
            // already filled.
            bannerAd.adView.setAdClickListener(clickListener);
            bannerAd.adView.renderAd(ad);
            bannerAd.bannerView.addView(bannerAd.adView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
            // Loaded is reported only after the view is attached to the banner.
            bannerAd.listener.onBannerLoaded(bannerAd.bannerView);
        }
    }

    /**
     * These are set once in the constructor; the task holds the ad until run is called.
     */
    final AppLovinBannerAd bannerAd;
    final AppLovinAdClickListener clickListener;
    final AppLovinAd ad;
}
