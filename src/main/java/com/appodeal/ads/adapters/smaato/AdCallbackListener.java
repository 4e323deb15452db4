/*
 * Holds the unified callback of a Smaato banner or MREC listener and handles the failure, click
 * and expiry events for both, leaving each subclass to handle onAdLoaded.
 */
package com.appodeal.ads.adapters.smaato;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.smaato.sdk.banner.ad.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

/**
 * Maps a Smaato banner view's events onto the callback; the banner and the MREC adapter each
 * report the loaded view their own way.
 */
public abstract class AdCallbackListener<T extends UnifiedAdCallback> implements BannerView.EventListener {

    protected final T callback;

    protected AdCallbackListener(@NonNull T callback) {
        this.callback = callback;
    }

    @Override
    public abstract void onAdLoaded(@NonNull BannerView view);

    @Override
    public void onAdFailedToLoad(@NonNull BannerView view, @NonNull BannerError error) {
        // The error is logged before the failure is reported, and its enum name chooses the
        // loading error in SmaatoNetwork.toLoadingError.
        callback.printError(error.toString(), null);
        callback.onAdLoadFailed(SmaatoNetwork.toLoadingError(error));
    }

    @Override
    public void onAdClicked(@NonNull BannerView view) {
        callback.onAdClicked();
    }

    @Override
    public void onAdTTLExpired(@NonNull BannerView view) {
        callback.onAdExpired();
    }
}
