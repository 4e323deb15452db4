/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.CustomParams;

/** Slot 0 is no slot and answers no ad; show answers displayed, video completed, dismissed. */
public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CustomParams customParams = new CustomParams();
    private final int slotId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            loaded = slotId != 0;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onLoad(this);
            } else {
                listener.onNoAd("No ad", this);
            }
        });
    }

    /**
     * Nothing is drawn here: once the ad has loaded, the display, video-completed and dismiss
     * callbacks all run at once, even for an ad with no video, where myTarget shows a full-screen
     * ad.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.onDisplay(this);
                listener.onVideoCompleted(this);
                listener.onDismiss(this);
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);
    }
}
