/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;

public abstract class UnifiedMraidVideo<NetworkParams> extends UnifiedVideo<NetworkParams> {
    private UnifiedMraidNetworkParams loaded;

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams adParams,
                                                                NetworkParams networkParams,
                                                                UnifiedAdCallback callback);

    public abstract void requestMraid(Context context, UnifiedAdParams adParams, UnifiedMraidNetworkParams params,
                                      UnifiedAdCallback callback, String url);

    /** Loads the markup the params carry, or has the adapter request it from params.url. */
    @Override
    public void load(Activity activity, UnifiedAdParams adParams, NetworkParams networkParams,
                     UnifiedAdCallback callback) {
        UnifiedMraidNetworkParams params = obtainMraidParams(activity, adParams, networkParams, callback);
        if (params == null) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        } else if (params.adm != null) {
            loadMraid(activity, adParams, params, callback);
        } else {
            requestMraid(activity, adParams, params, callback, params.url);
        }
    }

    protected final void loadMraid(Context context, UnifiedAdParams adParams, UnifiedMraidNetworkParams params,
                                   UnifiedAdCallback callback) {
        loaded = params;
        ((UnifiedFullscreenAdCallback) callback).onAdLoaded();
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        if (loaded == null) {
            callback.onAdShowFailed();
        } else {
            // Nothing is displayed here: the stub reports shown, finished and closed at once,
            // where the real video ad plays the markup on screen and reports finished and closed
            // only as the user watches and closes it.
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
