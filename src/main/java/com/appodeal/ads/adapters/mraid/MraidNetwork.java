/*
 * Builds MRAID network params directly from a server ad unit JSON, copying its address, markup and
 * size into the inherited fields at construction.
 */
package com.appodeal.ads.adapters.mraid;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;

import org.json.JSONObject;

/**
 * What the MRAID adapters share: the params the host hands them.
 */
public final class MraidNetwork {

    private MraidNetwork() {
    }

    /**
     * The ad unit's JSON as the server sent it: "url" serves the markup, or "adm" already holds it;
     * "width" and "height" give the size. The JSON stays at hand for the adapters' own keys.
     */
    public static class MraidAdRequestParams extends UnifiedMraidNetworkParams {
        @NonNull
        public final JSONObject json;

        public MraidAdRequestParams(@NonNull JSONObject json) {
            this.json = json;
            // A missing key leaves url or adm null rather than empty, and a missing width or
            // height becomes 0.
            url = json.optString("url", null);
            adm = json.optString("adm", null);
            width = json.optInt("width");
            height = json.optInt("height");
        }
    }
}
