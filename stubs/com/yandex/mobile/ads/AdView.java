/* Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt): only the members the project calls. */
package com.yandex.mobile.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

/** A banner placeholder with the word "Ad"; a block id loads on the main looper, none is an invalid request. */
public final class AdView extends TextView {
    private String blockId;
    private AdSize adSize;
    private AdEventListener listener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, unlike Yandex Mobile Ads, which turns the banner's periodic reload on or off.
     */
    public void setAutoRefreshEnabled(boolean enabled) {
    }

    /**
     * Here no request goes out: any non-empty block id loads, unlike Yandex Mobile Ads, which
     * fetches an ad over the network.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(blockId)) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid block id"));
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
