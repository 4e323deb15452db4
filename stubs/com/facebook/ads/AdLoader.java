/* Stand-in for Facebook Audience Network (an ad service, not rebuilt): only the members the project calls. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The load and show every stand-in ad shares: a non-empty placement answers loaded on the main
 * looper, an empty one answers no fill; a shown ad is no longer loaded.
 */
final class AdLoader {
    final Handler main = new Handler(Looper.getMainLooper());
    private final Ad ad;
    private final String placementId;
    AdListener listener;
    boolean loaded;

    AdLoader(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    void load(AdListener newListener) {
        if (newListener != null) {
            listener = newListener;
        }
        main.post(() -> {
            // Loaded whether or not a listener is set yet: the app loads its interstitial and
            // banner before (or without) setting one.
            loaded = !TextUtils.isEmpty(placementId);
            AdListener l = listener;
            if (l == null) {
                return;
            }
            if (!loaded) {
                l.onError(ad, AdError.NO_FILL);
            } else {
                l.onAdLoaded(ad);
            }
        });
    }

    boolean show(Runnable events) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        main.post(events);
        return true;
    }

    void destroy() {
        listener = null;
        loaded = false;
    }
}
