/*
 * Loads an InnerActive MRAID interstitial in two steps on the same instance. First,
 * obtainMraidParams casts the ad unit to the network request, keeps its minSpeed and builds
 * 320x480 MRAID params from the request's builder. Next, requestMraid launches the S2S task with
 * the service URL, the params' restricted data and that stored minSpeed. On success the returned
 * markup is set as the adm of a copy of the params and passed to loadMraid. On failure the error
 * goes straight to the interstitial callback.
 */
package com.appodeal.ads.adapters.inneractive.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.InneractiveS2SAdTask;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidInterstitial;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public final class InnerActiveMraidInterstitial extends UnifiedMraidInterstitial {

    /**
     * Written by obtainMraidParams and read by requestMraid; it stays null if requestMraid runs
     * before obtainMraidParams.
     */
    private Integer minSpeed;

    @Nullable
    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adUnit, @NonNull UnifiedAdCallback callback) {
        // Any other ad unit type makes this cast throw ClassCastException.
        InnerActiveNetwork.InnerActiveAdRequest adRequest = (InnerActiveNetwork.InnerActiveAdRequest) adUnit;
        this.minSpeed = adRequest.minSpeed;
        // The interstitial always asks for a fixed 320x480 size, whatever the request holds.
        return adRequest.builder().setWidth(320).setHeight(480).build();
    }

    @Override
    public void requestMraid(@NonNull final Context context, @NonNull final UnifiedAdParams adParams, @NonNull final UnifiedMraidNetworkParams mraidParams, @NonNull final UnifiedAdCallback callback, @NonNull String serviceUrl) {
        // The casts assume the caller passes interstitial params and an interstitial callback; any
        // other type throws here, before the task starts.
        final UnifiedInterstitialParams interstitialParams = (UnifiedInterstitialParams) adParams;
        final UnifiedInterstitialCallback interstitialCallback = (UnifiedInterstitialCallback) callback;
        InneractiveS2SAdTask.launch(context, serviceUrl, mraidParams.restrictedData, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(@NonNull Context context, Object adm) {
                // The task must deliver a String. It becomes the adm of params rebuilt from
                // mraidParams, while requestMraid's serviceUrl argument is only the task input.
                loadMraid(context, interstitialParams,
                        new UnifiedMraidNetworkParams.Builder(mraidParams).setAdm((String) adm).build(),
                        interstitialCallback);
            }

            @Override
            public void onFail(@Nullable LoadingError loadingError) {
                // The error is forwarded unchanged, even when it is null.
                interstitialCallback.onAdLoadFailed(loadingError);
            }
        }, minSpeed);
    }
}
