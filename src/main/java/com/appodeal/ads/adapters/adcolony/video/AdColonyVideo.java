/*
 * Loads an AdColony ad for a non-rewarded video placement and shows or releases it on request.
 * load passes a new listener, holding the video callback and this object, straight to
 * AdColony.requestInterstitial without keeping it in a field. show plays the ad only when the ad
 * field is set and unexpired, and otherwise reports a show failure. onDestroy detaches the ad's
 * listener, destroys the ad and forgets it.
 */
package com.appodeal.ads.adapters.adcolony.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.appodeal.ads.adapters.adcolony.AdcolonyV3Network;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;

public final class AdColonyVideo extends UnifiedVideo {

    /**
     * Package-visible; this class only reads and clears it, and never stores a loaded ad itself.
     */
    AdColonyInterstitial ad;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adTypeParams, @NonNull UnifiedAdCallback callback) throws Exception {
        AdcolonyV3Network.AdcolonyParams params = (AdcolonyV3Network.AdcolonyParams) adTypeParams;
        UnifiedVideoCallback videoCallback = (UnifiedVideoCallback) callback;

        AdColonyVideoListener listener = new AdColonyVideoListener(videoCallback, this);
        AdColony.requestInterstitial(params.zoneId, listener, params.clientAdOptions);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedVideoCallback videoCallback = (UnifiedVideoCallback) callback;
        if (ad == null || ad.isExpired()) {
            videoCallback.onAdShowFailed();
        } else {
            ad.show();
        }
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            // The listener is not stored here, so it can only be detached through the ad; this
            // happens whether or not it is the one from load.
            ad.setListener(null);
            ad.destroy();
            ad = null;
        }
    }
}
