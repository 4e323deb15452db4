/*
 * Relays each myTarget InterstitialAd event to the Appodeal video callback given at construction,
 * one callback method per event: load, no-fill, display, click, dismiss and video completion.
 */
package com.appodeal.ads.adapters.mytarget.video;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.my.target.ads.InterstitialAd;

final class MyTargetVideoListener implements InterstitialAd.InterstitialAdListener {

    private final UnifiedVideoCallback callback;

    MyTargetVideoListener(UnifiedVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoad(@NonNull InterstitialAd ad) {
        callback.onAdLoaded();
    }

    @Override
    public final void onNoAd(@NonNull String reason, @NonNull InterstitialAd ad) {
        // The SDK's reason string is only logged; the load failure is reported with a null error
        // instead of a mapped one.
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    @Override
    public final void onDisplay(@NonNull InterstitialAd ad) {
        callback.onAdShown();
    }

    @Override
    public final void onClick(@NonNull InterstitialAd ad) {
        callback.onAdClicked();
    }

    @Override
    public final void onDismiss(@NonNull InterstitialAd ad) {
        callback.onAdClosed();
    }

    @Override
    public void onVideoCompleted(@NonNull InterstitialAd ad) {
        callback.onAdFinished();
    }
}
