/* Stand-in for the AppLovin SDK (an ad service, not rebuilt): only the members the project calls. */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
