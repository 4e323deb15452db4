/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified;

public interface UnifiedMrecParams extends UnifiedAdParams {
}
