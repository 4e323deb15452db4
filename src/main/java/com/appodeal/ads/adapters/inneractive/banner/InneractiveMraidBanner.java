/*
 * Loads an Inneractive MRAID banner in two steps. obtainMraidParams reads the size and minimum
 * speed from the request data and builds the MRAID parameters. requestMraid checks that this size
 * fits the slot, fetches markup through InneractiveS2SAdTask, and hands the markup to loadMraid.
 * The minSpeed field carries state from the first step to the second, so obtainMraidParams must
 * run before requestMraid.
 */
package com.appodeal.ads.adapters.inneractive.banner;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.InneractiveS2SAdTask;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidBanner;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public final class InneractiveMraidBanner extends UnifiedMraidBanner<InnerActiveNetwork.InnerActiveAdRequest> {

    /**
     * Copied from the request in obtainMraidParams and passed to the S2S task. While it is null,
     * the task skips its speed check.
     */
    private Integer minSpeed;

    @Nullable
    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity,
                                                       @NonNull UnifiedAdParams params,
                                                       @NonNull InnerActiveNetwork.InnerActiveAdRequest data,
                                                       @NonNull UnifiedAdCallback callback) {
        minSpeed = data.minSpeed;
        // Falls back to a 320 by 50 banner when the JSON lacks width or height.
        int width = data.json.optInt("width", 320);
        int height = data.json.optInt("height", 50);
        return data.builder()
                .setWidth(width)
                .setHeight(height)
                .build();
    }

    @Override
    public void requestMraid(@NonNull Context context,
                             @NonNull UnifiedAdParams params,
                             @NonNull UnifiedMraidNetworkParams mraidParams,
                             @NonNull UnifiedAdCallback callback,
                             @NonNull String serviceUrl) {
        UnifiedBannerParams bannerParams = (UnifiedBannerParams) params;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;
        // Both dimensions must fit. For example, 728 by 90 against a maximum width of 360 fails
        // with IncorrectAdunit before any network request is made.
        if (mraidParams.width <= bannerParams.getMaxWidth(context) && mraidParams.height <= bannerParams.getMaxHeight(context)) {
            InneractiveS2SAdTask.launch(context, serviceUrl, mraidParams.restrictedData, new S2SAdTask.Callback<String>() {
                @Override
                public void onSuccess(@NonNull Context context, Object adm) {
                    // Rebuilds the parameters from the originals with the fetched markup as adm.
                    // The cast holds because the pass-through resolver delivers a String.
                    loadMraid(context, bannerParams, new UnifiedMraidNetworkParams.Builder(mraidParams).setAdm((String) adm).build(), bannerCallback);
                }

                @Override
                public void onFail(@Nullable LoadingError loadingError) {
                    // Passes on the task's error unchanged, which can be null.
                    bannerCallback.onAdLoadFailed(loadingError);
                }
            }, minSpeed);
        } else {
            bannerCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        }
    }
}
