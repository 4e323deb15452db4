/*
 * Loads a StartApp medium rectangle and hands the received view to the unified MREC callback. load
 * builds an MrecListener around the callback, creates the Mrec with preferences from the params,
 * and starts the load. onReceiveAd in the listener then forwards the view.
 */
package com.appodeal.ads.adapters.startapp.mrec;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.startapp.StartAppAdEventListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork.StartAppParams;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.startapp.sdk.ads.banner.Mrec;

public final class StartAppMrecAdapter extends UnifiedMrec<StartAppParams> {
    private Mrec mrec;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull StartAppParams params, @NonNull UnifiedMrecCallback callback) throws Exception {
        MrecListener listener = new MrecListener(callback);
        mrec = new Mrec(activity, params.getAdPreferences(activity), listener);
        // Unlike the banner adapter, this one requests no size.
        mrec.loadAd();
    }

    @Override
    public void onDestroy() {
        // Releases only the adapter's reference; the listener created in load still holds the
        // callback.
        mrec = null;
    }

    static final class MrecListener extends StartAppAdEventListener<UnifiedMrecCallback> {
        MrecListener(UnifiedMrecCallback callback) {
            super(callback);
        }

        @Override
        public void onReceiveAd(View view) {
            // Only the view is reported, with no dimensions.
            callback.onAdLoaded(view);
        }
    }
}
