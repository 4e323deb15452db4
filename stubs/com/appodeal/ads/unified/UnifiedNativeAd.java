/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.content.Context;
import android.view.View;

import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;

import java.util.List;

/**
 * One loaded native ad: its assets, and the hooks the host calls while it shows the ad in a
 * NativeAdView. A network's ad overrides the hooks it needs and calls super.
 */
public abstract class UnifiedNativeAd {
    private final String title;
    private final String description;
    private final String callToAction;
    private final String mainImageUrl;
    private final String iconUrl;
    private final Float rating;
    private String clickUrl;
    private String videoUrl;
    private String vastVideoTag;
    private String ageRestriction;
    private String trackingPackage;
    private long trackingTime;
    private List<String> impressionNotifyUrls;

    protected UnifiedNativeAd(String title, String description, String callToAction, String mainImageUrl,
                              String iconUrl, Float rating) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.mainImageUrl = mainImageUrl;
        this.iconUrl = iconUrl;
        this.rating = rating;
    }

    protected void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    protected void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    protected void setVastVideoTag(String vastVideoTag) {
        this.vastVideoTag = vastVideoTag;
    }

    protected void setAgeRestriction(String ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    /** The app package a click installs, and how long after the click an install counts. */
    protected void setTrackingPackage(String trackingPackage, long trackingTime) {
        this.trackingPackage = trackingPackage;
        this.trackingTime = trackingTime;
    }

    protected void setImpressionNotifyUrls(List<String> impressionNotifyUrls) {
        this.impressionNotifyUrls = impressionNotifyUrls;
    }

    /** The assets, as the host reads them to fill its NativeAdView. */
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Float getRating() {
        return rating;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getVastVideoTag() {
        return vastVideoTag;
    }

    public List<String> getImpressionNotifyUrls() {
        return impressionNotifyUrls;
    }

    public int getAdId() {
        return hashCode();
    }

    public String getAgeRestriction() {
        return ageRestriction;
    }

    public boolean hasVideo() {
        return videoUrl != null || vastVideoTag != null;
    }

    public boolean containsVideo() {
        return hasVideo();
    }

    /** A view of the network's own for the icon, or null for the host's image of iconUrl. */
    public View obtainIconView(Context context) {
        return null;
    }

    /** A view naming the network (such as an "ad choices" mark), or null for none. */
    public View obtainProviderView(Context context) {
        return null;
    }

    /** True when the network filled the media view itself; false leaves it to the host. */
    public boolean onConfigureMediaView(NativeMediaView mediaView) {
        return false;
    }

    public void onRegisterForInteraction(NativeAdView nativeAdView) {
    }

    public void onUnregisterForInteraction() {
    }

    public void onAdImpression(View view) {
    }

    public void onAdClick(View view) {
    }

    public void onDestroy() {
    }
}
