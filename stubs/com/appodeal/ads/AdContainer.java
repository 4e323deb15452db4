/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

/** The ads one request loaded; the project only passes it on. */
public class AdContainer {
}
