/*
 * Exercises the static placement registry. Lookups by name fall back first to a loaded "default"
 * placement and then to a shared built-in fallback. A reload updates existing placements in place,
 * and the override map wins over loaded entries. Registered targets get their placements resolved
 * on updateTargets. The file also covers pruning of per-placement frequency stamps in shared
 * preferences and saving of the in-app amount from a reply. The static maps are cleared before
 * each test because their contents outlive a single test.
 */
package com.appodeal.ads.placement;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlacementManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        // Without clearing, placements loaded by one test would answer getPlacement("main") in the
        // next.
        PlacementManager.placements.clear();
        PlacementManager.overridePlacements.clear();
    }

    @Test
    public void getPlacementFallsBackToDefaultThenToTheSharedFallback() throws Throwable {
        // Nothing is loaded yet, so any name yields the shared fallback with id -1. It is the same
        // object getDefaultPlacement returns, and isReady stays false.
        Placement fallback = PlacementManager.getPlacement("main");
        assertEquals(-1, fallback.getId());
        assertSame(fallback, PlacementManager.getDefaultPlacement());
        assertFalse(PlacementManager.isReady());

        PlacementManager.loadPlacements(new JSONArray("[{id:1,name:main,settings:{a:1}},{id:2,name:default,settings:{}}]"));
        assertTrue(PlacementManager.isReady());
        Placement main = PlacementManager.getPlacement("main");
        assertEquals(1, main.getId());
        // An unknown name falls back to the loaded placement named "default" (id 2).
        // isDefaultPlacement is true only for the built-in fallback, not for this configured one.
        Placement configuredDefault = PlacementManager.getPlacement("missing");
        assertEquals(2, configuredDefault.getId());
        assertFalse(PlacementManager.isDefaultPlacement(configuredDefault));
        assertTrue(PlacementManager.isDefaultPlacement(fallback));

        // Reloading a name that already exists keeps the existing object and its id 1 but takes
        // the new settings (a:2), so references already handed out see the update; the new id 9 is
        // not applied.
        PlacementManager.loadPlacements(new JSONArray("[{id:9,name:main,settings:{a:2}}]"));
        assertSame(main, PlacementManager.getPlacement("main"));
        assertEquals(1, main.getId());
        assertEquals(2, main.getSettings().getInt("a"));

        // An entry in overridePlacements takes precedence over the loaded "main".
        PlacementManager.overridePlacements.put("main", new Placement(5, "main", new JSONObject()));
        assertEquals(5, PlacementManager.getPlacement("main").getId());
    }

    @Test
    public void updateTargetsResolvesNamedTargetsLeftOnTheFallback() throws Throwable {
        Placement own = new Placement(7, "own", new JSONObject());
        // Four targets cover the cases. A null placement and one equal to the fallback both
        // resolve to the loaded "main" (id 1). A target holding its own placement keeps it. A
        // target with no name stays null.
        Target waiting = new Target("main", null);
        Target onFallback = new Target("main", PlacementManager.getDefaultPlacement());
        Target placed = new Target("main", own);
        Target unnamed = new Target(null, null);
        PlacementManager.loadPlacements(new JSONArray("[{id:1,name:main,settings:{}}]"));
        // The targets registered before the load only change when updateTargets runs.
        PlacementManager.updateTargets();
        assertEquals(1, waiting.placement.getId());
        assertEquals(1, onFallback.placement.getId());
        assertSame(own, placed.placement);
        assertNull(unnamed.placement);
    }

    @Test
    public void clearOldFrequenciesDropsStampsOlderThanThirtyDays() {
        // Stamps are in minutes, and 43200 minutes is thirty days. In p1 the stamp exactly 43200
        // old is dropped and the one 43190 old is kept. p2's only stamp, 50000 old, leaves "[]".
        // The unparsable "x" is left untouched.
        long now = System.currentTimeMillis() / 60000;
        SharedPreferences prefs = context.getSharedPreferences("placements_freq", Context.MODE_PRIVATE);
        prefs.edit().putString("p1", "[" + (now - 43200) + "," + (now - 43190) + "," + now + "]")
                .putString("p2", "[" + (now - 50000) + "]").putString("bad", "x").commit();
        PlacementManager.clearOldFrequencies(context);
        assertEquals("[" + (now - 43190) + "," + now + "]", prefs.getString("p1", null));
        assertEquals("[]", prefs.getString("p2", null));
        assertEquals("x", prefs.getString("bad", null));
    }

    @Test
    public void inAppAmountIsSavedOnlyWhenTheReplyCarriesIt() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("appodeal", Context.MODE_PRIVATE);
        InAppAmountCallback callback = new InAppAmountCallback(context);
        // A reply without inapp_amount writes nothing. 4.5 is stored as a float, and a non-numeric
        // value ("lots") stores 0.
        callback.onResponse(new JSONObject(), null, "unit");
        assertFalse(prefs.contains("inapp_amount"));
        callback.onResponse(new JSONObject("{inapp_amount:4.5}"), null, "unit");
        assertEquals(4.5f, prefs.getFloat("inapp_amount", -1), 0);
        callback.onResponse(new JSONObject("{inapp_amount:lots}"), null, "unit");
        assertEquals(0f, prefs.getFloat("inapp_amount", -1), 0);
    }

    /**
     * Registers itself with the manager in its constructor, so every instance a test creates is
     * reached by updateTargets.
     */
    private static final class Target implements PlacementManager.PlacementTarget {
        private final String name;
        Placement placement;

        Target(String name, Placement placement) {
            this.name = name;
            this.placement = placement;
            PlacementManager.addTarget(this);
        }

        @Override
        public Placement getPlacement() {
            return placement;
        }

        @Override
        public void setPlacement(Placement placement) {
            this.placement = placement;
        }

        @Override
        public String getPlacementName() {
            return name;
        }
    }
}
