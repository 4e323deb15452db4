/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;

public abstract class UnifiedMraidMrec<NetworkParams> extends UnifiedMrec<NetworkParams> {
    private WebView view;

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
        view = new WebView(context);
        // A plain WebView gives the markup no mraid object. The MRAID standard has the ad
        // container supply that object, so a creative's calls to it fail in this stub but not in
        // the real MREC.
        view.loadDataWithBaseURL(null, params.adm, "text/html", "utf-8", null);
        ((UnifiedMrecCallback) callback).onAdLoaded(view);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view.destroy();
            view = null;
        }
    }
}
