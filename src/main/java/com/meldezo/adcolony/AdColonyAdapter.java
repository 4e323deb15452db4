/*
 * Caches filled interstitials in a static map keyed by zone id, so a zone holds at most one.
 * requestInterstitial answers at once from the cache and points the cached forwarder at the new
 * listener. Otherwise it asks AdColony, and on a fill it stores a new forwarder before telling the
 * caller. onInterstitialConsumed drops a forwarder, so the next request for that zone goes to
 * AdColony again.
 */
package com.meldezo.adcolony;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one filled AdColony interstitial per zone, each wrapped in a forwarder. A request for a
 * zone gets the kept one if there is one, otherwise a new one from AdColony. An interstitial that
 * opened or is expiring is consumed and no longer handed out.
 */
final class AdColonyAdapter {

    private static final Map<String, AdColonyListenerForwarder> interstitials = new HashMap<>();

    private AdColonyAdapter() {
    }

    static void requestInterstitial(@NonNull final String zoneId, @NonNull final AdColonyInterstitialListener listener) {
        AdColonyListenerForwarder forwarder = interstitials.get(zoneId);
        if (forwarder != null) {
            // From here on the cached forwarder reports to this caller instead of the one it held
            // before.
            forwarder.listener = listener;
            listener.onRequestFilled(forwarder.interstitial);
            return;
        }
        AdColony.requestInterstitial(zoneId, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                AdColonyListenerForwarder forwarder = new AdColonyListenerForwarder(ad);
                forwarder.listener = listener;
                // put replaces any forwarder already stored for the zone, for example when two
                // requests for one zone were both filled.
                interstitials.put(zoneId, forwarder);
                listener.onRequestFilled(ad);
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                listener.onRequestNotFilled(zone);
            }
        });
    }

    static void onInterstitialConsumed(@NonNull AdColonyListenerForwarder forwarder) {
        // Removes by value, so the zone id is not needed. Only the first entry equal to forwarder
        // goes, and a forwarder that is already gone leaves the map unchanged.
        interstitials.values().remove(forwarder);
    }
}
