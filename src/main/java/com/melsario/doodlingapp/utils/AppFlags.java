package com.melsario.doodlingapp.utils;

/**
 * Global boolean flags shared across the app.
 */

public final class AppFlags {
    /**
     * Static flags start false and are not persisted across process restarts.
     */
    public static boolean drawingStarted;
    public static boolean passKey;
    public static boolean finishOnBack;
}
