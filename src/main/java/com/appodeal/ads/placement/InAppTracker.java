/*
 * setAmount changes only the in-memory value, so save must be called afterwards to persist it.
 */
package com.appodeal.ads.placement;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.PrefsStore;

/**
 * The amount of in-app purchases, kept in memory and saved to preferences.
 */
public final class InAppTracker {
    private static float amount;

    public static void setAmount(float amount) {
        InAppTracker.amount = amount;
    }

    public static void save(@NonNull Context context) {
        // Written under "inapp_amount" in the "appodeal" store with apply, which writes
        // asynchronously. A save made before any setAmount stores 0.
        PrefsStore.getInstance(context, "appodeal").preferences.edit().putFloat("inapp_amount", amount).apply();
    }

    /**
     * Placements are used whatever the amount; nothing in this part asks to ignore them.
     */
    public static boolean shouldIgnorePlacements() {
        return false;
    }
}
