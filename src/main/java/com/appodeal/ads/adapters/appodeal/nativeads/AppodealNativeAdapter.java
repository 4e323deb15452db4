/*
 * Turns one ad described by a JSON object in the network params into a native ad and passes it to
 * the callback within load, so no request is made here. Required fields are read with getString,
 * optional ones with UnifiedAdUtils.getStringOrNullFromJson, and NativeAdWrapper copies them,
 * together with the tracking package and time, into the UnifiedNativeAd base and its setters.
 */
package com.appodeal.ads.adapters.appodeal.nativeads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.appodeal.AppodealNativeNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;

public final class AppodealNativeAdapter extends UnifiedNative {
    @Override
    public void load(@NonNull final Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull final Object networkParams,
                     @NonNull final UnifiedAdCallback callback) throws Exception {
        // The casts assume the network params and callback have these types. A ClassCastException,
        // or a JSONException from getString when "title", "description" or "click_url" is missing,
        // leaves load through its throws clause before onAdLoaded is called.
        AppodealNativeNetwork.AdParams data = (AppodealNativeNetwork.AdParams) networkParams;
        UnifiedNativeCallback nativeCallback = (UnifiedNativeCallback) callback;
        // optDouble gives NaN when "rating" is absent or not a number. Both NaN and 0 become null
        // below: a missing rating or 0.0 gives no rating, while 4.5 is kept.
        Double rating = data.json.optDouble("rating");
        nativeCallback.onAdLoaded(
                new NativeAdWrapper(
                        data.json.getString("title"),
                        data.json.getString("description"),
                        UnifiedAdUtils.getStringOrNullFromJson(data.json, "button"),
                        UnifiedAdUtils.getStringOrNullFromJson(data.json, "image"),
                        UnifiedAdUtils.getStringOrNullFromJson(data.json, "icon"),
                        rating.isNaN() || rating == 0 ? null : rating,
                        data.trackingPackage,
                        data.trackingTime,
                        data.json.getString("click_url"),
                        UnifiedAdUtils.getStringOrNullFromJson(data.json, "video_url")));
    }

    /**
     * The adapter keeps no fields, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }

    @VisibleForTesting
    static final class NativeAdWrapper extends UnifiedNativeAd {

        NativeAdWrapper(String title,
                        String description,
                        @Nullable String callToAction,
                        @Nullable String mainImageUrl,
                        @Nullable String iconUrl,
                        @Nullable Double rating,
                        @Nullable String trackingPackage,
                        long trackingTime,
                        String clickUrl,
                        @Nullable String videoUrl) {
            // The rating is narrowed to a Float for the base constructor, so 4.5 becomes 4.5f and
            // null stays null.
            super(title, description, callToAction, mainImageUrl, iconUrl, rating != null ? Float.valueOf(rating.floatValue()) : null);
            setClickUrl(clickUrl);
            setVideoUrl(videoUrl);
            // The package and time are set together in one call.
            setTrackingPackage(trackingPackage, trackingTime);
        }
    }
}
