/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads.utils;

/** Writes to android.util.Log under the tag "Appodeal". */
public class Log {
    public static void log(Throwable throwable) {
        android.util.Log.e("Appodeal", String.valueOf(throwable), throwable);
    }

    public static void log(String tag, String event) {
        android.util.Log.d("Appodeal", tag + " [" + event + "]");
    }

    public static void log(String tag, String event, String message) {
        android.util.Log.d("Appodeal", tag + " [" + event + "]: " + message);
    }
}
