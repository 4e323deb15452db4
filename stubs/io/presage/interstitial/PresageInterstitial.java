/* Stand-in for the Ogury (Presage) SDK (an ad service, not rebuilt): only the members the project calls. */
package io.presage.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.presage.common.AdConfig;

/**
 * An ad unit loads on the main looper (available, then loaded); none answers error 0 (load failed).
 * show answers displayed, then closed.
 */
public final class PresageInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Context context) {
        this(context, new AdConfig(null));
    }

    public PresageInterstitial(Context context, AdConfig adConfig) {
        adUnitId = adConfig.getAdUnitId();
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        main.post(() -> {
            loaded = !TextUtils.isEmpty(adUnitId);
            if (callback == null) {
                return;
            }
            if (loaded) {
                callback.onAdAvailable();
                callback.onAdLoaded();
            } else {
                callback.onAdError(0);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is displayed here, and closed follows displayed at once, unlike Ogury, where closed
     * waits for the user to close the ad.
     */
    public void show() {
        loaded = false;
        main.post(() -> {
            if (callback != null) {
                callback.onAdDisplayed();
                callback.onAdClosed();
            }
        });
    }
}
