/* Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members the project calls. */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every event goes to every listener added, on the main looper. A named placement gets ready; an
 * unnamed one has no fill. show of a ready placement answers start, then finish COMPLETED; of
 * any other, finish ERROR.
 */
public final class UnityAds {
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean fill = !TextUtils.isEmpty(placementId);
            if (fill) {
                ready.add(placementId);
            }
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                if (fill) {
                    listener.onUnityAdsReady(placementId);
                } else if (listener instanceof IUnityAdsExtendedListener) {
                    ((IUnityAdsExtendedListener) listener).onUnityAdsPlacementStateChanged(placementId,
                            PlacementState.WAITING, PlacementState.NO_FILL);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * Ignores the activity and plays nothing, always finishing COMPLETED for a ready placement;
     * the Unity Ads SDK plays the ad over the activity and can also finish SKIPPED.
     */
    public static void show(Activity activity, String placementId) {
        boolean shown = ready.remove(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                if (shown) {
                    listener.onUnityAdsStart(placementId);
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                } else {
                    listener.onUnityAdsFinish(placementId, FinishState.ERROR);
                }
            }
        });
    }

    public enum FinishState { ERROR, COMPLETED }

    public enum PlacementState { WAITING, NO_FILL }
}
