/*
 * Base class for per-placement listeners. The dispatcher forwards only events whose placement
 * matches placementId, and this class turns them into three abstract hooks that subclasses
 * implement.
 */
package com.appodeal.ads.adapters.unityads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

/**
 * One placement's Unity Ads events, as UnityadsNetwork hands them on: ready is loaded, no fill a
 * failed load, a show that finishes in an error a failed show. Subclasses map the rest.
 */
public abstract class UnityAdsListener implements IUnityAdsExtendedListener {

    /**
     * The dispatcher compares this id with each event's id, so the id argument of each callback is
     * not checked again here.
     */
    @NonNull
    public final String placementId;

    protected UnityAdsListener(@NonNull String placementId) {
        this.placementId = placementId;
    }

    public abstract void onLoaded();

    public abstract void onLoadFailed(@Nullable LoadingError loadingError);

    public abstract void onShowFailed();

    @Override
    public void onUnityAdsReady(String placementId) {
        onLoaded();
    }

    /**
     * Start and click are left empty so subclasses may override them; the base reports nothing for
     * them.
     */
    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
        // Only an ERROR finish is a show failure; any other finish state passes silently, which
        // leaves completion and reward to subclasses.
        if (state == UnityAds.FinishState.ERROR) {
            onShowFailed();
        }
    }

    @Override
    public void onUnityAdsClick(String placementId) {
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState,
                                                UnityAds.PlacementState newState) {
        // Only a change into NO_FILL fails the load, and the old state is ignored.
        if (newState == UnityAds.PlacementState.NO_FILL) {
            onLoadFailed(LoadingError.NoFill);
        }
    }
}
