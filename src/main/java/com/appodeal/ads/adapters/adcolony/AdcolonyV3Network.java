/*
 * Holds the zone and optional ad options that an AdColony adapter receives for one request; the
 * outer class only groups these params and cannot be built.
 */
package com.appodeal.ads.adapters.adcolony;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColonyAdOptions;

/**
 * What the AdColony adapters share: the params the host hands them.
 */
public final class AdcolonyV3Network {

    private AdcolonyV3Network() {
    }

    public static final class AdcolonyParams {
        @NonNull
        public final String zoneId;
        @Nullable
        public final AdColonyAdOptions clientAdOptions;

        /**
         * Both values are stored as given and the fields are final, so one params object keeps the
         * same zone and options for its whole lifetime.
         */
        public AdcolonyParams(@NonNull String zoneId, @Nullable AdColonyAdOptions clientAdOptions) {
            this.zoneId = zoneId;
            this.clientAdOptions = clientAdOptions;
        }
    }
}
