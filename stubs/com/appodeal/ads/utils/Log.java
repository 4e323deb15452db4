/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.utils;

public final class Log {
    private Log() {
    }

    public static void log(Throwable throwable) {
        android.util.Log.w("Ads", throwable);
    }
}
