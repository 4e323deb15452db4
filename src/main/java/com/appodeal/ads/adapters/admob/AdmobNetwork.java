/*
 * Carries an AdMob ad unit id together with its prepared request, and turns AdMob's numeric load
 * error codes into the host's loading errors. The mapping is static and the params are immutable,
 * so nothing here holds state between calls.
 */
package com.appodeal.ads.adapters.admob;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.google.android.gms.ads.AdRequest;

/**
 * What the AdMob adapters share: the params the host hands them and the mapping of AdMob error
 * codes.
 */
public final class AdmobNetwork {

    private AdmobNetwork() {
    }

    /**
     * Maps an AdMob load error code: 0 internal error, 1 invalid request, 2 network error, 3 no
     * fill. Any other code counts as an internal error.
     */
    @NonNull
    public static LoadingError toLoadingError(int errorCode) {
        switch (errorCode) {
            case 1:
                return LoadingError.IncorrectAdunit;
            case 2:
                return LoadingError.ConnectionError;
            case 3:
                return LoadingError.NoFill;
            // Code 0 and any unlisted code, such as a negative value or 4, both land here.
            default:
                return LoadingError.InternalError;
        }
    }

    public static final class AdmobParams {
        @NonNull
        public final String adUnitId;
        @NonNull
        public final AdRequest adRequest;

        /**
         * The fields are final, so one params object keeps the same unit id and request for its
         * lifetime.
         */
        public AdmobParams(@NonNull String adUnitId, @NonNull AdRequest adRequest) {
            this.adUnitId = adUnitId;
            this.adRequest = adRequest;
        }
    }
}
