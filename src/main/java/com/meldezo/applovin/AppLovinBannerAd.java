/*
 * Holds the state for one AppLovin banner in a zone. load() asks the AppLovin ad service for the
 * next ad. On success it posts an AppLovinBannerRenderTask to the main thread with this object, a
 * click callback and the ad. On failure it reports NoFill directly. destroy() posts destroyTask to
 * the same main looper, so a render task that is already queued runs before the teardown.
 */
package com.meldezo.applovin;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

final class AppLovinBannerAd {

    /**
     * destroyTask destroys the view if it is non-null and then clears the field.
     */
    AppLovinAdView adView;

    BannerView bannerView;
    String adZoneId;
    AppLovinSdk sdk;
    BannerListener listener;

    AppLovinBannerAd(@NonNull BannerView bannerView,
                     @NonNull String adZoneId,
                     @NonNull AppLovinSdk sdk,
                     @NonNull BannerListener listener) {
        this.bannerView = bannerView;
        this.adZoneId = adZoneId;
        this.sdk = sdk;
        this.listener = listener;
    }

    /* =============================================================================================
     * Load and destroy: both tasks run on the main thread, in the order they were posted
     * ============================================================================================= */

    void load() {
        sdk.getAdService().loadNextAdForZoneId(adZoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // A new Handler on the main looper is made for each posted task. Every post
                // therefore shares one queue with destroy(), which keeps their order.
                new Handler(Looper.getMainLooper()).post(
                        new AppLovinBannerRenderTask(AppLovinBannerAd.this,
                                clickedAd -> listener.onBannerClicked(), ad));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // Unlike adReceived, this is not posted to the main thread. It runs on whatever
                // thread delivers the callback.
                listener.onBannerFailedToLoad(AdError.NoFill);
            }
        });
    }

    void destroy() {
        new Handler(Looper.getMainLooper()).post(destroyTask);
    }

    /* =============================================================================================
     * Destroy task
     * ============================================================================================= */

    Runnable destroyTask = new Runnable() {
        @Override
        public void run() {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
            bannerView = null;
        }
    };
}
