/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Loads count ads of one slot at once (none for slot 0) and hands them all to OnLoad. */
public final class NativeAdLoader {
    private final int slotId;
    private final int count;
    private final Context context;
    private OnLoad onLoad;

    private NativeAdLoader(int slotId, int count, Context context) {
        this.slotId = slotId;
        this.count = count;
        this.context = context;
    }

    public static NativeAdLoader newLoader(int slotId, int count, Context context) {
        return new NativeAdLoader(slotId, count, context);
    }

    public NativeAdLoader setOnLoad(OnLoad onLoad) {
        this.onLoad = onLoad;
        return this;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeAd> ads = new ArrayList<>();
            for (int i = 0; slotId != 0 && i < count; i++) {
                NativeAd ad = new NativeAd(slotId, context);
                ad.loadSilently();
                ads.add(ad);
            }
            if (onLoad != null) {
                onLoad.onLoad(ads);
            }
        });
    }

    public interface OnLoad {
        void onLoad(List<NativeAd> ads);
    }
}
