/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

/** Makes the events service registered under its name. */
public abstract class AppEventsServiceFactory {
    public abstract String getName();

    public abstract AppEventsService createNetwork();
}
