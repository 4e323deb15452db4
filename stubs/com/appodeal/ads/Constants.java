/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

public class Constants {
    /** The state a part is in until it is made active. */
    public static final String DEFAULT_STATE = "inactive";
}
