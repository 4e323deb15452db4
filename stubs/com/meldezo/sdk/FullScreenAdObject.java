/* Stand-in for the com.meldezo.sdk ad exchange (an ad service, not rebuilt): only the members the project calls. */
package com.meldezo.sdk;

import android.app.Activity;

import org.json.JSONObject;

/** One loaded full-screen ad; its demand source, eCPM and id come from the ad unit it was loaded for. */
public abstract class FullScreenAdObject {
    JSONObject adUnit = new JSONObject();

    public String getDemandSource() {
        return adUnit.optString("demand_source", null);
    }

    public double getEcpm() {
        return adUnit.optDouble("ecpm", 0);
    }

    public String getAdId() {
        return adUnit.optString("id", null);
    }

    public abstract void show(Activity activity);

    public abstract void destroy();
}
