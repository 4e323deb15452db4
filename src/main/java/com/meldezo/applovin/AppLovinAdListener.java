/*
 * Handles the AppLovin load, display, click, video-playback and reward callbacks for one
 * AppLovinFullScreenAd and maps them onto FullScreenAdListener. When an ad is received, it stores
 * the ad on its ad object before reporting the load. When playback ends, it records whether a
 * reward was granted, and the later adHidden close event reports that value. The reward-validation
 * and decline callbacks do nothing, so the reward outcome depends only on the `rewarded` flag
 * passed to videoPlaybackEnded.
 */
package com.meldezo.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

import java.util.Map;

final class AppLovinAdListener implements AppLovinAdClickListener, AppLovinAdDisplayListener,
        AppLovinAdLoadListener, AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {

    /**
     * Starts false, so hiding an ad before playback ends reports no reward.
     */
    private boolean rewardGranted;

    private AppLovinFullScreenAd adObject;
    private FullScreenAdListener listener;

    AppLovinAdListener(AppLovinFullScreenAd adObject, FullScreenAdListener listener) {
        this.adObject = adObject;
        this.listener = listener;
    }

    @Override
    public final void adClicked(AppLovinAd ad) {
        listener.onFullScreenAdClicked();
    }

    @Override
    public final void adDisplayed(AppLovinAd ad) {
        listener.onFullScreenAdShown();
    }

    @Override
    public final void adHidden(AppLovinAd appLovinAd) {
        listener.onFullScreenAdClosed(rewardGranted);
    }

    @Override
    public final void adReceived(AppLovinAd ad) {
        // The ad is assigned first so that the owning object holds it when onFullScreenAdLoaded
        // runs.
        adObject.ad = ad;
        listener.onFullScreenAdLoaded(adObject);
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        // The error code is discarded, so every load failure is reported as NoFill.
        listener.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    @Override
    public final void videoPlaybackEnded(AppLovinAd appLovinAd,
                                         double percentViewed,
                                         boolean rewarded) {
        // Overwritten on each playback end, so only the most recent result reaches adHidden. For
        // example, if a rewarded playback is followed by an unrewarded one, the ad closes with
        // false.
        rewardGranted = rewarded;
        if (rewarded) {
            listener.onFullScreenAdCompleted();
        }
    }

    /* =============================================================================================
     * Unused
     * ============================================================================================= */

    @Override
    public final void videoPlaybackBegan(AppLovinAd appLovinAd) {
    }

    @Override
    public final void userDeclinedToViewAd(AppLovinAd appLovinAd) {
    }

    @Override
    public final void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
    }

    @Override
    public final void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {
    }

    @Override
    public final void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
    }

    @Override
    public final void validationRequestFailed(AppLovinAd ad, int errorCode) {
    }
}
