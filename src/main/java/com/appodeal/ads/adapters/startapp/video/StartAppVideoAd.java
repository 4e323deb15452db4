/*
 * Adapts a StartApp ad loaded in video mode to the unified video-ad contract. load creates the
 * StartAppAd and one StartAppFullscreenListener that wraps the caller's video callback. show
 * reuses that same listener, so load, video and display events all reach one wrapped callback.
 * show needs a completed load; otherwise it reports a show failure. onDestroy drops both
 * references.
 */
package com.appodeal.ads.adapters.startapp.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.startapp.StartAppFullscreenListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.startapp.sdk.adsbase.StartAppAd;

public final class StartAppVideoAd extends UnifiedVideo {

    @VisibleForTesting
    StartAppAd ad;

    @VisibleForTesting
    StartAppFullscreenListener<UnifiedVideoCallback> listener;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adUnit, @NonNull UnifiedAdCallback callback) throws Exception {
        StartAppNetwork.StartAppParams network = (StartAppNetwork.StartAppParams) adUnit;
        UnifiedVideoCallback unifiedVideoCallback = (UnifiedVideoCallback) callback;
        ad = new StartAppAd(activity);
        listener = new StartAppFullscreenListener<>(unifiedVideoCallback);
        // The listener is registered as the video listener here and also passed to loadAd, so
        // video events and load results go to the same wrapper.
        ad.setVideoListener(listener);
        ad.loadAd(StartAppAd.AdMode.VIDEO, network.getAdPreferences(activity), listener);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedVideoCallback unifiedVideoCallback = (UnifiedVideoCallback) callback;
        // ad is null before load and after onDestroy, so both cases take the failure branch
        // instead of throwing.
        if (ad != null && ad.isReady()) {
            ad.showAd(listener);
        } else {
            unifiedVideoCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        ad = null;
        listener = null;
    }
}
