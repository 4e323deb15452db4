/*
 * Loads an InnerActive MRAID MREC, following the same two steps as the interstitial adapter but
 * with a fixed 300x250 size. obtainMraidParams keeps the request's minSpeed and builds the params.
 * requestMraid then launches the S2S task and passes its markup to loadMraid as the adm of a copy
 * of those params, or passes a failure to the MREC callback.
 */
package com.appodeal.ads.adapters.inneractive.mrec;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.InneractiveS2SAdTask;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidMrec;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public final class InnerActiveMraidMrec extends UnifiedMraidMrec {

    /**
     * Stored by obtainMraidParams for the later requestMraid call; null until then.
     */
    private Integer minSpeed;

    @Nullable
    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adUnit, @NonNull UnifiedAdCallback callback) {
        InnerActiveNetwork.InnerActiveAdRequest adRequest = (InnerActiveNetwork.InnerActiveAdRequest) adUnit;
        this.minSpeed = adRequest.minSpeed;
        // 300x250 is the fixed MREC size sent in every request from this adapter.
        return adRequest.builder().setWidth(300).setHeight(250).build();
    }

    @Override
    public void requestMraid(@NonNull final Context context, @NonNull final UnifiedAdParams adParams, @NonNull final UnifiedMraidNetworkParams mraidParams, @NonNull final UnifiedAdCallback callback, @NonNull String serviceUrl) {
        final UnifiedMrecParams mrecParams = (UnifiedMrecParams) adParams;
        final UnifiedMrecCallback mrecCallback = (UnifiedMrecCallback) callback;
        InneractiveS2SAdTask.launch(context, serviceUrl, mraidParams.restrictedData, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(@NonNull Context context, Object adm) {
                // The task result must be a String, since it is cast before it becomes the adm of
                // the rebuilt params.
                loadMraid(context, mrecParams,
                        new UnifiedMraidNetworkParams.Builder(mraidParams).setAdm((String) adm).build(),
                        mrecCallback);
            }

            @Override
            public void onFail(@Nullable LoadingError loadingError) {
                // A null error from the task is forwarded as null.
                mrecCallback.onAdLoadFailed(loadingError);
            }
        }, minSpeed);
    }
}
