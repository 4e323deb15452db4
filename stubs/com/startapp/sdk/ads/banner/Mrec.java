/* Stand-in for the StartApp SDK (an ad service, not rebuilt): only the members the project calls. */
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.startapp.sdk.adsbase.model.AdPreferences;

/** A 300x250 placeholder with the word "Ad"; a request with an ad tag loads on the main looper, one without fails. */
public class Mrec extends TextView {
    private final AdPreferences preferences;
    private final BannerListener listener;

    public Mrec(Activity activity, AdPreferences preferences, BannerListener listener) {
        super(activity);
        this.preferences = preferences;
        this.listener = listener;
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Any request with an ad tag fills here, while the StartApp SDK's request can fail for lack of
     * an ad.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(preferences.getAdTag())) {
                listener.onFailedToReceiveAd(this);
            } else {
                listener.onReceiveAd(this);
            }
        });
    }
}
