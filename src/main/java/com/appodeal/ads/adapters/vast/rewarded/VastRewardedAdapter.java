/*
 * Adapts a VAST rewarded ad to the unified rewarded flow: obtainVastParams hands the network's ad
 * object back as VAST parameters, and performVastRequest fetches the VAST response from a URL
 * through S2SAdTask. On success the returned parameters go to the inherited loadVast together with
 * the rewarded params and callback. On failure the error goes straight to the callback's
 * onAdLoadFailed. No state is kept between calls.
 */
package com.appodeal.ads.adapters.vast.rewarded;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.vast.VASTNetwork;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.appodeal.ads.unified.vast.UnifiedVastNetworkParams;
import com.appodeal.ads.unified.vast.UnifiedVastRewarded;

public final class VastRewardedAdapter extends UnifiedVastRewarded {

    @Override
    @Nullable
    public UnifiedVastNetworkParams obtainVastParams(@NonNull Activity activity,
                                                     @NonNull UnifiedFullscreenAdParams params,
                                                     @NonNull Object adObject,
                                                     @NonNull UnifiedFullscreenAdCallback callback) {
        // The cast assumes the ad object built for this network is a VASTNetwork.VastAdParams; any
        // other type throws ClassCastException instead of returning null.
        return (VASTNetwork.VastAdParams) adObject;
    }

    @Override
    public void performVastRequest(@NonNull final Context context,
                                   @NonNull final UnifiedFullscreenAdParams params,
                                   @NonNull UnifiedVastNetworkParams vastParams,
                                   @NonNull final UnifiedFullscreenAdCallback callback,
                                   @NonNull String url) {
        // Both downcasts rely on the caller passing a rewarded-specific params and callback. They
        // are held as finals so the anonymous callback below can reach them.
        final UnifiedRewardedParams rewardedParams = (UnifiedRewardedParams) params;
        final UnifiedRewardedCallback rewardedCallback = (UnifiedRewardedCallback) callback;
        S2SAdTask.requestVast(context, url, vastParams, rewardedCallback, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(@NonNull final Context context, @NonNull Object adObject) {
                // This result shadows the incoming vastParams, so loadVast gets the parameters
                // produced by the request rather than the ones passed in.
                UnifiedVastNetworkParams vastParams = (UnifiedVastNetworkParams) adObject;
                loadVast(context, rewardedParams, vastParams, rewardedCallback);
            }

            @Override
            public void onFail(@Nullable LoadingError loadingError) {
                // The error may be null and is forwarded as is.
                rewardedCallback.onAdLoadFailed(loadingError);
            }
        });
    }
}
