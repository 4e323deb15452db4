/* Stand-in for the StartApp SDK (an ad service, not rebuilt): only the members the project calls. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * A request with an ad tag loads on the main looper, one without fails; show answers displayed,
 * video completed (video modes), then hidden.
 */
public class StartAppAd extends Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private VideoListener videoListener;
    private AdMode mode;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean loadAd(AdMode mode, AdPreferences preferences, AdEventListener listener) {
        this.mode = mode;
        main.post(() -> {
            ready = !TextUtils.isEmpty(preferences.getAdTag());
            if (ready) {
                listener.onReceiveAd(this);
            } else {
                errorMessage = "No ad tag";
                listener.onFailedToReceiveAd(this);
            }
        });
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Posts displayed, video completed and hidden at once, never a click, while the StartApp SDK
     * shows a full-screen ad until the user closes it.
     */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            return false;
        }
        ready = false;
        main.post(() -> {
            listener.adDisplayed(this);
            if (mode != AdMode.FULLPAGE && videoListener != null) {
                videoListener.onVideoCompleted();
            }
            listener.adHidden(this);
        });
        return true;
    }

    public enum AdMode { FULLPAGE, VIDEO, REWARDED_VIDEO }
}
