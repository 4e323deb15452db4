/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified.tasks;

import com.appodeal.ads.LoadingError;

public interface AdParamsProcessorCallback<Response> {
    void onProcessSuccess(Response response);

    void onProcessFail(LoadingError error);
}
