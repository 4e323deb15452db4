/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

import android.content.Context;

import org.json.JSONObject;

/** Hears the app's launch and its moves to and from the foreground. */
public interface AppEventsService {
    void onLaunch(Context context, JSONObject params, RestrictedData restrictedData);

    void onActive(Context context, RestrictedData restrictedData);

    void onInactive(Context context, RestrictedData restrictedData);
}
