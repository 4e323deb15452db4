/*
 * Holds the per-request settings for StartApp. StartAppParams keeps the ad tag and writes it into
 * an AdPreferences, either a fresh one from getAdPreferences or one the caller already built,
 * through applyPreferences.
 */
package com.appodeal.ads.adapters.startapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * What the StartApp adapters share: the params the host hands them, which fill each request's
 * preferences.
 */
public final class StartAppNetwork {

    /**
     * Only a holder of nested types; the private constructor keeps it from being instantiated.
     */
    private StartAppNetwork() {
    }

    public static final class StartAppParams {
        @Nullable
        public final String adTag;

        public StartAppParams(@Nullable String adTag) {
            this.adTag = adTag;
        }

        @NonNull
        public AdPreferences getAdPreferences(@NonNull Context context) {
            AdPreferences preferences = new AdPreferences();
            // Delegating to applyPreferences means both paths set the same fields; a null adTag is
            // passed through unchanged.
            applyPreferences(context, preferences);
            return preferences;
        }

        public void applyPreferences(@NonNull Context context, @NonNull AdPreferences preferences) {
            preferences.setAdTag(adTag);
        }
    }
}
