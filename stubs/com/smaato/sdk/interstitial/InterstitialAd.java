/* Stand-in for the Smaato SDK (an ad service, not rebuilt): only the members the project calls. */
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Shows once: opened, then closed; on a finishing activity it answers an internal error. */
public class InterstitialAd {
    private final EventListener listener;
    private boolean available = true;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public boolean isAvailableForPresentation() {
        return available;
    }

    /**
     * Opens then closes at once; the Smaato SDK's ad stays until the user closes it.
     */
    public void showAd(Activity activity) {
        available = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                listener.onAdError(this, InterstitialError.INTERNAL_ERROR);
                return;
            }
            listener.onAdOpened(this);
            listener.onAdClosed(this);
        });
    }
}
