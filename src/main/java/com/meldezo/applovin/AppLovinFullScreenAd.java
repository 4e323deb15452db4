/*
 * An abstract base for AppLovin full-screen ads. It holds the ad token, the SDK and the loaded ad.
 * load() creates an AppLovinAdListener bound to this object and requests the next ad for the
 * token. That listener sets `ad` on success and forwards events to fullScreenListener.
 */
package com.meldezo.applovin;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;

abstract class AppLovinFullScreenAd extends FullScreenAdObject {

    AppLovinFullScreenAd(@NonNull String adToken,
                         @NonNull AppLovinSdk sdk,
                         @NonNull FullScreenAdListener fullScreenListener) {
        this.adToken = adToken;
        this.sdk = sdk;
        this.fullScreenListener = fullScreenListener;
    }

    AppLovinSdk sdk;
    /**
     * Set by AppLovinAdListener.adReceived and null until a load succeeds.
     */
    AppLovinAd ad;
    AppLovinAdListener adListener;
    protected FullScreenAdListener fullScreenListener;

    public void load() {
        AppLovinAdService appLovinAdService = sdk.getAdService();
        // Each load makes a new listener, whose reward flag starts false, and keeps it in
        // adListener.
        adListener = new AppLovinAdListener(this, fullScreenListener);
        appLovinAdService.loadNextAdForAdToken(adToken, adListener);
    }

    private String adToken;

    /**
     * Nothing is released here.
     */
    @Override
    public void destroy() {
    }

}
