/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.my.target.common.CustomParams;

/** A banner placeholder with the word "Ad"; slot 0 is no slot and answers no ad. */
public class MyTargetView extends TextView {
    private final CustomParams customParams = new CustomParams();
    private int slotId;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
    }

    /** adSize: 0 is 320x50, 1 is 300x250, 2 is 728x90. */
    public void init(int slotId, int adSize, boolean refresh) {
        // adSize and refresh are ignored here, so the banner keeps no size and never refreshes,
        // where myTarget's init sets both.
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (slotId == 0) {
                listener.onNoAd("No ad", this);
            } else {
                listener.onLoad(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }
}
