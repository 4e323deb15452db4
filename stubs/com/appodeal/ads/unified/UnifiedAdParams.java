/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

/** What the host tells an adapter about the ad it asks for; each ad type adds its own. */
public interface UnifiedAdParams {
    String obtainPlacementId();

    String obtainSegmentId();
}
