/*
 * A single listener serves both the placement events and the video events, so one instance passed
 * to a Tapjoy placement drives the whole lifecycle. That covers request success or failure,
 * content ready as loaded, show, click, video completion or error, and dismissal.
 */
package com.appodeal.ads.adapters.tapjoy;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

/**
 * Maps a Tapjoy placement's content and video events onto one full-screen callback.
 */
public class TapjoyRewardedCallback<T extends UnifiedFullscreenAdCallback>
        implements TJPlacementListener, TJPlacementVideoListener {

    private final T callback;

    public TapjoyRewardedCallback(@NonNull T callback) {
        this.callback = callback;
    }

    /**
     * A request can succeed with no content to show: that is no fill. Content that is there is
     * reported loaded once it is ready.
     */
    @Override
    public void onRequestSuccess(TJPlacement placement) {
        // When content is available nothing is reported here. The loaded call waits for
        // onContentReady, so loading is reported from one place only.
        if (!placement.isContentAvailable()) {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        // Every request failure maps to InternalError, unlike an empty success, which is NoFill.
        // The Tapjoy message and code are printed first.
        callback.printError(error.message, error.code);
        callback.onAdLoadFailed(LoadingError.InternalError);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        callback.onAdLoaded();
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        callback.onAdShown();
    }

    @Override
    public void onClick(TJPlacement placement) {
        callback.onAdClicked();
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        callback.onAdFinished();
    }

    @Override
    public void onVideoError(TJPlacement placement, String message) {
        // A video error during display counts as a failed show, not a failed load.
        callback.printError(message, null);
        callback.onAdShowFailed();
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        callback.onAdClosed();
    }
}
