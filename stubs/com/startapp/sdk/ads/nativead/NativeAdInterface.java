/* Stand-in for the StartApp SDK (an ad service, not rebuilt): only the members the project calls. */
package com.startapp.sdk.ads.nativead;

public interface NativeAdInterface {
}
