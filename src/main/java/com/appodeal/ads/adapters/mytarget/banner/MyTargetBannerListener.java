/*
 * Passes myTarget banner load, failure and click events to one unified banner callback, using a
 * height fixed when the listener is made.
 */
package com.appodeal.ads.adapters.mytarget.banner;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.my.target.ads.MyTargetView;

/**
 * Maps myTarget banner events onto the unified banner callback.
 */
final class MyTargetBannerListener implements MyTargetView.MyTargetViewListener {

    /**
     * Both fields are set only in the constructor and never reassigned.
     */
    private UnifiedBannerCallback callback;
    private int height;

    MyTargetBannerListener(UnifiedBannerCallback callback, int height) {
        this.callback = callback;
        this.height = height;
    }

    @Override
    public void onLoad(@NonNull MyTargetView myTargetView) {
        // Reports the height chosen at load time along with the view.
        callback.onAdLoaded(myTargetView, -1, height);
    }

    @Override
    public void onNoAd(@NonNull String reason, @NonNull MyTargetView myTargetView) {
        // The myTarget reason is only logged. The failure itself carries a null error.
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    /**
     * Impressions are not reported from this listener.
     */
    @Override
    public void onShow(@NonNull MyTargetView myTargetView) {

    }

    @Override
    public void onClick(@NonNull MyTargetView myTargetView) {
        // Each click is passed straight through, and repeated clicks are not filtered.
        callback.onAdClicked();
    }
}
