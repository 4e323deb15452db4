/*
 * Routes Unity Ads events to the adapters that asked for them. registerAndLoad stores an adapter's
 * listener in a static map and installs one shared Dispatcher with Unity Ads the first time it
 * runs. It then either answers at once or starts a load. The Dispatcher looks up listeners by
 * placement id for each later event, and unregister drops the adapter. Impression and
 * missed-impression counts are running totals kept in static fields and committed to Unity Ads as
 * mediation metadata.
 */
package com.appodeal.ads.adapters.unityads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.ads.metadata.MediationMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the Unity Ads adapters share: their params, the one listener Unity Ads gets, which hands
 * each event on only to the listeners of its placement, and the impression counts Unity Ads is
 * told.
 */
public final class UnityadsNetwork {

    /**
     * Keyed by adapter, so registering the same adapter again replaces its listener. Several
     * adapters may share one placement id, and all of them receive its events.
     */
    private static final Map<UnityAdsAdapter, UnityAdsListener> listeners = new HashMap<>();
    /**
     * Created lazily on the first register and never removed, so Unity Ads gets exactly one
     * dispatcher from this class.
     */
    private static Dispatcher dispatcher;
    /**
     * Running totals: each report adds its count and sends the new total. For example, reports of
     * 1 and then 2 send ordinals 1 and then 3.
     */
    private static int impressionOrdinal;
    private static int missedImpressionOrdinal;

    private UnityadsNetwork() {
    }

    /**
     * Keeps the adapter's listener until unregister, then loads its placement; a placement that
     * is ready already answers at once.
     */
    public static void registerAndLoad(@NonNull UnityAdsAdapter adapter, @NonNull UnityAdsListener listener) {
        // Stored before the load starts, so events raised for this placement already find the
        // listener.
        listeners.put(adapter, listener);
        if (dispatcher == null) {
            dispatcher = new Dispatcher();
            UnityAds.addListener(dispatcher);
        }
        // A placement that is already ready skips load and calls onLoaded directly, on the
        // caller's thread.
        if (UnityAds.isReady(listener.placementId)) {
            listener.onLoaded();
        } else {
            UnityAds.load(listener.placementId);
        }
    }

    public static void unregister(@NonNull UnityAdsAdapter adapter) {
        // After this the adapter's listener gets no more events, even if its load is still
        // running.
        listeners.remove(adapter);
    }

    public static void reportImpression(@NonNull Context context, int count) {
        impressionOrdinal += count;
        MediationMetaData metaData = new MediationMetaData(context);
        metaData.setOrdinal(impressionOrdinal);
        metaData.commit();
    }

    public static void reportFailure(@NonNull Context context, int count) {
        // Counted separately from impressionOrdinal, by the same adding rule.
        missedImpressionOrdinal += count;
        MediationMetaData metaData = new MediationMetaData(context);
        metaData.setMissedImpressionOrdinal(missedImpressionOrdinal);
        metaData.commit();
    }

    @NonNull
    private static List<UnityAdsListener> listenersOf(@Nullable String placementId) {
        List<UnityAdsListener> result = new ArrayList<>();
        for (UnityAdsListener listener : listeners.values()) {
            if (TextUtils.equals(listener.placementId, placementId)) {
                result.add(listener);
            }
        }
        return result;
    }

    /**
     * Unity Ads tells its listeners about every placement; this one tells each adapter's listener
     * only about the adapter's own.
     */
    private static final class Dispatcher implements IUnityAdsExtendedListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            for (UnityAdsListener listener : listenersOf(placementId)) {
                listener.onUnityAdsReady(placementId);
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            for (UnityAdsListener listener : listenersOf(placementId)) {
                listener.onUnityAdsStart(placementId);
            }
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            for (UnityAdsListener listener : listenersOf(placementId)) {
                listener.onUnityAdsFinish(placementId, result);
            }
        }

        @Override
        public void onUnityAdsClick(String placementId) {
            for (UnityAdsListener listener : listenersOf(placementId)) {
                listener.onUnityAdsClick(placementId);
            }
        }

        @Override
        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState,
                                                    UnityAds.PlacementState newState) {
            for (UnityAdsListener listener : listenersOf(placementId)) {
                listener.onUnityAdsPlacementStateChanged(placementId, oldState, newState);
            }
        }
    }

    /**
     * Holds the placement id an adapter works with; it is required and never changes.
     */
    public static final class UnityadsParams {
        @NonNull
        public final String placementId;

        public UnityadsParams(@NonNull String placementId) {
            this.placementId = placementId;
        }
    }
}
