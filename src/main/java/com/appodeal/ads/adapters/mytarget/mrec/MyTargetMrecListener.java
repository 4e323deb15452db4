/*
 * Translates MyTargetView events into UnifiedMrecCallback calls: load success, no-fill and click
 * are forwarded, while show events are ignored.
 */
package com.appodeal.ads.adapters.mytarget.mrec;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.my.target.ads.MyTargetView;

final class MyTargetMrecListener implements MyTargetView.MyTargetViewListener {

    private final UnifiedMrecCallback callback;

    MyTargetMrecListener(UnifiedMrecCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(@NonNull MyTargetView view) {
        // The loaded SDK view itself is handed over as the ad to display.
        callback.onAdLoaded(view);
    }

    @Override
    public void onNoAd(@NonNull String reason, @NonNull MyTargetView view) {
        // The SDK reason is only logged through printError; the failure itself is reported without
        // a LoadingError value.
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    /**
     * Shows produce no callback.
     */
    @Override
    public void onShow(@NonNull MyTargetView view) {

    }

    @Override
    public void onClick(@NonNull MyTargetView view) {
        callback.onAdClicked();
    }
}
