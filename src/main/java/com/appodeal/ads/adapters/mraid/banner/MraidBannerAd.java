/*
 * Loads an MRAID banner through a server-to-server request. obtainMraidParams returns the request
 * params unchanged as the MRAID params, and requestMraid fetches the ad from the given URL through
 * S2SAdTask. On success, the params that come back go to the inherited loadMraid together with the
 * banner params and callback. On failure, the LoadingError, which may be null, goes to
 * onAdLoadFailed.
 */
package com.appodeal.ads.adapters.mraid.banner;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidBanner;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public final class MraidBannerAd extends UnifiedMraidBanner<MraidNetwork.MraidAdRequestParams> {

    @Nullable
    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity,
                                                       @NonNull UnifiedAdParams adParams,
                                                       @NonNull MraidNetwork.MraidAdRequestParams requestParams,
                                                       @NonNull UnifiedAdCallback callback) {
        // MraidAdRequestParams is itself a UnifiedMraidNetworkParams, so it is returned with no
        // conversion or lookup.
        return requestParams;
    }

    @Override
    public void requestMraid(@NonNull final Context context,
                             @NonNull final UnifiedAdParams adParams,
                             @NonNull UnifiedMraidNetworkParams mraidParams,
                             @NonNull final UnifiedAdCallback callback,
                             @NonNull String url) {
        // These casts require banner-specific params and callback; any other type throws
        // ClassCastException before the request is sent.
        final UnifiedBannerParams unifiedAdParams = (UnifiedBannerParams) adParams;
        final UnifiedBannerCallback unifiedCallback = (UnifiedBannerCallback) callback;
        S2SAdTask.requestMraid(context, url, mraidParams, unifiedCallback, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(@NonNull Context context, @NonNull Object params) {
                // The local name shadows the method parameter, so loadMraid gets the params
                // produced by the request, not the ones that were sent.
                UnifiedMraidNetworkParams mraidParams = (UnifiedMraidNetworkParams) params;
                loadMraid(context, unifiedAdParams, mraidParams, unifiedCallback);
            }

            @Override
            public void onFail(@Nullable LoadingError loadingError) {
                // The error is forwarded as is, even when null.
                unifiedCallback.onAdLoadFailed(loadingError);
            }
        });
    }


}
