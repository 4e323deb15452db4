/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

import java.io.Closeable;

public class AdsUtils {
    /** Closes a stream that may be null, ignoring errors. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
