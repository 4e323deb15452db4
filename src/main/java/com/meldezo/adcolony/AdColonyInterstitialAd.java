/*
 * Wraps one AdColony interstitial as a FullScreenAdObject. loadAd reads the zone id and builds an
 * AdColonyAdListener tied to this object. When rewards are on, it registers that listener with the
 * shared AdColonyRewardDispatcher and then hands the request to AdColonyAdapter. The listener
 * later fills `interstitial`, which show() plays if it has not expired. destroy() removes the
 * reward registration and releases the interstitial, so it should follow any load.
 */
package com.meldezo.adcolony;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColonyInterstitial;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;

import org.json.JSONException;
import org.json.JSONObject;

final class AdColonyInterstitialAd extends FullScreenAdObject {
    /**
     * Written by AdColonyAdListener.onRequestFilled. It is null before a fill and after destroy().
     */
    @Nullable
    AdColonyInterstitial interstitial;
    private boolean rewardsEnabled;

    @NonNull
    private FullScreenAdListener adListener;
    @Nullable
    private AdColonyAdListener  listener;

    AdColonyInterstitialAd(@NonNull FullScreenAdListener adListener,
                           boolean rewardsEnabled) {
        this.adListener = adListener;
        this.rewardsEnabled = rewardsEnabled;
    }


    /* =============================================================================================
     * Loading
     * ============================================================================================= */

    final void loadAd(@NonNull JSONObject jsonObject) {
        try {
            // JSONObject.getString throws JSONException when "zone_id" is absent, and that lands
            // in the catch below as InternalError.
            String zoneId = jsonObject.getString("zone_id");
            // TextUtils.isEmpty is true for both null and "", so an empty zone id fails the load
            // without contacting AdColony.
            if (TextUtils.isEmpty(zoneId)) {
                adListener.onFullScreenAdFailedToLoad(AdError.InternalError);
                return;
            }

            assert zoneId != null;
            // The listener is kept in a field so that destroy() can unregister this same instance
            // from the dispatcher.
            listener = new AdColonyAdListener(zoneId, this, adListener);

            // Add reward listener
            if (rewardsEnabled) {
                // It is registered before the request is made so that AdColonyRewardDispatcher can
                // route rewards whose zone matches this listener's zoneId.
                AdColonyRewardDispatcher.getInstance().addListener(listener);
            }

            // Request for interstitial
            AdColonyAdapter.requestInterstitial(zoneId, listener);

        } catch (JSONException ignored) {
            adListener.onFullScreenAdFailedToLoad(AdError.InternalError);
        }
    }

    /* =============================================================================================
     * Showing
     * ============================================================================================= */

    @Override
    public final void show(@NonNull Activity activity) {
        // The field is copied into a local so the null check, the expiry check and the show call
        // all use the same reference.
        final AdColonyInterstitial interstitial = this.interstitial;
        if (interstitial == null) {
            adListener.onFullScreenAdFailedToShow(AdError.RendererNotReady);
            return;
        }

        // An expired interstitial is reported as expired and not shown. The field keeps the
        // expired object until destroy().
        if (interstitial.isExpired()) {
            adListener.onFullScreenAdExpired();
            return;
        }

        interstitial.show();
    }

    /* =============================================================================================
     * Destroy
     * ============================================================================================= */

    @Override
    public final void destroy() {
        // The reward listener is unregistered whether or not the request filled. Only a filled
        // request has an interstitial to release.
        if (rewardsEnabled && listener != null) {
            // Removes the listener by identity from the dispatcher's list, so later rewards for
            // this zone no longer reach it.
            AdColonyRewardDispatcher.getInstance().listeners.remove(listener);
        }

        if (interstitial != null) {
            interstitial.destroy();
            // Clearing the field makes a later show() report RendererNotReady and keeps a second
            // destroy() from destroying it again.
            interstitial = null;
        }
    }
}
