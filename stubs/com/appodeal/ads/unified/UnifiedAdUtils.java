/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.content.Context;
import android.util.DisplayMetrics;

import org.json.JSONObject;

public final class UnifiedAdUtils {
    private UnifiedAdUtils() {
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenHeightInDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }

    /** The string under key, or null when the key is absent or null. */
    public static String getStringOrNullFromJson(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
