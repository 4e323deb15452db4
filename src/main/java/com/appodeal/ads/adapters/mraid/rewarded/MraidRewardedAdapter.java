/*
 * Adapts a server-to-server MRAID ad for the rewarded format. obtainMraidParams copies the request
 * parameters into new network params and adds a close time read from the ad JSON. requestMraid
 * fetches from the given URL through S2SAdTask, then either hands the result to the inherited
 * loadMraid or reports the failure to the rewarded callback. The incoming params and callback are
 * cast to the rewarded types, so other types throw ClassCastException.
 */
package com.appodeal.ads.adapters.mraid.rewarded;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidRewarded;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public final class MraidRewardedAdapter extends UnifiedMraidRewarded {

    @Nullable
    @Override
    public final UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity,
                                                          @NonNull UnifiedAdParams params,
                                                          @NonNull Object adRequestParams,
                                                          @NonNull UnifiedAdCallback callback) {
        final MraidNetwork.MraidAdRequestParams mraidAdRequestParams = (MraidNetwork.MraidAdRequestParams) adRequestParams;
        // optInt returns the default when "close_time" is missing or cannot be read as an int, so
        // an ad JSON without it gets 30, while {"close_time": 5} gives 5.
        final int closeTime = mraidAdRequestParams.json.optInt("close_time", 30);
        // A new params object is built from the request params rather than returning them
        // directly, so the close time is set on the copy and the request object stays as it was.
        return new UnifiedMraidNetworkParams.Builder(mraidAdRequestParams)
                .setCloseTime(closeTime)
                .build();
    }

    @Override
    public final void requestMraid(@NonNull Context context,
                                @NonNull UnifiedAdParams params,
                                @NonNull UnifiedMraidNetworkParams mraidAdRequestParams,
                                @NonNull UnifiedAdCallback callback,
                                @NonNull String url) {
        final UnifiedRewardedParams rewardedParams = (UnifiedRewardedParams) params;
        final UnifiedRewardedCallback rewardedCallback = (UnifiedRewardedCallback) callback;
        // The rewarded callback is passed to S2SAdTask and also captured in the anonymous
        // callback, so both paths report to one place.
        S2SAdTask.requestMraid(context, url, mraidAdRequestParams, rewardedCallback,
                new S2SAdTask.Callback() {
                    @Override
                    public void onSuccess(@NonNull Context context, @NonNull Object adRequestParams) {
                        // The success result is cast to UnifiedMraidNetworkParams before loading,
                        // which assumes S2SAdTask returns that type.
                        loadMraid(context, rewardedParams, (UnifiedMraidNetworkParams) adRequestParams, rewardedCallback);
                    }

                    @Override
                    public void onFail(@Nullable LoadingError loadingError) {
                        // A null LoadingError is forwarded unchanged.
                        rewardedCallback.onAdLoadFailed(loadingError);
                    }
                }
        );
    }
}
