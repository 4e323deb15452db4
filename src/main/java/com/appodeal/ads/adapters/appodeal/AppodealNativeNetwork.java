/*
 * Bundles what a direct native ad is built from: its JSON, plus an install-tracking package and a
 * time window. All three are fixed at construction.
 */
package com.appodeal.ads.adapters.appodeal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * What the direct native adapter is handed by the host.
 */
public final class AppodealNativeNetwork {

    private AppodealNativeNetwork() {
    }

    /**
     * json: the ad's JSON (title, description, click_url; button, image, icon, rating, video_url),
     * trackingPackage: the app package a click installs, trackingTime: how long after the click an
     * install counts.
     */
    public static final class AdParams {
        @NonNull
        public final JSONObject json;
        @Nullable
        public final String trackingPackage;
        /**
         * The code gives trackingTime no unit; it is stored as given, and zero or negative values
         * are not rejected.
         */
        public final long trackingTime;

        public AdParams(@NonNull JSONObject json, @Nullable String trackingPackage, long trackingTime) {
            this.json = json;
            this.trackingPackage = trackingPackage;
            this.trackingTime = trackingTime;
        }
    }
}
