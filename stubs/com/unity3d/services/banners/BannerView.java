/* Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members the project calls. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

/** A banner placeholder with the word "Ad"; a named placement loads on the main looper, an unnamed one has no fill. */
public class BannerView extends TextView {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    /**
     * Here load asks no server: any non-empty placement loads and an empty one fails, unlike Unity
     * Ads, which requests an ad over the network.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface IListener {
        void onBannerLoaded(BannerView view);

        void onBannerClick(BannerView view);

        void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo);
    }
}
