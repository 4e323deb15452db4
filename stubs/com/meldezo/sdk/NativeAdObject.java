/* Stand-in for the com.meldezo.sdk ad exchange (an ad service, not rebuilt): only the members the project calls. */
package com.meldezo.sdk;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import java.util.List;

/** A loaded native ad: every asset is read from its ad unit; the host draws all views itself. */
public class NativeAdObject {
    private final JSONObject adUnit;

    NativeAdObject(JSONObject adUnit) {
        this.adUnit = adUnit;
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

    public String getTitle() {
        return adUnit.optString("title", null);
    }

    public String getDescription() {
        return adUnit.optString("description", null);
    }

    public String getCta() {
        return adUnit.optString("cta", null);
    }

    public String getImage() {
        return adUnit.optString("image", null);
    }

    public String getIcon() {
        return adUnit.optString("icon", null);
    }

    public double getRating() {
        return adUnit.optDouble("rating", 0);
    }

    public String getUrl() {
        return adUnit.optString("url", null);
    }

    public String getVideoTag() {
        return adUnit.optString("video_tag", null);
    }

    public String getAgeRestrictions() {
        return adUnit.optString("age_restrictions", null);
    }

    public boolean hasVideo() {
        return getVideoTag() != null;
    }

    public boolean containsVideo() {
        return hasVideo();
    }

    public View getIconView(Context context) {
        return null;
    }

    public View getMediaView(Context context) {
        return null;
    }

    public View getProviderView(Context context) {
        return null;
    }

    public void onImpression(int placementId) {
    }

    public void onAdClick() {
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterViewForInteraction() {
    }

    public void destroy() {
    }
}
