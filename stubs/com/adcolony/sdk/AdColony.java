/* Stand-in for the AdColony SDK (an ad service, not rebuilt): only the members the project calls. */
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** A request for a non-empty zone is filled on the main looper; an empty zone is not filled. */
public final class AdColony {
    private static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    /** The one listener every reward goes to, whichever zone earned it. */
    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        return requestInterstitial(zoneId, listener, null);
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener,
                                              AdColonyAdOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(zoneId)) {
                listener.onRequestNotFilled(new AdColonyZone());
            } else {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            }
        });
        // Always true here, and options is ignored; the real requestInterstitial returns false
        // when AdColony has not been configured.
        return true;
    }
}
