/*
 * Carries an Audience Network placement id and converts an AdError into the host's loading error.
 * A missing error is checked for before its code is read.
 */
package com.appodeal.ads.adapters.facebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.facebook.ads.AdError;

/**
 * What the Facebook adapters share: the params the host hands them and the mapping of Audience
 * Network errors.
 */
public final class FacebookNetwork {

    private FacebookNetwork() {
    }

    /**
     * 1000 is a network error and 1001 no fill. A missing error or any other code counts as an
     * internal error.
     */
    @NonNull
    public static LoadingError createLoadError(@Nullable AdError adError) {
        if (adError == null) {
            return LoadingError.InternalError;
        }
        // Only the numeric code decides and the message is never consulted; for example, 1002
        // becomes an internal error.
        switch (adError.getErrorCode()) {
            case 1000:
                return LoadingError.ConnectionError;
            case 1001:
                return LoadingError.NoFill;
            default:
                return LoadingError.InternalError;
        }
    }

    public static final class FacebookAdParams {
        @NonNull
        public final String placementId;

        /**
         * The id is stored as given, with no check for an empty value.
         */
        public FacebookAdParams(@NonNull String placementId) {
            this.placementId = placementId;
        }
    }
}
