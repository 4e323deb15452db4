/*
 * Loads native ads through the meldezo SDK's NativeAd and wraps each loaded NativeAdObject in
 * NativeAdImpl, which the rest of the system uses as a UnifiedNativeAd. load selects ad units,
 * initializes networks, and passes the media asset type and native ad type as string options.
 * NativeAdListener is an inner class, so when an ad loads it stores the wrapper in the adapter's
 * nativeAdData field. onDestroy can then release the wrapper and its ad object before the loader.
 * NativeAdImpl sends impressions, clicks, view registration and destruction to the SDK object and
 * supplies its icon, media and provider views.
 */
package com.appodeal.ads.adapters.appodealx.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.NativeAd;
import com.meldezo.sdk.NativeAdObject;
import com.meldezo.sdk.NativeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NativeAdapter extends UnifiedNative {

    @VisibleForTesting
    NativeAd nativeAd;
    @VisibleForTesting
    NativeAdImpl nativeAdData;

    @Override
    public void load(@NonNull final Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull final Object networkParams,
                     @NonNull final UnifiedAdCallback callback) throws Exception {
        final UnifiedNativeParams nativeParams = (UnifiedNativeParams) adParams;
        final AppodealXNetwork.MeldeZoAdRequest request = (AppodealXNetwork.MeldeZoAdRequest) networkParams;
        final UnifiedNativeCallback nativeCallback = (UnifiedNativeCallback) callback;
        // Same selection as the other adapters, with 512 as the third argument.
        final List<JSONObject> adObjects = AppodealXNetwork.selectAdUnits(request.adUnits, request.filterParams, 512);
        AppodealXNetwork.initializeNetworks(activity, request.initParams, adObjects);
        // Values are the enum constant names, such as those returned by name().
        Map<String, String> options = new HashMap<>();
        options.put("media_asset_type", nativeParams.getMediaAssetType().name());
        options.put("native_ad_type", nativeParams.getNativeAdType().name());
        nativeAd = new NativeAd();
        nativeAd.loadAd(activity, request.url, adObjects, options, Long.valueOf(nativeParams.obtainSegmentId()),
                new NativeAdListener(nativeParams, nativeCallback, adObjects));
    }

    @Override
    public void onDestroy() {
        // The wrapper is destroyed first, which also destroys its SDK ad object, and then the
        // loader. Each field is cleared, so repeat calls do nothing.
        if (nativeAdData != null) {
            nativeAdData.onDestroy();
            nativeAdData = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);
        // Only timeouts are reported to the SDK, as code 1005.
        if (nativeAd != null && error == LoadingError.TimeoutError) {
            nativeAd.trackError(1005);
        }
    }

    /**
     * Not static, because onNativeLoaded writes the outer adapter's nativeAdData field.
     */
    final class NativeAdListener implements NativeListener {
        private final UnifiedNativeParams params;
        private final UnifiedNativeCallback callback;
        private final List<JSONObject> adObjects;

        NativeAdListener(@NonNull final UnifiedNativeParams params,
                         @NonNull final UnifiedNativeCallback callback,
                         @NonNull final List<JSONObject> adObjects) {
            this.params = params;
            this.callback = callback;
            this.adObjects = adObjects;
        }

        @Override
        public void onNativeLoaded(NativeAdObject nativeAdObject) {
            Bundle bundle = new Bundle();
            bundle.putString("demand_source", nativeAdObject.getDemandSource());
            bundle.putDouble("ecpm", nativeAdObject.getEcpm());
            // The id is added only when it matches one of this request's ad objects.
            if (AppodealXNetwork.findAdUnit(nativeAdObject.getAdId(), adObjects) != null) {
                bundle.putString("id", nativeAdObject.getAdId());
            }
            callback.onAdInfoRequested(bundle);
            // Kept in the adapter's field so onDestroy can reach it later.
            nativeAdData = new NativeAdImpl(params, nativeAdObject);
            callback.onAdLoaded(nativeAdData);
        }

        @Override
        public void onNativeFailedToLoad(@NonNull AdError error) {
            callback.printError(error.toString(), null);
            // Every load error is logged and then reported as NoFill.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onNativeClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onNativeExpired() {
            callback.onAdExpired();
        }
    }

    @VisibleForTesting
    static final class NativeAdImpl extends UnifiedNativeAd {
        private final UnifiedNativeParams params;
        private final NativeAdObject adObject;

        NativeAdImpl(@NonNull UnifiedNativeParams params, NativeAdObject adObject) {
            // getRating is cast straight to float. Unlike the JSON-based adapter, zero is not
            // turned into "no rating".
            super(adObject.getTitle(), adObject.getDescription(), adObject.getCta(), adObject.getImage(), adObject.getIcon(), (float) adObject.getRating());
            setClickUrl(adObject.getUrl());
            // Video is given as a VAST tag from the SDK, not as a plain video URL.
            setVastVideoTag(adObject.getVideoTag());
            this.params = params;
            this.adObject = adObject;
        }

        @Override
        public void onAdImpression(@Nullable View view) {
            super.onAdImpression(view);
            // The placement id is parsed on each impression, so a non-numeric id throws
            // NumberFormatException here.
            adObject.onImpression(Integer.valueOf(params.obtainPlacementId()));
        }

        @Override
        public void onAdClick(@Nullable View view) {
            super.onAdClick(view);
            adObject.onAdClick();
        }

        @Nullable
        @Override
        public String getAgeRestriction() {
            return adObject.getAgeRestrictions();
        }

        @Override
        public boolean hasVideo() {
            return adObject.hasVideo();
        }

        @Override
        public boolean containsVideo() {
            return adObject.containsVideo();
        }

        @Nullable
        @Override
        public View obtainIconView(@NonNull Context context) {
            return adObject.getIconView(context);
        }

        @Override
        public boolean onConfigureMediaView(@NonNull NativeMediaView view) {
            // The SDK's media view is used when it exists, filling the NativeMediaView. Otherwise
            // the base class configures the view and its result is returned.
            View mediaView = adObject.getMediaView(view.getContext());
            if (mediaView != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                // The view is centered in its parent.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                // Existing children are removed first, so the SDK view is the only child.
                view.removeAllViews();
                view.addView(mediaView, layoutParams);
                return true;
            }
            return super.onConfigureMediaView(view);
        }

        @Nullable
        @Override
        public View obtainProviderView(@NonNull Context context) {
            View providerView = adObject.getProviderView(context);
            if (providerView != null) {
                RelativeLayout layout = new RelativeLayout(context);
                // A square of 20 times the screen density, rounded. At density 2.0 that is 40 by
                // 40 pixels, and at 1.5 it is 30 by 30.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        Math.round(20 * UnifiedAdUtils.getScreenDensity(context)),
                        Math.round(20 * UnifiedAdUtils.getScreenDensity(context))
                );
                layout.addView(providerView, layoutParams);
                return layout;
            }
            return super.obtainProviderView(context);
        }

        @Override
        public void onRegisterForInteraction(@NonNull NativeAdView nativeAdView) {
            super.onRegisterForInteraction(nativeAdView);
            // The base class registers first. The SDK then gets the container and its clickable
            // views, so it can detect clicks.
            adObject.registerViewForInteraction(nativeAdView, nativeAdView.getClickableViews());
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            adObject.unregisterViewForInteraction();
        }

        @Override
        public void onDestroy() {
            // The SDK object is released before the base class's cleanup.
            adObject.destroy();
            super.onDestroy();
        }
    }
}
