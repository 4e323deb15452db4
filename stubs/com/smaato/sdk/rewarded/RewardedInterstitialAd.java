/* Stand-in for the Smaato SDK (an ad service, not rebuilt): only the members the project calls. */
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

/** Shows once: started, rewarded, then closed. */
public class RewardedInterstitialAd {
    private final EventListener listener;
    private boolean available = true;

    RewardedInterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public boolean isAvailableForPresentation() {
        return available;
    }

    /**
     * Rewards at once; the Smaato SDK rewards only after the video plays.
     */
    public void showAd() {
        available = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdStarted(this);
            listener.onAdReward(this);
            listener.onAdClosed(this);
        });
    }
}
