/*
 * Adapts a server-to-server MRAID ad for the video format. obtainMraidParams returns the request
 * parameters unchanged as network params. requestMraid fetches from the given URL via S2SAdTask;
 * on success the returned params go to the inherited loadMraid with the video params and callback,
 * and on failure the error goes to the video callback. The generic params and callback must be
 * video instances because they are cast without checks.
 */
package com.appodeal.ads.adapters.mraid.video;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidVideo;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public final class MraidVideoAdapter extends UnifiedMraidVideo {

    @Nullable
    @Override
    public final UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity,
                                                          @NonNull UnifiedAdParams params,
                                                          @NonNull Object adRequestParams,
                                                          @NonNull UnifiedAdCallback callback) {
        // The cast requires a MraidNetwork.MraidAdRequestParams; a different request object throws
        // ClassCastException rather than yielding null.
        return (MraidNetwork.MraidAdRequestParams) adRequestParams;
    }

    @Override
    public final void requestMraid(@NonNull Context context,
                                @NonNull UnifiedAdParams adParams,
                                @NonNull UnifiedMraidNetworkParams params,
                                @NonNull UnifiedAdCallback callback,
                                @NonNull String url) {
        // The casts are done up front so the typed values can be captured by the anonymous
        // callback used after the request completes.
        final UnifiedVideoParams videoParams = (UnifiedVideoParams) adParams;
        final UnifiedVideoCallback videoCallback = (UnifiedVideoCallback) callback;
        // The video callback is handed to S2SAdTask as well as captured below, so errors from
        // either side end up on it.
        S2SAdTask.requestMraid(context, url, params, videoCallback, new S2SAdTask.Callback() {
                    @Override
                    public void onSuccess(@NonNull Context context, @NonNull Object adRequestParams) {
                        // The params delivered on success are cast to UnifiedMraidNetworkParams,
                        // so S2SAdTask has to return that type.
                        loadMraid(context, videoParams, (UnifiedMraidNetworkParams) adRequestParams, videoCallback);
                    }

                    @Override
                    public void onFail(@Nullable LoadingError loadingError) {
                        // The LoadingError may be null and is passed on unchanged.
                        videoCallback.onAdLoadFailed(loadingError);
                    }
                }
        );
    }
}
