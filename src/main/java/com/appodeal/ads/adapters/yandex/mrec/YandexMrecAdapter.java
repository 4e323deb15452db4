/*
 * Loads a fixed-size 300x250 Yandex AdView for the unified MREC flow. load builds the view from
 * the ad object's block ID and request. MrecEventListener passes that same view to the callback
 * when the SDK reports it loaded. onDestroy destroys the view held in adView and clears the field.
 */
package com.appodeal.ads.adapters.yandex.mrec;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.yandex.YandexEventListener;
import com.appodeal.ads.adapters.yandex.YandexNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

public final class YandexMrecAdapter extends UnifiedMrec {

    @Nullable
    private AdView adView;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams params,
                     @NonNull Object adObject,
                     @NonNull UnifiedAdCallback callback) throws Exception {
        YandexNetwork.YandexAdParams adParams = (YandexNetwork.YandexAdParams) adObject;
        UnifiedMrecCallback mrecCallback = (UnifiedMrecCallback) callback;

        adView = new AdView(activity);
        adView.setBlockId(adParams.blockId);
        // Unlike the banner adapter, no size is read from JSON or checked against limits; the size
        // is always 300x250.
        adView.setAdSize(AdSize.BANNER_300x250);
        adView.setAdEventListener(new MrecEventListener(mrecCallback, adView));
        adView.loadAd(adParams.adRequest);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @VisibleForTesting
    static final class MrecEventListener extends YandexEventListener<UnifiedMrecCallback> {

        /**
         * This is the view that load created, so onAdLoaded reports the instance configured there.
         */
        private final AdView adView;

        MrecEventListener(UnifiedMrecCallback mrecCallback, AdView adView) {
            super(mrecCallback);
            this.adView = adView;
        }

        @Override
        public void onAdLoaded() {
            // Only the view is passed, with no width or height, since the size is fixed.
            callback.onAdLoaded(adView);
        }
    }
}
