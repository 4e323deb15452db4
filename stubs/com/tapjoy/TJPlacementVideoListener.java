/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt): only the members the project calls. */
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
