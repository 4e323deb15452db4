/*
 * Loads and shows a rewarded ad through the SDK's InterstitialAd. load creates the ad for the
 * slot, copies the custom parameters, attaches a MyTargetRewardedListener that forwards events to
 * the callback, and then loads. show displays the ad, or reports a show failure when no ad exists.
 * onDestroy destroys and clears the ad.
 */
package com.appodeal.ads.adapters.mytarget.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.my.target.ads.InterstitialAd;

public final class MyTargetRewarded extends UnifiedRewarded<MyTargetNetwork.AdParams> {

    /**
     * Set by load and cleared by onDestroy.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adTypeParams, @NonNull MyTargetNetwork.AdParams adParams, @NonNull UnifiedRewardedCallback callback) throws Exception {
        interstitialAd = new InterstitialAd(adParams.slotId, activity);
        adParams.fillCustomParams(interstitialAd.getCustomParams());
        interstitialAd.setListener(new MyTargetRewardedListener(callback));
        interstitialAd.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // The field is null when load never ran or after onDestroy; show does not check whether
        // loading succeeded.
        if (interstitialAd != null) {
            interstitialAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Once the field is null, a later show reports onAdShowFailed and a repeated onDestroy
            // does nothing.
            interstitialAd = null;
        }
    }
}
