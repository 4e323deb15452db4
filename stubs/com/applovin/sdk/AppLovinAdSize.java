/* Stand-in for the AppLovin SDK (an ad service, not rebuilt): only the members the project calls. */
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
