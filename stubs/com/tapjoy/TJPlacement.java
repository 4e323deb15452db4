/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt): only the members the project calls. */
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A named placement's request succeeds with content ready, on the main looper; an unnamed one
 * fails. showContent answers shown, video complete, then dismissed.
 */
public final class TJPlacement {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setMediationName(String mediationName) {
    }

    public void setAdapterVersion(String adapterVersion) {
    }

    /**
     * Any named placement fills at once with no network request; in the Tapjoy SDK a successful
     * request can still have no content available.
     */
    public void requestContent() {
        main.post(() -> {
            if (TextUtils.isEmpty(name)) {
                listener.onRequestFailure(this, new TJError(-1, "No placement name"));
                return;
            }
            contentReady = true;
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    public boolean isContentAvailable() {
        return contentReady;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        contentReady = false;
        main.post(() -> {
            listener.onContentShow(this);
            if (videoListener != null) {
                videoListener.onVideoComplete(this);
            }
            listener.onContentDismiss(this);
        });
    }
}
