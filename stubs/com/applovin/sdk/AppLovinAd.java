/* Stand-in for the AppLovin SDK (an ad service, not rebuilt): only the members the project calls. */
package com.applovin.sdk;

public class AppLovinAd {
    AppLovinAd() {
    }
}
