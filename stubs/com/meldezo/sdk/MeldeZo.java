/* Stand-in for the com.meldezo.sdk ad exchange (an ad service, not rebuilt): only the members the project calls. */
package com.meldezo.sdk;

import android.content.Context;

import org.json.JSONObject;

/** The exchange's own start of the networks it buys from; this stand-in buys from none. */
public final class MeldeZo {
    private MeldeZo() {
    }

    public static void initializeNetwork(Context context, String demandSource, JSONObject initParams) {
    }
}
