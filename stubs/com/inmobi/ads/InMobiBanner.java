/* Stand-in for the InMobi SDK (an ad service, not rebuilt): only the members the project calls. */
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

/** A placement id other than 0 loads on the main looper: a grey placeholder with the word "Ad". */
public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Ignored here, so this banner never refreshes, while the SDK's banner can refresh itself.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    /**
     * Extras are dropped here.
     */
    public void setExtras(Map<String, String> extras) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Drops the listener and the ad, so nothing is reported after it. */
    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == 0) {
                listener.onAdLoadFailed(this, InMobiAdRequestStatus.noPlacement());
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdLoadSucceeded(this);
        });
    }
}
