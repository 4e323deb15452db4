/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

import android.os.Bundle;

import com.appodeal.ads.LoadingError;

/** How an adapter answers the host; each ad type adds its own loaded event. */
public interface UnifiedAdCallback {
    void onAdLoadFailed(LoadingError error);

    void printError(String message, Object code);

    void onAdClicked();

    void onAdExpired();

    void onAdInfoRequested(Bundle info);
}
