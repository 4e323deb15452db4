/*
 * Holds a myTarget slot id with the host's custom key/values, and copies those values onto a
 * request's CustomParams.
 */
package com.appodeal.ads.adapters.mytarget;

import androidx.annotation.NonNull;

import com.my.target.common.CustomParams;

import java.util.Map;

/**
 * What the myTarget adapters share: the params the host hands them.
 */
public final class MyTargetNetwork {

    private MyTargetNetwork() {
    }

    public static final class AdParams {
        public final int slotId;
        @NonNull
        private final Map<String, String> customParams;

        public AdParams(int slotId, @NonNull Map<String, String> customParams) {
            this.slotId = slotId;
            // The map is not copied, so changes the host makes to it after construction appear in
            // the next fill.
            this.customParams = customParams;
        }

        /**
         * Copies the host's key/values into a request's custom params, before its load().
         */
        public void fillCustomParams(@NonNull CustomParams target) {
            for (Map.Entry<String, String> param : customParams.entrySet()) {
                // An empty map sets nothing. Entries are applied in the map's own iteration order.
                target.setCustomParam(param.getKey(), param.getValue());
            }
        }
    }
}
