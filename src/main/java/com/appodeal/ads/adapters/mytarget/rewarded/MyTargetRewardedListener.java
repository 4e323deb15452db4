/*
 * Maps InterstitialAd events onto UnifiedRewardedCallback calls one to one: load, no-fill,
 * display, dismiss, click and video completion each produce exactly one callback call.
 */
package com.appodeal.ads.adapters.mytarget.rewarded;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.my.target.ads.InterstitialAd;

final class MyTargetRewardedListener implements InterstitialAd.InterstitialAdListener {

    private UnifiedRewardedCallback callback;

    MyTargetRewardedListener(UnifiedRewardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(@NonNull InterstitialAd ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onNoAd(@NonNull String reason, @NonNull InterstitialAd ad) {
        callback.printError(reason, null);
        // The reason is only logged, and the failure is reported without a LoadingError value.
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onDisplay(@NonNull InterstitialAd ad) {
        // Display is reported as shown.
        callback.onAdShown();
    }

    @Override
    public void onDismiss(@NonNull InterstitialAd ad) {
        // Dismissal is reported as closed.
        callback.onAdClosed();
    }

    @Override
    public void onClick(@NonNull InterstitialAd ad) {
        callback.onAdClicked();
    }

    @Override
    public void onVideoCompleted(@NonNull InterstitialAd ad) {
        // Video completion is reported as onAdFinished, separate from onAdClosed, so a fully
        // watched ad produces both calls.
        callback.onAdFinished();
    }
}
