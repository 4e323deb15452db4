/* Stand-in for the InMobi SDK (an ad service, not rebuilt): only the members the project calls. */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

import java.util.Map;

/** A placement id other than 0 loads a text-only native ad: a title and a call to action. */
public class InMobiNative {
    private final long placementId;
    private final NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == 0) {
                listener.onAdLoadFailed(this, InMobiAdRequestStatus.noPlacement());
            } else {
                listener.onAdLoadSucceeded(this);
            }
        });
    }

    /** The ad's extra content; this stand-in has none. */
    public JSONObject getCustomAdContent() {
        return null;
    }

    public String getAdTitle() {
        return "Ad";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAdCtaText() {
        return "Open";
    }

    public String getAdIconUrl() {
        return null;
    }

    public String getAdLandingPageUrl() {
        return null;
    }

    public float getAdRating() {
        return 0f;
    }

    /**
     * Ignores convertView, parent and width and returns plain title text, where the SDK builds the
     * ad's media view.
     */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        TextView view = new TextView(context);
        view.setText(getAdTitle());
        return view;
    }

    /**
     * Reports the click but opens no landing page.
     */
    public void reportAdClickAndOpenLandingPage() {
        listener.onAdClicked(this);
    }

    public void destroy() {
    }
}
