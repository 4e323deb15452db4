/*
 * Carries the Tapjoy placement name plus the mediation name and adapter version. The last two stay
 * private and reach Tapjoy only through configurePlacement, on a placement the caller created.
 */
package com.appodeal.ads.adapters.tapjoy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tapjoy.TJPlacement;

/**
 * What the Tapjoy adapters share: the params the host hands them.
 */
public final class TapjoyNetwork {

    /**
     * Only a holder of nested types; it cannot be instantiated.
     */
    private TapjoyNetwork() {
    }

    public static final class TapjoyParams {
        @NonNull
        public final String placementName;
        @Nullable
        private final String mediationName;
        @Nullable
        private final String adapterVersion;

        public TapjoyParams(@NonNull String placementName, @Nullable String mediationName,
                            @Nullable String adapterVersion) {
            this.placementName = placementName;
            this.mediationName = mediationName;
            this.adapterVersion = adapterVersion;
        }

        /**
         * Tells Tapjoy who mediates the placement, before its content is requested.
         */
        public void configurePlacement(@NonNull TJPlacement placement) {
            // Both values may be null, and they are handed to the placement unchanged.
            placement.setMediationName(mediationName);
            placement.setAdapterVersion(adapterVersion);
        }
    }
}
