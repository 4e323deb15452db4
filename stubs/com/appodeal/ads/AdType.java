/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

/** The ad formats the mediation core serves. */
public enum AdType {
    Banner, Interstitial, Video, Rewarded, Native, Mrec
}
