/* Stand-in for the StartApp SDK (an ad service, not rebuilt): only the members the project calls. */
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/** A request with an ad tag loads its number of text-only ads on the main looper; one without fails. */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * Every request with an ad tag fills here, while the StartApp SDK's request can fail for lack
     * of an ad.
     */
    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(preferences.getAdTag())) {
                errorMessage = "No ad tag";
                listener.onFailedToReceiveAd(this);
                return;
            }
            for (int i = 0; i < preferences.getAdsNumber(); i++) {
                nativeAds.add(new NativeAdDetails());
            }
            listener.onReceiveAd(this);
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
