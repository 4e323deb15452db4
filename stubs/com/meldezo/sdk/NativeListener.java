/* Stand-in for the com.meldezo.sdk ad exchange (an ad service, not rebuilt): only the members the project calls. */
package com.meldezo.sdk;

public interface NativeListener {
    void onNativeLoaded(NativeAdObject nativeAdObject);

    void onNativeFailedToLoad(AdError error);

    void onNativeClicked();

    void onNativeExpired();
}
