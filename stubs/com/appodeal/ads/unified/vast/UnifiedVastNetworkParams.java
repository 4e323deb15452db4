/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified.vast;

/** What a VAST video is loaded from: the VAST document, or the url that serves it. */
public class UnifiedVastNetworkParams {
    public String url;
    public String vast;

    protected UnifiedVastNetworkParams() {
    }
}
