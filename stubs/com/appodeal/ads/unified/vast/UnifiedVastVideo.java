/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified.vast;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.appodeal.ads.unified.UnifiedVideo;

public abstract class UnifiedVastVideo<NetworkParams> extends UnifiedVideo<NetworkParams> {
    private UnifiedVastNetworkParams loaded;

    public abstract UnifiedVastNetworkParams obtainVastParams(Activity activity, UnifiedFullscreenAdParams adParams,
                                                              NetworkParams networkParams,
                                                              UnifiedFullscreenAdCallback callback);

    public abstract void performVastRequest(Context context, UnifiedFullscreenAdParams adParams,
                                            UnifiedVastNetworkParams params, UnifiedFullscreenAdCallback callback,
                                            String url);

    /** Loads the VAST document the params carry, or has the adapter request it from params.url. */
    @Override
    public void load(Activity activity, UnifiedAdParams adParams, NetworkParams networkParams,
                     UnifiedAdCallback adCallback) {
        UnifiedFullscreenAdParams fullscreenParams = (UnifiedFullscreenAdParams) adParams;
        UnifiedFullscreenAdCallback callback = (UnifiedFullscreenAdCallback) adCallback;
        UnifiedVastNetworkParams params = obtainVastParams(activity, fullscreenParams, networkParams, callback);
        if (params == null) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        } else if (params.vast != null) {
            loadVast(activity, fullscreenParams, params, callback);
        } else {
            performVastRequest(activity, fullscreenParams, params, callback, params.url);
        }
    }

    protected final void loadVast(Context context, UnifiedFullscreenAdParams adParams, UnifiedVastNetworkParams params,
                                  UnifiedFullscreenAdCallback callback) {
        loaded = params;
        callback.onAdLoaded();
    }

    /**
     * Reports shown, finished and closed at once without playing anything, unlike the Appodeal
     * core, which renders the VAST video that was loaded.
     */
    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        if (loaded == null) {
            callback.onAdShowFailed();
        } else {
            callback.onAdShown();
            callback.onAdFinished();
            callback.onAdClosed();
        }
    }

    @Override
    public void onDestroy() {
        loaded = null;
    }
}
