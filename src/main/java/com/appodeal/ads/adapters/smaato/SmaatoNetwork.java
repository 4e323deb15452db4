/*
 * Carries a Smaato ad space id with an optional mediation name and version, and maps Smaato error
 * enums to host loading errors by constant name, so one mapping serves several error types.
 */
package com.appodeal.ads.adapters.smaato;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;

/**
 * What the Smaato adapters share: the params the host hands them and the mapping of Smaato
 * errors.
 */
public final class SmaatoNetwork {

    private SmaatoNetwork() {
    }

    /**
     * The rewarded adapter's mapping, for the banner and interstitial errors of the same names:
     * network errors are connection errors, internal and expired-creative errors internal errors,
     * an invalid request an incorrect ad unit, anything else no fill.
     */
    @NonNull
    static LoadingError toLoadingError(@NonNull Enum<?> error) {
        // Matching on name() lets the banner and interstitial error enums share this switch. Any
        // constant not listed here, whichever enum it comes from, gives NoFill.
        switch (error.name()) {
            case "NETWORK_ERROR":
                return LoadingError.ConnectionError;
            case "INTERNAL_ERROR":
            case "CREATIVE_RESOURCE_EXPIRED":
                return LoadingError.InternalError;
            case "INVALID_REQUEST":
                return LoadingError.IncorrectAdunit;
            default:
                return LoadingError.NoFill;
        }
    }

    public static final class SmaatoParams {
        @NonNull
        public final String adSpaceId;
        /**
         * Both mediation fields may be null and are stored as given.
         */
        @Nullable
        public final String mediationNetworkName;
        @Nullable
        public final String mediationAdapterVersion;

        public SmaatoParams(@NonNull String adSpaceId, @Nullable String mediationNetworkName,
                            @Nullable String mediationAdapterVersion) {
            this.adSpaceId = adSpaceId;
            this.mediationNetworkName = mediationNetworkName;
            this.mediationAdapterVersion = mediationAdapterVersion;
        }
    }
}
