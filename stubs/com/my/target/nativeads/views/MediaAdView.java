/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

/** A native ad's image or video. */
public class MediaAdView extends FrameLayout {
    public MediaAdView(Context context) {
        super(context);
    }
}
