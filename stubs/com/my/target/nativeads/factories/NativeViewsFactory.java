/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.nativeads.factories;

import android.content.Context;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.views.ContentStreamAdView;

public final class NativeViewsFactory {
    private NativeViewsFactory() {
    }

    public static ContentStreamAdView getContentStreamView(NativeAd ad, Context context) {
        return new ContentStreamAdView(context);
    }
}
