/*
 * Relies on the superclass for sdk, ad and adListener. adListener must implement all four AppLovin
 * listener roles it fills in show. Every show creates a fresh AppLovinIncentivizedInterstitial
 * from sdk, so nothing is kept between shows.
 */
package com.meldezo.applovin;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.FullScreenAdListener;

/**
 * Shows the loaded ad as an AppLovin incentivized interstitial, with the one listener taking its
 * reward, playback, display and click callbacks.
 */
final class AppLovinRewardedAd extends AppLovinFullScreenAd {

    AppLovinRewardedAd(@NonNull String adToken,
                       @NonNull AppLovinSdk sdk,
                       @NonNull FullScreenAdListener fullScreenListener) {
        super(adToken, sdk, fullScreenListener);
    }

    @Override
    public void show(@NonNull Activity activity) {
        AppLovinIncentivizedInterstitial.create(sdk).show(ad, activity, adListener, adListener, adListener, adListener);
    }
}
