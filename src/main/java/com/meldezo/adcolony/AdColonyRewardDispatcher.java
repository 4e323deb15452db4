/*
 * A process-wide singleton that is the single reward listener set on AdColony. It hands each
 * reward to the registered AdColonyAdListener objects whose zone matches. It is created lazily
 * with double-checked locking, and AdColony.setRewardListener runs once, inside the lock, when the
 * instance is built.
 */
package com.meldezo.adcolony;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

import java.util.ArrayList;
import java.util.List;

class AdColonyRewardDispatcher implements AdColonyRewardListener {

    /* =============================================================================================
     * Singleton
     * ============================================================================================= */

    private static volatile AdColonyRewardDispatcher instance;

    static AdColonyRewardDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdColonyRewardDispatcher.class) {
                if (instance == null) {
                    instance = new AdColonyRewardDispatcher();
                    AdColony.setRewardListener(instance);
                }
            }
        }

        return instance;
    }

    /**
     * A plain list with no de-duplication, so a listener added twice receives each matching reward
     * twice.
     */
    final List<AdColonyAdListener> listeners = new ArrayList<>();

    final void addListener(@NonNull AdColonyAdListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReward(AdColonyReward adColonyReward) {
        for (final AdColonyAdListener listener : listeners) {
            // A null reward goes to every listener. Otherwise TextUtils.equals matches the zone
            // ids and treats two nulls as equal.
            if (adColonyReward == null || TextUtils.equals(adColonyReward.getZoneID(), listener.zoneId)) {
                listener.onReward(adColonyReward);
            }
        }
    }
}
