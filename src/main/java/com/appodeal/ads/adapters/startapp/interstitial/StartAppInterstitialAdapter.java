/*
 * Loads and shows a StartApp full-page ad as a unified interstitial. load creates the StartAppAd
 * and a single StartAppFullscreenListener around the callback and registers that listener for both
 * video and load events. show reuses the same listener for display events. show depends on the
 * fields set by load; before a load or after onDestroy it reports show failure.
 */
package com.appodeal.ads.adapters.startapp.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.startapp.StartAppFullscreenListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork.StartAppParams;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.startapp.sdk.adsbase.StartAppAd;

public final class StartAppInterstitialAdapter extends UnifiedInterstitial<StartAppParams> {

    @VisibleForTesting
    StartAppAd startAppAd;
    @VisibleForTesting
    StartAppFullscreenListener<UnifiedInterstitialCallback> listener;

    @Override
    public void load(@NonNull final Activity activity, @NonNull UnifiedAdParams adParams, @NonNull StartAppParams params, @NonNull UnifiedInterstitialCallback callback) throws Exception {
        startAppAd = new StartAppAd(activity);
        listener = new StartAppFullscreenListener<>(callback);
        // One listener object handles video, load and show events, so all of them reach the
        // callback passed to load.
        startAppAd.setVideoListener(listener);
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, params.getAdPreferences(activity), listener);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // isReady prevents showing before the load has finished. The failure goes to show's
        // callback, while events during display go to load's callback.
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(listener);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        startAppAd = null;
        listener = null;
    }
}
