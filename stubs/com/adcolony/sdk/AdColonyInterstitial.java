/* Stand-in for the AdColony SDK (an ad service, not rebuilt): only the members the project calls. */
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

/** show answers opened, the zone's reward (to the reward listener), then closed. */
public class AdColonyInterstitial {
    private final String zoneId;
    private AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    public AdColonyInterstitialListener getListener() {
        return listener;
    }

    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return shown;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onOpened(this);
            }
            AdColonyRewardListener rewardListener = AdColony.getRewardListener();
            if (rewardListener != null) {
                // Every show earns a successful reward for its zone here; the real SDK rewards
                // only zones set up for rewards.
                rewardListener.onReward(new AdColonyReward(zoneId, true));
            }
            if (listener != null) {
                listener.onClosed(this);
            }
        });
        return true;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
