/*
 * Implementations keep one JSON value per store, loaded and saved with a Context, plus a separate
 * seen flag that mark sets and isMarked reads.
 */
package com.appodeal.ads.utils.storage;

import android.content.Context;

import org.json.JSONObject;

/**
 * A JSON value kept under a key, which can also be marked as seen.
 */
public interface Store {
    JSONObject load(Context context);

    void save(Context context, JSONObject data);

    boolean isMarked(Context context);

    void mark(Context context);
}
