/*
 * Translates the AdColony interstitial and reward callbacks for one zone into the generic
 * FullScreenAdListener events. When a request fills, it stores the interstitial on its
 * AdColonyInterstitialAd and then reports the load. The `opened` flag makes a reward count only
 * after the ad was shown. The `rewarded` flag records a granted reward so the close event can
 * report it.
 */
package com.meldezo.adcolony;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

final class AdColonyAdListener extends AdColonyInterstitialListener implements AdColonyRewardListener {
    /**
     * Package-visible because AdColonyRewardDispatcher compares it with each reward's zone id to
     * pick which listeners receive that reward.
     */
    @NonNull
    String zoneId;
    /**
     * Set in onOpened and never cleared, so a reward delivered before the ad opened is ignored.
     */
    private boolean opened;
    /**
     * Stays false unless onReward accepted a reward, so onClosed reports whether the user earned
     * it.
     */
    private boolean rewarded;

    @NonNull
    private AdColonyInterstitialAd adObject;
    @NonNull
    private FullScreenAdListener listener;

    AdColonyAdListener(@NonNull String zoneId,
                       @NonNull AdColonyInterstitialAd adObject,
                       @NonNull FullScreenAdListener fullScreenAdListener) {
        this.zoneId     = zoneId;
        this.adObject   = adObject;
        this.listener   = fullScreenAdListener;
    }

    @Override
    public final void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
        // The interstitial is stored before the load callback so that a show() called from inside
        // onFullScreenAdLoaded finds it.
        adObject.interstitial = adColonyInterstitial;
        listener.onFullScreenAdLoaded(adObject);
    }

    @Override
    public final void onRequestNotFilled(AdColonyZone zone) {
        // The zone argument is not used, so every unfilled request is reported as NoFill.
        listener.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    @Override
    public final void onOpened(AdColonyInterstitial ad) {
        opened = true;
        listener.onFullScreenAdShown();
    }

    @Override
    public final void onClicked(AdColonyInterstitial adColonyInterstitial) {
        listener.onFullScreenAdClicked();
    }

    @Override
    public final void onClosed(AdColonyInterstitial ad) {
        listener.onFullScreenAdClosed(rewarded);
    }

    @Override
    public final void onExpiring(AdColonyInterstitial ad) {
        listener.onFullScreenAdExpired();
    }

    /* =============================================================================================
     * Rewarded listener
     * ============================================================================================= */

    @Override
    public final void onReward(AdColonyReward rewardInfo) {
        // A null reward counts as a success. A non-null reward whose success() is false is
        // dropped. For example, a reward that arrives after onOpened with success() true sets
        // rewarded and reports completion, and the same reward before onOpened does nothing.
        if ((rewardInfo == null || rewardInfo.success()) && opened) {
            rewarded = true;
            listener.onFullScreenAdCompleted();
        }
    }

}
