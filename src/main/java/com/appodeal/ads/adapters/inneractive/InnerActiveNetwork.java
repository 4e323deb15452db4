/*
 * Bundles what an Inneractive request needs: the ad address, user data limited by consent, the
 * unit's JSON and an optional speed floor. It can also start an MRAID params builder from the
 * address and the user data.
 */
package com.appodeal.ads.adapters.inneractive;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;

import org.json.JSONObject;

/**
 * What the Inneractive adapters share: the request the host hands them.
 */
public final class InnerActiveNetwork {

    private InnerActiveNetwork() {
    }

    public static final class InnerActiveAdRequest {
        /** The address that serves the ad (MRAID markup, or the native reply). */
        @NonNull
        public final String url;
        /** The user's data as far as consent lets it be sent (agent and IP headers). */
        @NonNull
        public final RestrictedData restrictedData;
        /** The ad unit's JSON; a banner reads its "width" and "height". */
        @NonNull
        public final JSONObject json;
        /** Minimum download speed in bytes per millisecond; null or not positive checks none. */
        @Nullable
        public final Integer minSpeed;

        /**
         * No argument is checked. minSpeed stays a boxed Integer, so a null value remains distinct
         * from zero.
         */
        public InnerActiveAdRequest(@NonNull String url, @NonNull RestrictedData restrictedData,
                                    @NonNull JSONObject json, @Nullable Integer minSpeed) {
            this.url = url;
            this.restrictedData = restrictedData;
            this.json = json;
            this.minSpeed = minSpeed;
        }

        /** MRAID params to fill in, with the address and the user's data already set. */
        @NonNull
        public UnifiedMraidNetworkParams.Builder builder() {
            // Each call makes a new builder, so callers can fill in their own fields without
            // affecting other builders or this request.
            return new UnifiedMraidNetworkParams.Builder(restrictedData, url);
        }
    }
}
