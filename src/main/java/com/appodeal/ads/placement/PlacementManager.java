/*
 * Resolves placements by name, falling back from override entries to server-loaded ones, then to
 * whichever map holds "default", and finally to a lazily built placement with id -1.
 * loadPlacements fills the loaded map from a server array, reusing an existing object when its
 * name repeats. updateTargets re-resolves registered targets that still hold null or the fallback.
 * clearOldFrequencies prunes stored timestamps older than 30 days. All state is static and shared
 * by every caller.
 */
package com.appodeal.ads.placement;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.AdType;
import com.appodeal.ads.PrefsStore;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlacementManager {

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public static final Map<String, Placement> overridePlacements = new TreeMap<>();
    @VisibleForTesting
    public static final Map<String, Placement> placements = new TreeMap<>();
    /**
     * Created only by getPlacement, when neither map has a "default" entry; isDefaultPlacement
     * compares against it.
     */
    private static Placement defaultPlacement;

    private static ArrayList<PlacementTarget> targets;

    static {
        targets = new ArrayList<>(AdType.values().length);
    }

    public static Placement getPlacement(String placementName) {
        if (overridePlacements.containsKey(placementName)) {
            return overridePlacements.get(placementName);
        }
        if (placements.containsKey(placementName)) {
            return placements.get(placementName);
        }
        // The warning is skipped for "default" itself, so getDefaultPlacement never logs it.
        if (!placementName.equals("default")) {
            Log.log("Placement", "Get", String.format("'%s' not found, using default placement", placementName));
        }
        if (overridePlacements.containsKey("default")) {
            return overridePlacements.get("default");
        }
        if (placements.containsKey("default")) {
            return placements.get("default");
        }
        // fallback placement used when no "default" placement is configured
        if (defaultPlacement == null) {
            defaultPlacement = new Placement(-1, "default", new JSONObject());
        }
        return defaultPlacement;
    }

    public static void clearOldFrequencies(@NonNull Context context) {
        PrefsStore store = PrefsStore.getInstance(context, "placements_freq");
        SharedPreferences preferences = store.preferences;
        long nowInMinutes = System.currentTimeMillis() / 1000 / 60;
        // Stored entries are compared as minute counts; 30 days is 43200 minutes, so with now at
        // 50000 the cutoff is 6800, and an entry of exactly 6800 is dropped because the test is
        // strictly greater.
        long oldestOutOfDate = nowInMinutes - 30 * 24 * 60L;
        for (String key : preferences.getAll().keySet()) {
            try {
                JSONArray ids = new JSONArray(preferences.getString(key, ""));
                JSONArray newIds = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    long curId = ids.getLong(i);
                    if (curId > oldestOutOfDate) {
                        newIds.put(curId);
                    }
                }
                preferences.edit().putString(key, newIds.toString()).apply();
            } catch (Exception e) {
                Log.log(e);
            }
        }
    }

    public static void loadPlacements(JSONArray data) throws Throwable {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject object = data.getJSONObject(i);
            // A missing id, name or settings throws out of the method, and the entries read before
            // it stay loaded.
            int id = object.getInt("id");
            String name = object.getString("name");
            JSONObject settings = object.getJSONObject("settings");
            Placement placement = placements.get(name);
            // A repeated name keeps its object and first id and only swaps in the new settings, so
            // targets already holding it see the change.
            if (placement == null) {
                placement = new Placement(id, name, settings);
            } else {
                placement.settings = settings;
            }
            placements.put(name, placement);
        }
    }

    public static void addTarget(@NonNull PlacementTarget target) {
        targets.add(target);
    }

    public static boolean isReady() {
        // Ready only once at least one placement has been loaded and InAppTracker does not ask to
        // ignore placements.
        return !placements.isEmpty() && !InAppTracker.shouldIgnorePlacements();
    }

    public static boolean isDefaultPlacement(Placement placement) {
        // Null counts as default, as does anything equal to the lazily built fallback.
        return placement == null || placement.equals(defaultPlacement);
    }

    public static void updateTargets() {
        for (PlacementTarget target : targets) {
            String placementName = target.getPlacementName();
            // Targets without a name, or holding any other placement, are left untouched.
            if (placementName != null && isDefaultPlacement(target.getPlacement())) {
                target.setPlacement(getPlacement(placementName));
            }
        }
    }

    public static Placement getDefaultPlacement() {
        return getPlacement("default");
    }

    /**
     * Registered through addTarget so updateTargets can swap in a placement resolved from the
     * target's name.
     */
    public interface PlacementTarget {
        Placement getPlacement();

        void setPlacement(Placement placement);

        String getPlacementName();
    }
}
