/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** The host's slot for a native ad's main image or video. */
public class NativeMediaView extends RelativeLayout {
    public NativeMediaView(Context context) {
        super(context);
    }
}
