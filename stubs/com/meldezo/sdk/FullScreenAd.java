/* Stand-in for the com.meldezo.sdk ad exchange (an ad service, not rebuilt): only the members the project calls. */
package com.meldezo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.List;

/**
 * Loads the request's first ad unit on the main looper (no unit is no fill); show answers shown,
 * then closed.
 */
public abstract class FullScreenAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private FullScreenAdObject adObject;
    private FullScreenAdListener listener;

    public void loadAd(Activity activity, String url, List<JSONObject> ads, long segmentId,
                       FullScreenAdListener listener) {
        this.listener = listener;
        main.post(() -> {
            if (ads.isEmpty()) {
                listener.onFullScreenAdFailedToLoad(AdError.NoFill);
                return;
            }
            adObject = new FullScreenAdObject() {
                @Override
                public void show(Activity activity) {
                    main.post(() -> {
                        listener.onFullScreenAdShown();
                        listener.onFullScreenAdClosed(true);
                    });
                }

                @Override
                public void destroy() {
                }
            };
            adObject.adUnit = ads.get(0);
            listener.onFullScreenAdLoaded(adObject);
        });
    }

    public void show(Activity activity) {
        if (adObject != null) {
            adObject.show(activity);
        } else if (listener != null) {
            listener.onFullScreenAdFailedToShow(AdError.RendererNotReady);
        }
    }

    public void destroy() {
        adObject = null;
    }

    public void trackError(int code) {
    }
}
