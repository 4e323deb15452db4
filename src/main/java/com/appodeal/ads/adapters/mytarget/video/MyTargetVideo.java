/*
 * Adapts a myTarget InterstitialAd to the Appodeal UnifiedVideo contract. load builds the ad from
 * the slot id in the network params, fills its custom params, attaches a listener that forwards
 * SDK events to the video callback, and starts loading. show and onDestroy both act on the single
 * ad field that load sets. Without a prior load, show reports onAdShowFailed and onDestroy does
 * nothing.
 */
package com.appodeal.ads.adapters.mytarget.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.my.target.ads.InterstitialAd;

public final class MyTargetVideo extends UnifiedVideo {

    private InterstitialAd ad;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull Object networkParams,
                     @NonNull UnifiedAdCallback adCallback) throws Exception {
        // Both casts assume myTarget params and a video callback; any other type raises a
        // ClassCastException out of load.
        MyTargetNetwork.AdParams myTargetParams = (MyTargetNetwork.AdParams) networkParams;
        UnifiedVideoCallback callback = (UnifiedVideoCallback) adCallback;
        ad = new InterstitialAd(myTargetParams.slotId, activity);
        // Custom params are written before ad.load() is called, so they are already set when
        // loading starts.
        myTargetParams.fillCustomParams(ad.getCustomParams());
        ad.setListener(new MyTargetVideoListener(callback));
        ad.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback adCallback) {
        UnifiedVideoCallback callback = (UnifiedVideoCallback) adCallback;
        if (ad != null) {
            ad.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            // Clearing the field after destroy makes a later show report onAdShowFailed and a
            // repeated onDestroy a no-op.
            ad.destroy();
            ad = null;
        }
    }
}
