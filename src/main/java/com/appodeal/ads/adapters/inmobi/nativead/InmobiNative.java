/*
 * Loads an InMobi native ad and exposes its assets through the unified native-ad model. load
 * builds an InMobiNative with a NativeListener holding the request params and callback. On success
 * the listener reads an optional video URL from the custom content and wraps the SDK object in an
 * InmobiNativeAd for the callback. The wrapper forwards clicks, fills the media view from the
 * SDK's primary view when video is wanted and present, and destroys the SDK object in its own
 * onDestroy, while the adapter's onDestroy only drops its reference.
 */
package com.appodeal.ads.adapters.inmobi.nativead;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.utils.Log;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

public final class InmobiNative extends UnifiedNative {

    /**
     * Package-visible for tests; null before load and after onDestroy.
     */
    @VisibleForTesting
    InMobiNative inMobiNative;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams unifiedAdParams,
                     @NonNull Object networkParams,
                     @NonNull UnifiedAdCallback adCallback) throws Exception {
        UnifiedNativeParams adParams = (UnifiedNativeParams) unifiedAdParams;
        InmobiNetwork.InmobiParams inmobiParams = (InmobiNetwork.InmobiParams) networkParams;
        UnifiedNativeCallback callback = (UnifiedNativeCallback) adCallback;
        // The request params travel with the listener because the wrapper built on success needs
        // them to decide whether to show video.
        inMobiNative = new InMobiNative(activity, inmobiParams.placementId, new NativeListener(adParams, callback));
        inMobiNative.setExtras(InmobiNetwork.InmobiParams.DEFAULT_KEYS);
        inMobiNative.load();
    }

    @Override
    public void onDestroy() {
        if (inMobiNative != null) {
            // Only the adapter's reference is cleared; the SDK object is destroyed through
            // InmobiNativeAd.onDestroy.
            inMobiNative = null;
        }
    }

    /**
     * Non-static inner class, so each instance also keeps a reference to the enclosing adapter.
     */
    final class NativeListener extends NativeAdEventListener {

        private final UnifiedNativeParams params;
        private final UnifiedNativeCallback callback;

        private NativeListener(@NonNull UnifiedNativeParams params, @NonNull UnifiedNativeCallback callback) {
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative) {
            // Stays null unless the custom content has a "screenshots" object with a "url" key,
            // e.g. {"screenshots":{"url":"u"}} gives "u" while {"screenshots":{}} leaves it null.
            String videoUrl = null;
            try {
                JSONObject jsonObject = inMobiNative.getCustomAdContent();
                if (jsonObject != null) {
                    jsonObject = jsonObject.optJSONObject("screenshots");
                    if (jsonObject != null && jsonObject.has("url")) {
                        videoUrl = jsonObject.getString("url");
                    }
                }

                // Building the wrapper calls the SDK asset getters; any exception there or in the
                // JSON reads above is logged and reported as InternalError instead of reaching the
                // SDK.
                callback.onAdLoaded(new InmobiNativeAd(params, inMobiNative, videoUrl));
            } catch (Exception ex) {
                Log.log(ex);
                callback.onAdLoadFailed(LoadingError.InternalError);
            }
        }

        @Override
        public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus adRequestStatus) {
            if (adRequestStatus != null) {
                callback.printError(adRequestStatus.getMessage(), adRequestStatus.getStatusCode());
            }
            // Every SDK failure maps to NoFill, whatever the status code.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdClicked(@NonNull InMobiNative inMobiNative) {
            callback.onAdClicked();
        }
    }

    @VisibleForTesting
    static final class InmobiNativeAd extends UnifiedNativeAd {

        private final UnifiedNativeParams params;
        private final InMobiNative inMobiNative;

        InmobiNativeAd(@NonNull UnifiedNativeParams params, @NonNull InMobiNative inmobiAd, String videoUrl) {
            // A rating of exactly 0f is passed as null, while any other value, e.g. 4.5f, passes
            // through unchanged.
            super(inmobiAd.getAdTitle(), inmobiAd.getAdDescription(), inmobiAd.getAdCtaText(), videoUrl,
                inmobiAd.getAdIconUrl(), inmobiAd.getAdRating() != 0f ? inmobiAd.getAdRating() : null);
            this.params = params;
            this.inMobiNative = inmobiAd;
            // The SDK landing-page URL becomes the click URL of the unified ad.
            setClickUrl(inmobiAd.getAdLandingPageUrl());
        }

        @Override
        public void onAdClick(@Nullable View view) {
            // The base click handling runs first, then the SDK records the click and opens the
            // landing page itself.
            super.onAdClick(view);
            inMobiNative.reportAdClickAndOpenLandingPage();
        }

        @Override
        public boolean onConfigureMediaView(@NonNull NativeMediaView nativeMediaView) {
            // Video is used only when the params allow it and hasVideo is true; the SDK primary
            // view is sized to the media view's current width, which is 0 if it has not been laid
            // out yet.
            if (params.getNativeAdType() != Native.NativeAdType.NoVideo && hasVideo()) {
                nativeMediaView.addView(inMobiNative.getPrimaryViewOfWidth(nativeMediaView.getContext(),
                    nativeMediaView, nativeMediaView, nativeMediaView.getWidth()));
                return true;
            } else {
                return super.onConfigureMediaView(nativeMediaView);
            }
        }

        @Override
        public boolean hasVideo() {
            JSONObject jsonObject = inMobiNative.getCustomAdContent();
            // optBoolean gives false when "isVideo" is missing; only when there is no custom
            // content at all does the base class decide.
            return jsonObject != null ? jsonObject.optBoolean("isVideo") : super.hasVideo();
        }

        @Override
        public boolean containsVideo() {
            // Both video checks share one rule, so they always agree.
            return hasVideo();
        }

        @Override
        public void onDestroy() {
            // The base cleanup runs before the SDK object is destroyed.
            super.onDestroy();
            inMobiNative.destroy();
        }
    }
}
