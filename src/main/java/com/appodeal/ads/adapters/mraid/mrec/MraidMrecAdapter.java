/*
 * Adapts a server-to-server MRAID ad for the MREC format. obtainMraidParams returns the request
 * parameters unchanged as network params. requestMraid fetches from the given URL through
 * S2SAdTask, and its anonymous callback either passes the resulting params to the inherited
 * loadMraid or reports the error to the MREC callback. The generic params and callback arguments
 * are cast to their MREC types, so they must be MREC instances.
 */
package com.appodeal.ads.adapters.mraid.mrec;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidMrec;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public final class MraidMrecAdapter extends UnifiedMraidMrec {

    @Nullable
    @Override
    public final UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity,
                                                          @NonNull UnifiedAdParams params,
                                                          @NonNull Object adRequestParams,
                                                          @NonNull UnifiedAdCallback callback) {
        // The request object is returned as is; the cast requires a
        // MraidNetwork.MraidAdRequestParams, and any other object throws ClassCastException
        // instead of returning null.
        return (MraidNetwork.MraidAdRequestParams) adRequestParams;
    }

    @Override
    public final void requestMraid(@NonNull Context context,
                                @NonNull UnifiedAdParams adParams,
                                @NonNull UnifiedMraidNetworkParams params,
                                @NonNull UnifiedAdCallback callback,
                                @NonNull String url) {
        // Both casts happen before the async request, so the anonymous callback can use the typed
        // values later without casting again.
        final UnifiedMrecParams mrecParams = (UnifiedMrecParams) adParams;
        final UnifiedMrecCallback mrecCallback = (UnifiedMrecCallback) callback;
        // The MREC callback is given to S2SAdTask directly and is also captured below, so failures
        // reported by the task itself and by onFail reach the same callback.
        S2SAdTask.requestMraid(context, url, params, mrecCallback,
                new S2SAdTask.Callback() {
                    @Override
                    public void onSuccess(@NonNull Context context, @NonNull Object adRequestParams) {
                        // The object S2SAdTask delivers is cast back to UnifiedMraidNetworkParams,
                        // so the task must hand back that type for loading to go on.
                        loadMraid(context, mrecParams, (UnifiedMraidNetworkParams) adRequestParams, mrecCallback);
                    }

                    @Override
                    public void onFail(@Nullable LoadingError loadingError) {
                        // The LoadingError may be null and is forwarded without checking.
                        mrecCallback.onAdLoadFailed(loadingError);
                    }
                }
        );
    }
}
