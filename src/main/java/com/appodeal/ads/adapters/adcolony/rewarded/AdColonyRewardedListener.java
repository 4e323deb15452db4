/*
 * Turns the AdColony interstitial and reward events of one rewarded ad into calls on a unified
 * rewarded callback. A filled request stores the ad on the owner, and the reward check later reads
 * it back from there, so a reward that arrives before any fill is ignored.
 */
package com.appodeal.ads.adapters.adcolony.rewarded;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

/**
 * Relays one rewarded ad's events to its callback. AdColony sends every reward to one listener,
 * so only a reward for the zone of this owner's ad counts as finished.
 */
final class AdColonyRewardedListener extends AdColonyInterstitialListener implements AdColonyRewardListener {

    @NonNull
    private final UnifiedRewardedCallback callback;
    @NonNull
    private final AdColonyRewarded owner;

    AdColonyRewardedListener(@NonNull UnifiedRewardedCallback callback, @NonNull AdColonyRewarded owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial ad) {
        // The ad is stored before the load is reported, so the owner already holds it when the
        // callback reacts and when onReward compares zones.
        owner.ad = ad;
        callback.onAdLoaded();
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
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

    @Override
    public void onReward(AdColonyReward reward) {
        AdColonyInterstitial ad = owner.ad;
        // Needs a successful reward, a loaded ad and matching zone ids; TextUtils.equals also
        // counts two null ids as equal. For example, a reward for zone B while this ad belongs to
        // zone A is dropped.
        if (reward.success() && ad != null && TextUtils.equals(reward.getZoneID(), ad.getZoneID())) {
            callback.onAdFinished();
        }
    }
}
