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
     * a: the ad's JSON (title, description, click_url; button, image, icon, rating, video_url),
     * b: the app package a click installs, c: how long after the click an install counts.
     */
    public static final class a_2 {
        @NonNull
        public final JSONObject a;
        @Nullable
        public final String b;
        public final long c;

        public a_2(@NonNull JSONObject a, @Nullable String b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
