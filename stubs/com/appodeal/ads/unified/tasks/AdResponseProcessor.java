/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified.tasks;

import java.net.URLConnection;

/** Turns a server answer into the network's response data. */
public interface AdResponseProcessor<Response> {
    void processResponse(URLConnection connection, Response data, AdParamsProcessorCallback<Response> callback)
            throws Exception;
}
