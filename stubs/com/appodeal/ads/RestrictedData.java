/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

import android.content.Context;

/** Device data as far as the user's consent lets it be used; each value may be null. */
public class RestrictedData {
    public String getHttpAgent(Context context) {
        return System.getProperty("http.agent");
    }

    public String getIp() {
        return null;
    }

    public String getIfa() {
        return null;
    }

    public boolean isLimitAdTrackingEnabled() {
        return false;
    }
}
