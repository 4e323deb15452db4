/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt): only the members the project calls. */
package com.tapjoy;

import android.app.Activity;

public final class Tapjoy {
    private Tapjoy() {
    }

    public static TJPlacement getLimitedPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    /** The activity content is shown over. */
    public static void setActivity(Activity showActivity) {
    }
}
