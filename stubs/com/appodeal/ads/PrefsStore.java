/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** The private preferences file of the given name. */
public class PrefsStore {
    public final SharedPreferences preferences;

    private PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefsStore getInstance(Context context, String name) {
        return new PrefsStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
