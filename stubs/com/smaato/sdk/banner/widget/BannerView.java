/* Stand-in for the Smaato SDK (an ad service, not rebuilt): only the members the project calls. */
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.ad.BannerError;

/** A banner placeholder with the word "Ad"; an empty ad space answers an invalid request. */
public class BannerView extends TextView {
    private EventListener eventListener;

    public BannerView(Context context) {
        super(context);
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * The interval is ignored here, so the banner never reloads by itself, where Smaato's
     * BannerView sets how often it reloads.
     */
    public void setAutoReloadInterval(AutoReloadInterval interval) {
    }

    public void setMediationNetworkName(String name) {
    }

    public void setMediationNetworkSDKVersion(String version) {
    }

    public void setMediationAdapterVersion(String version) {
    }

    public void loadAd(String adSpaceId, BannerAdSize size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener == null) {
                return;
            }
            if (TextUtils.isEmpty(adSpaceId)) {
                eventListener.onAdFailedToLoad(this, BannerError.INVALID_REQUEST);
            } else {
                eventListener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        eventListener = null;
    }

    public interface EventListener {
        void onAdLoaded(BannerView view);

        void onAdFailedToLoad(BannerView view, BannerError error);

        void onAdClicked(BannerView view);

        void onAdTTLExpired(BannerView view);
    }
}
