/* Stand-in for the com.meldezo.sdk ad exchange (an ad service, not rebuilt): only the members the project calls. */
package com.meldezo.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.List;

/**
 * Loads the request's first ad unit on the main looper (no unit is no fill) and shows it as a grey
 * placeholder with the word "Ad".
 */
public class BannerView extends FrameLayout {
    private JSONObject adUnit = new JSONObject();
    private int bannerHeight = 50;

    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(String url, List<JSONObject> ads, long segmentId, BannerListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads.isEmpty()) {
                listener.onBannerFailedToLoad(AdError.NoFill);
                return;
            }
            adUnit = ads.get(0);
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onBannerLoaded(this);
        });
    }

    public void destroy() {
        removeAllViews();
    }

    public void trackImpression(int placementId) {
    }

    public void trackError(int code) {
    }

    public String getDemandSource() {
        return adUnit.optString("demand_source", null);
    }

    public double getEcpm() {
        return adUnit.optDouble("ecpm", 0);
    }

    public String getAdId() {
        return adUnit.optString("id", null);
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }
}
