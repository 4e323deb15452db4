/*
 * Loads a medium-rectangle banner through Google Mobile Ads. load creates an AdView with the
 * MEDIUM_RECTANGLE size and attaches a listener that holds both the callback and the view. On
 * success, the listener passes that view to the callback, because there is no show step here.
 * onDestroy detaches the listener, destroys the view and clears the field.
 */
package com.appodeal.ads.adapters.admob.mrec;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.admob.AdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdmobMrec extends UnifiedMrec {

    @Nullable
    private AdView adView;

    @Override
    public final void load(@NonNull Activity activity,
                           @NonNull UnifiedAdParams adParams,
                           @NonNull Object networkParams,
                           @NonNull UnifiedAdCallback adCallback) throws Exception {
        AdmobNetwork.AdmobParams adNetworkParams = (AdmobNetwork.AdmobParams) networkParams;
        UnifiedMrecCallback callback = (UnifiedMrecCallback) adCallback;

        // A new view is created on every load and replaces the field.
        adView = new AdView(activity);
        adView.setAdUnitId(adNetworkParams.adUnitId);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        // The listener keeps its own reference, so onAdLoaded delivers exactly the view that
        // loaded, even if the field is replaced later.
        adView.setAdListener(new MrecListener(callback, adView));
        adView.loadAd(adNetworkParams.adRequest);
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.setAdListener(null);
            // destroy releases the view, and nulling the field makes a repeated onDestroy a no-op.
            adView.destroy();
            adView = null;
        }
    }

    @VisibleForTesting
    static final class MrecListener extends AdListener {
        @NonNull
        private UnifiedMrecCallback callback;
        @NonNull
        private AdView adView;

        MrecListener(@NonNull UnifiedMrecCallback callback,
                     @NonNull AdView adView) {
            this.callback = callback;
            this.adView = adView;
        }

        @Override
        public final void onAdLoaded() {
            super.onAdLoaded();
            // The callback receives the AdView itself as the ad to place on screen.
            callback.onAdLoaded(adView);
        }

        @Override
        public final void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            callback.printError(null, errorCode);
            callback.onAdLoadFailed(AdmobNetwork.toLoadingError(errorCode));
        }

        @Override
        public final void onAdLeftApplication() {
            super.onAdLeftApplication();
            callback.onAdClicked();
        }
    }
}
