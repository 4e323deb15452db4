/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads;

import android.content.Context;

/** What the host may hand an ad network about the user; either value may be null. */
public class RestrictedData {
    public String getHttpAgent(Context context) {
        return System.getProperty("http.agent");
    }

    public String getIp() {
        return null;
    }
}
