/*
 * Reads an ad unit's VAST source out of its JSON into the fields of the unified VAST params.
 */
package com.appodeal.ads.adapters.vast;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.vast.UnifiedVastNetworkParams;

import org.json.JSONObject;

/**
 * What the VAST adapters share: the params the host hands them.
 */
public final class VASTNetwork {

    private VASTNetwork() {
    }

    /**
     * Built from the ad unit's JSON: "url" serves the VAST document, or "vast" already holds it.
     */
    public static class VastAdParams extends UnifiedVastNetworkParams {

        public VastAdParams(@NonNull JSONObject json) {
            // optString with a null default leaves a field null when its key is absent, so either
            // field, or both, may be null.
            url = json.optString("url", null);
            vast = json.optString("vast", null);
        }
    }
}
