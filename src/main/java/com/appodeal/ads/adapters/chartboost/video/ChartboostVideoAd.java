/*
 * Serves a video ad slot from Chartboost's interstitial cache under the "Video" location. Loading
 * stores the unified video callback both in a field and on the shared ChartboostAdapter singleton,
 * then either reports an already cached ad as loaded or asks Chartboost to cache one. Showing
 * plays the cached ad or reports a show failure, and onDestroy clears the shared callback only
 * while it still belongs to this instance.
 */
package com.appodeal.ads.adapters.chartboost.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.chartboost.ChartboostAdapter;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.chartboost.sdk.Chartboost;

public final class ChartboostVideoAd extends UnifiedVideo {

    private UnifiedVideoCallback callback;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object data, @NonNull UnifiedAdCallback adCallback) throws Exception {
        UnifiedVideoCallback videoCallback = (UnifiedVideoCallback) adCallback;
        callback = videoCallback;
        // Set before cacheInterstitial is called, so anything reading adapter.videoCallback during
        // this load finds this load's callback.
        ChartboostAdapter.getInstance().videoCallback = callback;
        // A "Video" ad that is already cached is reported loaded at once, with no new cache
        // request.
        if (Chartboost.hasInterstitial("Video")) {
            videoCallback.onAdLoaded();
        } else {
            Chartboost.cacheInterstitial("Video");
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedVideoCallback videoCallback = (UnifiedVideoCallback) adCallback;
        if (Chartboost.hasInterstitial("Video")) {
            Chartboost.showInterstitial("Video");
        } else {
            videoCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        ChartboostAdapter adapter = ChartboostAdapter.getInstance();
        // Another video ad may have replaced the shared callback since this load, so only our own
        // callback is cleared and a newer one is left in place.
        if (adapter.videoCallback == callback) {
            adapter.videoCallback = null;
        }
    }
}
