/* Stand-in for Google Mobile Ads (legacy API; an ad service, not rebuilt): only the members the project calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** A banner placeholder: a grey bar of the ad size's height with the word "Ad". */
public final class AdView extends TextView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // With no ad unit set this reports an invalid request, where the SDK throws instead; a
        // missing ad size is not checked.
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
