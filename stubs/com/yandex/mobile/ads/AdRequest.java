/* Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt): only the members the project calls. */
package com.yandex.mobile.ads;

/** An ad request's targeting; this stand-in sends none. */
public final class AdRequest {
}
