/*
 * Turns the AdColony interstitial events of one video ad into calls on a unified video callback
 * and keeps the filled ad on its owner. It follows the rewarded listener's event handling except
 * for the reward check, and it keeps no state of its own.
 */
package com.appodeal.ads.adapters.adcolony.video;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedVideoCallback;

/**
 * Relays one video ad's events to its callback. A video earns no reward, so nothing reports it
 * finished.
 */
final class AdColonyVideoListener extends AdColonyInterstitialListener {

    @NonNull
    private final UnifiedVideoCallback callback;
    @NonNull
    private final AdColonyVideo owner;

    AdColonyVideoListener(@NonNull UnifiedVideoCallback callback, @NonNull AdColonyVideo owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial ad) {
        // The ad is set on the owner before onAdLoaded, so anything the callback does next can
        // already find it there.
        owner.ad = ad;
        callback.onAdLoaded();
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        // Every unfilled request is reported as no fill, and the zone is not examined.
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onOpened(AdColonyInterstitial ad) {
        callback.onAdShown();
    }

    @Override
    public void onClicked(AdColonyInterstitial ad) {
        callback.onAdClicked();
    }

    @Override
    public void onClosed(AdColonyInterstitial ad) {
        callback.onAdClosed();
    }

    @Override
    public void onExpiring(AdColonyInterstitial ad) {
        callback.onAdExpired();
    }
}
