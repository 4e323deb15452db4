/*
 * Bridges a VAST video ad into the unified video flow in the same way as the rewarded variant, but
 * with video-specific params and callback. obtainVastParams returns the network's ad object as
 * VAST parameters, and performVastRequest asks S2SAdTask to fetch the VAST response from the given
 * URL. A successful result is passed to the inherited loadVast. A failure reports its LoadingError
 * through onAdLoadFailed.
 */
package com.appodeal.ads.adapters.vast.video;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.vast.VASTNetwork;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.appodeal.ads.unified.vast.UnifiedVastNetworkParams;
import com.appodeal.ads.unified.vast.UnifiedVastVideo;

public final class VastVideoAdapter extends UnifiedVastVideo {

    @Override
    @Nullable
    public UnifiedVastNetworkParams obtainVastParams(@NonNull Activity activity,
                                                     @NonNull UnifiedFullscreenAdParams params,
                                                     @NonNull Object adObject,
                                                     @NonNull UnifiedFullscreenAdCallback callback) {
        // Returns the ad object unchanged as VAST parameters; an object that is not a VastAdParams
        // throws ClassCastException.
        return (VASTNetwork.VastAdParams) adObject;
    }

    @Override
    public void performVastRequest(@NonNull final Context context,
                                   @NonNull final UnifiedFullscreenAdParams params,
                                   @NonNull UnifiedVastNetworkParams vastParams,
                                   @NonNull final UnifiedFullscreenAdCallback callback,
                                   @NonNull String url) {
        // Casting here, before requestVast, makes a wrong params or callback type fail before any
        // request is started.
        final UnifiedVideoParams videoParams = (UnifiedVideoParams) params;
        final UnifiedVideoCallback videoCallback = (UnifiedVideoCallback) callback;

        S2SAdTask.requestVast(context, url, vastParams, videoCallback, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(@NonNull final Context context, @NonNull Object adObject) {
                // The callback's own context and result replace the outer ones, so loadVast works
                // with what the request returned.
                UnifiedVastNetworkParams vastParams = (UnifiedVastNetworkParams) adObject;
                loadVast(context, videoParams, vastParams, videoCallback);
            }

            @Override
            public void onFail(@Nullable LoadingError loadingError) {
                // No retry happens here; a null error is passed through unchanged.
                videoCallback.onAdLoadFailed(loadingError);
            }
        });
    }
}
