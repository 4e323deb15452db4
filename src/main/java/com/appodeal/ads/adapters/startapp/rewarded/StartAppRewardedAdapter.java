/*
 * Loads and shows a StartApp rewarded video through the unified rewarded type. On devices below
 * Jelly Bean, load fails at once. Otherwise it creates the StartAppAd and a
 * StartAppFullscreenListener around the callback, and that listener carries video, load and show
 * events. show and onDestroy mirror the interstitial adapter, but the load uses REWARDED_VIDEO
 * mode.
 */
package com.appodeal.ads.adapters.startapp.rewarded;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.startapp.StartAppFullscreenListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork.StartAppParams;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.startapp.sdk.adsbase.StartAppAd;

public final class StartAppRewardedAdapter extends UnifiedRewarded<StartAppParams> {

    @VisibleForTesting
    StartAppAd startAppAd;
    @VisibleForTesting
    StartAppFullscreenListener<UnifiedRewardedCallback> listener;

    @Override
    public void load(@NonNull final Activity activity, @NonNull UnifiedAdParams adParams, @NonNull StartAppParams params, @NonNull UnifiedRewardedCallback callback) throws Exception {
        // Below API level 16, the load fails with AdTypeNotSupportedInAdapter and no StartApp
        // object is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            callback.onAdLoadFailed(LoadingError.AdTypeNotSupportedInAdapter);
        } else {
            startAppAd = new StartAppAd(activity);
            listener = new StartAppFullscreenListener<>(callback);
            // The listener is registered for video events and for the load, and is later passed to
            // showAd, so a single object carries every event to the callback.
            startAppAd.setVideoListener(listener);
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, params.getAdPreferences(activity), listener);
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // show fails through its own callback in three cases: load created no ad, the API check
        // rejected the load, or the ad is not ready yet.
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(listener);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // After this, show reports failure until load runs again.
        startAppAd = null;
        listener = null;
    }
}
