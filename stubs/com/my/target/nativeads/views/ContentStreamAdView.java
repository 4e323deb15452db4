/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

/** A native ad's layout; it holds the media view. */
public class ContentStreamAdView extends FrameLayout {
    private final MediaAdView mediaAdView;

    public ContentStreamAdView(Context context) {
        super(context);
        mediaAdView = new MediaAdView(context);
        addView(mediaAdView);
    }

    public MediaAdView getMediaAdView() {
        return mediaAdView;
    }
}
