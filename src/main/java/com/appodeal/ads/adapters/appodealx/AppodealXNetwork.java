/*
 * Works on the ad units of one MeldeZo request. selectAdUnits filters the request's unit array by
 * ad type and the host's filter values, initializeNetworks starts the demand-source network of
 * each chosen unit that has init params, and findAdUnit later picks a chosen unit back out by id.
 * The helpers are static and keep no state, and the list from selectAdUnits is the kind the other
 * two take.
 */
package com.appodeal.ads.adapters.appodealx;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldezo.sdk.MeldeZo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * What the AppodealX adapters share: the request the host hands them, the choice of its ad units
 * for one ad type, the start of the networks those units need, and the lookup of a loaded unit.
 */
public final class AppodealXNetwork {

    private AppodealXNetwork() {
    }

    /**
     * The units whose "ad_type" mask has the adTypeBit set (1 interstitial, 2 video, 4 banner,
     * 128 rewarded, 512 native) and that carry every entry of filterParams, in request order.
     */
    @NonNull
    public static List<JSONObject> selectAdUnits(@NonNull JSONArray adUnits, @Nullable JSONObject filterParams,
                                                 int adTypeBit) {
        List<JSONObject> selected = new ArrayList<>();
        for (int i = 0; i < adUnits.length(); i++) {
            // optJSONObject yields null for an entry that is not an object, so such entries are
            // skipped instead of failing. For example, ad_type 130 is 128|2, so it matches bit 2
            // (video) and bit 128 (rewarded) but not bit 4.
            JSONObject adUnit = adUnits.optJSONObject(i);
            if (adUnit != null && (adUnit.optInt("ad_type") & adTypeBit) != 0 && matches(adUnit, filterParams)) {
                selected.add(adUnit);
            }
        }
        return selected;
    }

    /**
     * A null or empty filter matches every unit. Each filter value is compared as a string, and a
     * unit that lacks the key gives null, which never equals it; so a filter of tier "1" rejects a
     * unit that has no tier.
     */
    private static boolean matches(@NonNull JSONObject adUnit, @Nullable JSONObject filterParams) {
        if (filterParams != null) {
            for (Iterator<String> keys = filterParams.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!filterParams.optString(key).equals(adUnit.optString(key, null))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Starts the network of each unit whose demand source has init params (initParams is keyed by it). */
    public static void initializeNetworks(@NonNull Activity activity, @Nullable JSONObject initParams,
                                          @NonNull List<JSONObject> adUnits) {
        for (JSONObject adUnit : adUnits) {
            // A unit without demand_source gives an empty string, which is looked up like any
            // other key. initializeNetwork is called once per unit, so a source shared by two
            // units is passed twice.
            String demandSource = adUnit.optString("demand_source");
            if (initParams != null && initParams.has(demandSource)) {
                MeldeZo.initializeNetwork(activity, demandSource, initParams.optJSONObject(demandSource));
            }
        }
    }

    /** The unit whose "id" is adId, or null. */
    @Nullable
    public static JSONObject findAdUnit(@Nullable String adId, @NonNull List<JSONObject> adUnits) {
        for (JSONObject adUnit : adUnits) {
            // If ids repeat, the first match wins. optString never returns null here, so a null
            // adId matches nothing.
            if (adUnit.optString("id").equals(adId)) {
                return adUnit;
            }
        }
        return null;
    }

    public static final class MeldeZoAdRequest {
        @NonNull
        public final String url;
        @NonNull
        public final JSONArray adUnits;
        @Nullable
        public final JSONObject initParams;
        @Nullable
        public final JSONObject filterParams;

        public MeldeZoAdRequest(@NonNull String url, @NonNull JSONArray adUnits, @Nullable JSONObject initParams,
                                @Nullable JSONObject filterParams) {
            this.url = url;
            this.adUnits = adUnits;
            this.initParams = initParams;
            this.filterParams = filterParams;
        }
    }
}
