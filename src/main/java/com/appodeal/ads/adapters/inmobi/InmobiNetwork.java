/*
 * Holds the InMobi placement id for one request, and a static map of extra request keys shared by
 * every params object.
 */
package com.appodeal.ads.adapters.inmobi;

import java.util.HashMap;
import java.util.Map;

/**
 * What the InMobi adapters share: the params the host hands them.
 */
public final class InmobiNetwork {

    private InmobiNetwork() {
    }

    public static final class InmobiParams {
        /**
         * Extras sent with every InMobi request, whichever adapter makes it.
         */
        public static final Map<String, String> DEFAULT_KEYS = new HashMap<>();

        public final long placementId;

        public InmobiParams(long placementId) {
            this.placementId = placementId;
        }
    }
}
