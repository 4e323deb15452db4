/*
 * Keeps a fixed id and name, with settings that classes in the same package may replace.
 */
package com.appodeal.ads.placement;

import org.json.JSONObject;

/**
 * A named placement with its server settings. Equality is identity, so only the shared fallback
 * counts as the default placement.
 */
public final class Placement {
    private final int id;
    private final String name;
    /**
     * Package-private and not final, so other classes of this package may swap it. getSettings
     * returns this live object, not a copy.
     */
    JSONObject settings;

    public Placement(int id, String name, JSONObject settings) {
        this.id = id;
        this.name = name;
        this.settings = settings;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public JSONObject getSettings() {
        return settings;
    }
}
