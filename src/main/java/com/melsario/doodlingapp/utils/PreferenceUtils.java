package com.melsario.doodlingapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceUtils {
    public static String appName = "DoodleDrawForKids";

    /**
     * Reads the default shared preferences of the application context. An absent key yields
     * defaultValue.
     */
    public static boolean readBooleanPref(Context mContext, String key, boolean defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
        return sp.getBoolean(key, defaultValue);
    }
}
