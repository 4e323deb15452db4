/* Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt): only the members the project calls. */
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** A block id loads on the main looper, none is an invalid request; show answers shown, then dismissed. */
public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String blockId;
    private InterstitialEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            loaded = !TextUtils.isEmpty(blockId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onInterstitialLoaded();
            } else {
                listener.onInterstitialFailedToLoad(new AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid block id"));
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is displayed here, and dismissed follows shown at once, unlike Yandex Mobile Ads,
     * where dismissed waits for the user to close the ad.
     */
    public void show() {
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialShown();
                listener.onInterstitialDismissed();
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
