/*
 * Carries an optional Ogury ad unit id, and turns Presage's numeric error codes into both a log
 * message and a host loading error. The two mappings are independent, so a code can have its own
 * message yet only a generic loading error.
 */
package com.appodeal.ads.adapters.ogury;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;

/**
 * What the Ogury adapters share: the params the host hands them and the meaning of Presage error
 * codes (0 load failed, 1 no internet, 2 ad disabled, 3 config not synced, 4 ad expired).
 */
public final class OguryNetwork {

    private OguryNetwork() {
    }

    @NonNull
    public static String errorMessage(int code) {
        switch (code) {
            case 0:
                return "Load failed";
            case 1:
                return "No internet connection";
            case 2:
                return "Ad disabled";
            case 3:
                return "Config not synced";
            case 4:
                return "Ad expired";
            // For example, code 5 or -1 gives "Unknown error".
            default:
                return "Unknown error";
        }
    }

    /**
     * 1 is a connection error, 2 and 3 an ad unit that can't serve; any other code is an internal
     * error.
     */
    @NonNull
    public static LoadingError loadingError(int code) {
        switch (code) {
            case 1:
                return LoadingError.ConnectionError;
            case 2:
            case 3:
                return LoadingError.IncorrectAdunit;
            // Codes 0 (load failed) and 4 (ad expired) both fall here, so neither counts as no
            // fill.
            default:
                return LoadingError.InternalError;
        }
    }

    public static final class AdParams {
        /**
         * Null is allowed and nothing here checks for it.
         */
        @Nullable
        public final String adUnitId;

        public AdParams(@Nullable String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }
}
