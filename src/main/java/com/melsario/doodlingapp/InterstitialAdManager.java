/*
 * Puts two interstitial ad SDKs behind static calls, and the adNetwork string picks which one is
 * used. initAds either creates and loads a Facebook interstitial or initializes the Appodeal
 * interstitial and banner types; showAd later shows an ad only if one is ready. Both calls share
 * the static fields, so on the Facebook path initAds must run first; otherwise interstitialAd is
 * null and the catch reports a failure. Results go back through AdCallback as onAdClosed after
 * dismissal or onAdFailed when no ad can be shown.
 */
package com.melsario.doodlingapp;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

public final class InterstitialAdManager {

    /**
     * Only "facebook", with case ignored, selects the Facebook path; any other value, including
     * the default, selects Appodeal.
     */
    public static String adNetwork = "appodeal";
    /**
     * Its parity picks the Facebook placement: starting at 1, the first call uses Interstitial2,
     * the second Interstitial1, and so on.
     */
    public static int adCount = 1;
    public static InterstitialAd interstitialAd;
    public static int spareCounter = 1;

    public static void initAds(Context context, Activity activity) {

        if (adNetwork.equalsIgnoreCase("facebook")) {

            //creating and loading facebook interstitial ad, alternating between the two placements
            if (adCount % 2 == 0) {
                interstitialAd = new InterstitialAd(context, context.getResources()
                        .getString(R.string.Interstitial1));

            } else {
                interstitialAd = new InterstitialAd(context, context.getResources()
                        .getString(R.string.Interstitial2));
            }
            // Incremented after the choice, so the next initAds call loads the other placement.
            adCount++;
            interstitialAd.loadAd();
        } else {
            //initializing interstitial and banner ads of the appodeal sdk
            Appodeal.initialize(activity, context.getString(R.string.appodealKey), Appodeal.INTERSTITIAL, false);
            Appodeal.initialize(activity, context.getString(R.string.appodealKey), Appodeal.BANNER, false);
        }

    }

    public static void showAd(final AdCallback callback, final Activity activity) {

        if (adNetwork.equalsIgnoreCase("facebook")) {
            // show interstitial ad of facebook;

            try {
                // A null interstitialAd throws here, and the catch below turns that into
                // onAdFailed.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onError(Ad ad, AdError error) {
                            //ad failed to load or show
                            callback.onAdFailed();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Loads the next ad on the same object before notifying the caller, so
                            // a later showAd can find it loaded without calling initAds again.
                            interstitialAd.loadAd();
                            callback.onAdClosed(interstitialAd);
                        }
                    });


                    if (interstitialAd.isAdLoaded())
                        interstitialAd.show();
                    else
                        callback.onAdFailed();
                } else {
                    callback.onAdFailed();
                }
            } catch (Exception e) {
                callback.onAdFailed();
            }
        } else {
            // show interstitial ad of appodeal
            try {
                // Shows only an interstitial that is already loaded; otherwise the caller gets
                // onAdFailed at once rather than waiting for one.
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialLoaded(boolean b) {

                        }

                        @Override
                        public void onInterstitialFailedToLoad() {
                            callback.onAdFailed();
                        }

                        @Override
                        public void onInterstitialShown() {

                        }

                        @Override
                        public void onInterstitialClicked() {

                        }

                        @Override
                        public void onInterstitialClosed() {
                            // Passes the static Facebook field, which on this path holds whatever
                            // the Facebook path last stored, or null if it never ran.
                            callback.onAdClosed(interstitialAd);
                        }

                        @Override
                        public void onInterstitialExpired() {

                        }

                        @Override
                        public void onInterstitialShowFailed() {
                            callback.onAdFailed();
                        }
                    });

                    // The callbacks are registered before show so that close and failure events
                    // reach this caller; each showAd replaces the previous callbacks.
                    Appodeal.show(activity, Appodeal.INTERSTITIAL);
                } else {
                    callback.onAdFailed();

                }
            } catch (Exception e) {

                callback.onAdFailed();

            }

        }

    }


    public interface AdCallback {
        void onAdClosed(InterstitialAd interstitialAd);

        void onAdFailed();
    }
}
