/*
 * Loads an InMobi banner view sized as a 300x250 dp medium rectangle for the unified MREC
 * interface. load sizes the view, disables auto-refresh, attaches an MrecListener, sets the
 * default extras and starts the request. The listener hands the view to onAdLoaded when it has
 * content and otherwise reports InvalidAssets; request failures become NoFill and clicks pass
 * through. onDestroy destroys the view and drops the reference.
 */
package com.appodeal.ads.adapters.inmobi.mrec;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public final class InmobiMrec extends UnifiedMrec {

    /**
     * Package-visible for tests; null before load and after onDestroy.
     */
    @VisibleForTesting
    InMobiBanner mrec;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull Object networkParams,
                     @NonNull UnifiedAdCallback adCallback) throws Exception {
        InmobiNetwork.InmobiParams inmobiParams = (InmobiNetwork.InmobiParams) networkParams;
        UnifiedMrecCallback callback = (UnifiedMrecCallback) adCallback;
        mrec = new InMobiBanner(new ContextWrapper(activity), inmobiParams.placementId);
        // Converts 300x250 dp to pixels by the screen density, e.g. density 3.0 gives 900x750 px.
        mrec.setLayoutParams(new ViewGroup.LayoutParams(Math.round(UnifiedAdUtils.getScreenDensity(activity) * 300.0F),
                Math.round(UnifiedAdUtils.getScreenDensity(activity) * 250.0F)));
        // With auto-refresh off, the view fetches a new ad only when load is called here.
        mrec.setEnableAutoRefresh(false);
        mrec.setListener(new MrecListener(callback));
        mrec.setExtras(InmobiNetwork.InmobiParams.DEFAULT_KEYS);
        mrec.load();
    }

    @Override
    public void onDestroy() {
        if (mrec != null) {
            mrec.destroy();
            mrec = null;
        }
    }

    @VisibleForTesting
    static final class MrecListener extends BannerAdEventListener {

        private final UnifiedMrecCallback callback;

        MrecListener(@NonNull UnifiedMrecCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
            // A success callback with no child views means nothing was rendered, so it becomes
            // InvalidAssets.
            if (inMobiBanner != null && inMobiBanner.getChildCount() != 0) {
                // Unlike the banner callback, no size is passed; only the view is handed over.
                callback.onAdLoaded(inMobiBanner);
            } else {
                callback.onAdLoadFailed(LoadingError.InvalidAssets);
            }
        }

        @Override
        public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus adRequestStatus) {
            if (adRequestStatus != null) {
                callback.printError(adRequestStatus.getMessage(), adRequestStatus.getStatusCode());
            }
            // Every SDK failure maps to NoFill; the status message and code go only to printError.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            callback.onAdClicked();
        }
    }
}
