/* Stand-in for the Smaato SDK (an ad service, not rebuilt): only the members the project calls. */
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** An ad space loads on the main looper; an empty one answers an invalid request. */
public final class RewardedInterstitial {

    private RewardedInterstitial() {
    }

    public static void setMediationNetworkName(String name) {
    }

    public static void setMediationNetworkSDKVersion(String version) {
    }

    public static void setMediationAdapterVersion(String version) {
    }

    /**
     * Any non-empty ad space loads here; the Smaato SDK can fail with no ad available.
     */
    public static void loadAd(String adSpaceId, EventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adSpaceId)) {
                listener.onAdFailedToLoad(new RewardedRequestError(RewardedError.INVALID_REQUEST));
            } else {
                listener.onAdLoaded(new RewardedInterstitialAd(listener));
            }
        });
    }
}
