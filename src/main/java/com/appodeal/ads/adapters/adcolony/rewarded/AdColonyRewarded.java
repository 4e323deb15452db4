/*
 * Loads an AdColony ad for a rewarded placement, then shows or releases it on request. load casts
 * the generic params and callback to their AdColony and rewarded types. It builds one listener
 * that holds both that callback and this object, and registers it as the process-wide reward
 * listener and as the request listener. show and onDestroy act only on the ad field, so show
 * reports a failure until that field holds an unexpired ad.
 */
package com.appodeal.ads.adapters.adcolony.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.appodeal.ads.adapters.adcolony.AdcolonyV3Network;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

public final class AdColonyRewarded extends UnifiedRewarded {

    /**
     * Package-visible; this class only reads and clears it, and never stores a loaded ad itself.
     */
    AdColonyInterstitial ad;
    private AdColonyRewardedListener listener;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adTypeParams, @NonNull UnifiedAdCallback callback) throws Exception {
        AdcolonyV3Network.AdcolonyParams params = (AdcolonyV3Network.AdcolonyParams) adTypeParams;
        UnifiedRewardedCallback rewardedCallback = (UnifiedRewardedCallback) callback;

        listener = new AdColonyRewardedListener(rewardedCallback, this);
        // AdColony.setRewardListener is static, so each load replaces the reward listener for the
        // whole process.
        AdColony.setRewardListener(listener);
        AdColony.requestInterstitial(params.zoneId, listener, params.clientAdOptions);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedRewardedCallback rewardedCallback = (UnifiedRewardedCallback) callback;
        // An expired ad is treated like a missing one: the callback gets onAdShowFailed and the
        // SDK show is not called.
        if (ad == null || ad.isExpired()) {
            rewardedCallback.onAdShowFailed();
        } else {
            ad.show();
        }
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            // Detaches the listener only if it is still the one created by this load, leaving any
            // other listener on the ad in place.
            if (listener == ad.getListener()) {
                ad.setListener(null);
            }
            ad.destroy();
            ad = null;
        }
    }
}
