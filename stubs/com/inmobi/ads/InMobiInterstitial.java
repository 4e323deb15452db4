/* Stand-in for the InMobi SDK (an ad service, not rebuilt): only the members the project calls. */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

/** A placement id other than 0 loads; show answers displayed, rewards unlocked, dismissed. */
public class InMobiInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Extras are ignored here.
     */
    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        main.post(() -> {
            if (placementId == 0) {
                listener.onAdLoadFailed(this, InMobiAdRequestStatus.noPlacement());
            } else {
                ready = true;
                listener.onAdLoadSucceeded(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        main.post(() -> {
            listener.onAdDisplayed(this);
            // The rewards map is always empty here.
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
