/*
 * Loads a batch of StartApp native ads and wraps each one as a unified native ad. load rejects
 * video native requests and builds NativeAdPreferences from the requested count and the network
 * params. When ads arrive, it turns every NativeAdDetails held by startAppNativeAd into a
 * NativeAdWrapper that shares the load callback. Each wrapper maps the title, description, image
 * URLs and rating into the unified ad. It also registers and unregisters the StartApp details on
 * the NativeAdView it is bound to.
 */
package com.appodeal.ads.adapters.startapp.nativead;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.startapp.StartAppNetwork.StartAppParams;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener;
import com.startapp.sdk.ads.nativead.NativeAdInterface;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public final class StartAppNativeAdapter extends UnifiedNative<StartAppParams> {

    /**
     * Kept as a field so the anonymous listener can read the loaded ads from it in onReceiveAd.
     */
    @VisibleForTesting
    StartAppNativeAd startAppNativeAd;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull StartAppParams params, @NonNull UnifiedNativeCallback callback) throws Exception {
        UnifiedNativeParams nativeParams = (UnifiedNativeParams) adParams;
        // Video native ads are not supported here. That type fails at once with
        // AdTypeNotSupportedInAdapter, before any StartApp object is created.
        if (nativeParams.getNativeAdType() != Native.NativeAdType.Video) {
            int adCountToLoad = nativeParams.getAdCountToLoad();
            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences();
            // The SDK does not download image bitmaps; only the image URLs reach the unified ad.
            nativeAdPreferences.setAutoBitmapDownload(false);
            nativeAdPreferences.setAdsNumber(adCountToLoad);
            nativeAdPreferences.setPrimaryImageSize(4);
            nativeAdPreferences.setSecondaryImageSize(2);
            // Network-level preferences are applied after the native-specific settings above, to
            // the same preferences object.
            params.applyPreferences(activity, nativeAdPreferences);

            startAppNativeAd = new StartAppNativeAd(activity);
            startAppNativeAd.loadAd(nativeAdPreferences, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    ArrayList<NativeAdDetails> list = startAppNativeAd.getNativeAds();
                    // The output list is sized to match the input. An empty result still calls
                    // onAdLoaded, with an empty list.
                    ArrayList<UnifiedNativeAd> nativeAds = new ArrayList<>(list.size());
                    for (NativeAdDetails adDetails : list) {
                        nativeAds.add(new NativeAdWrapper(adDetails, callback));
                    }
                    callback.onAdLoaded(nativeAds);
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    // A network failure carries no specific LoadingError, so null is passed.
                    callback.onAdLoadFailed(null);
                }
            });
        } else {
            callback.onAdLoadFailed(LoadingError.AdTypeNotSupportedInAdapter);
        }
    }

    /**
     * Nothing is released here; startAppNativeAd keeps its reference.
     */
    @Override
    public void onDestroy() {
    }

    @VisibleForTesting
    static final class NativeAdWrapper extends UnifiedNativeAd {
        private final NativeAdDetails details;
        private final UnifiedNativeCallback callback;

        NativeAdWrapper(NativeAdDetails details, UnifiedNativeCallback callback) {
            // The call-to-action text comes from the details: an app ad gets Install and any other
            // ad gets Learn more.
            super(details.getTitle(), details.getDescription(), details.isApp() ? "Install" : "Learn more", details.getImageUrl(), details.getSecondaryImageUrl(), details.getRating());
            this.details = details;
            this.callback = callback;
        }

        @Override
        public void onRegisterForInteraction(@NonNull NativeAdView nativeAdView) {
            super.onRegisterForInteraction(nativeAdView);
            // Clicks on the view's clickable views are sent to the load callback with this ad's
            // id. Display, hide and not-displayed events are ignored.
            details.registerViewForInteraction(nativeAdView, nativeAdView.getClickableViews(), new NativeAdDisplayListener() {
                @Override
                public void adDisplayed(NativeAdInterface nativeAdInterface) {

                }

                @Override
                public void adHidden(NativeAdInterface nativeAdInterface) {

                }

                @Override
                public void adClicked(NativeAdInterface nativeAdInterface) {
                    callback.onAdClicked(getAdId(), null);
                }

                @Override
                public void adNotDisplayed(NativeAdInterface nativeAdInterface) {

                }
            });
            details.registerViewForInteraction(nativeAdView);
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            // Detaches the StartApp details from the view after the base class unregisters.
            details.unregisterView();
        }
    }
}
