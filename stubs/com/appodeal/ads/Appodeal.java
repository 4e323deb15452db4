/* Stand-in for the Appodeal mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * initialize with a non-empty app key loads an interstitial on the main looper, an empty key fails
 * to load; show posts shown, then closed, and loads the next one. show(activity, BANNER_VIEW) puts
 * a banner placeholder into the view set by setBannerViewId.
 */
public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;

    private static String appKey;
    private static int initializedTypes;
    private static boolean interstitialLoaded;
    private static InterstitialCallbacks interstitialCallbacks;
    private static int bannerViewId;

    private Appodeal() {
    }

    /** The mediation core's version, which adapters pass on to the networks. */
    public static String getVersion() {
        // Fixed here; the real getVersion returns the installed SDK's version.
        return "1.0";
    }

    /**
     * activity and consent are ignored here and no ad is requested; the real initialize uses
     * consent for the user's data and fetches ads over the network.
     */
    public static void initialize(Activity activity, String key, int adTypes, boolean consent) {
        appKey = key;
        initializedTypes |= adTypes;
        if ((adTypes & INTERSTITIAL) != 0) {
            loadInterstitial();
        }
    }

    private static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialLoaded = !TextUtils.isEmpty(appKey);
            InterstitialCallbacks callbacks = interstitialCallbacks;
            if (callbacks == null) {
                return;
            }
            if (interstitialLoaded) {
                callbacks.onInterstitialLoaded(false);
            } else {
                callbacks.onInterstitialFailedToLoad();
            }
        });
    }

    public static boolean isLoaded(int adTypes) {
        return (adTypes & INTERSTITIAL) != 0 && interstitialLoaded;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    public static boolean show(Activity activity, int adTypes) {
        if (adTypes == BANNER_VIEW) {
            View container = activity.findViewById(bannerViewId);
            if ((initializedTypes & BANNER) == 0 || TextUtils.isEmpty(appKey) || !(container instanceof ViewGroup)) {
                return false;
            }
            TextView banner = new TextView(activity);
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.BLACK);
            banner.setBackgroundColor(Color.LTGRAY);
            banner.setHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
            ((ViewGroup) container).addView(banner);
            return true;
        }
        if ((adTypes & INTERSTITIAL) == 0 || !interstitialLoaded) {
            return false;
        }
        interstitialLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialCallbacks callbacks = interstitialCallbacks;
            if (callbacks != null) {
                callbacks.onInterstitialShown();
                callbacks.onInterstitialClosed();
            }
            loadInterstitial();
        });
        return true;
    }
}
