/* Stand-in for the StartApp SDK (an ad service, not rebuilt): only the members the project calls. */
package com.startapp.sdk.ads.nativead;

public interface NativeAdDisplayListener {
    void adDisplayed(NativeAdInterface ad);

    void adHidden(NativeAdInterface ad);

    void adClicked(NativeAdInterface ad);

    void adNotDisplayed(NativeAdInterface ad);
}
