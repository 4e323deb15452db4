/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.target.common.CustomParams;
import com.my.target.nativeads.banners.NativePromoBanner;

/** Slot 0 is no slot and answers no ad; other slots load a text-only banner. A registered view's tap is a click. */
public final class NativeAd {
    private final CustomParams customParams = new CustomParams();
    private final int slotId;
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private View view;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId != 0) {
                banner = new NativePromoBanner();
            }
            if (listener == null) {
                return;
            }
            if (banner != null) {
                listener.onLoad(banner, this);
            } else {
                listener.onNoAd("No ad", this);
            }
        });
    }

    /** The NativeAdLoader's load: the banner without a call to the listener. */
    void loadSilently() {
        banner = new NativePromoBanner();
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    /**
     * Only taps are wired here and onShow is never called, where myTarget also tracks the
     * registered view's impression and calls onShow when the view is seen.
     */
    public void registerView(View view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }

    public void unregisterView() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
    }

    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onShow(NativeAd ad);

        void onClick(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }
}
