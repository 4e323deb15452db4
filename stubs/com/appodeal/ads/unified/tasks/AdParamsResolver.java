/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified.tasks;

/** Turns the response data into the ad params the adapter loads. */
public interface AdParamsResolver<Response, Params> {
    void processResponse(Response response, AdParamsResolverCallback<Response, Params> callback) throws Exception;
}
