/* Stand-in for the com.meldezo.sdk ad exchange (an ad service, not rebuilt): only the members the project calls. */
package com.meldezo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** Loads the request's first ad unit on the main looper as a native ad; no unit is no fill. */
public class NativeAd {
    public void loadAd(Activity activity, String url, List<JSONObject> ads, Map<String, String> options,
                       long segmentId, NativeListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads.isEmpty()) {
                listener.onNativeFailedToLoad(AdError.NoFill);
            } else {
                listener.onNativeLoaded(new NativeAdObject(ads.get(0)));
            }
        });
    }

    public void destroy() {
    }

    public void trackError(int code) {
    }
}
