/*
 * Passed to a Unity Ads BannerView as its listener. Load, click and load failure go to the banner
 * callback, and no other event is reported.
 */
package com.appodeal.ads.adapters.unityads.banner;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Maps a Unity Ads banner's events onto the banner callback, with the size the banner was asked
 * for.
 */
final class UnityAdsBannerListener implements BannerView.IListener {

    private final UnifiedBannerCallback callback;

    UnityAdsBannerListener(@NonNull UnifiedBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBannerLoaded(BannerView view) {
        // The BannerView itself is handed over as the ad, together with its size's width and
        // height, so the host places this view directly.
        callback.onAdLoaded(view, view.getSize().getWidth(), view.getSize().getHeight());
    }

    @Override
    public void onBannerClick(BannerView view) {
        callback.onAdClicked();
    }

    @Override
    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
        callback.printError(errorInfo.errorMessage, null);
        // Every load failure counts as NoFill; only the message is printed, with no code.
        callback.onAdLoadFailed(LoadingError.NoFill);
    }
}
