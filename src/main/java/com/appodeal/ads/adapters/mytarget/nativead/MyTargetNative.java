/*
 * Loads native ads for a slot and hands each one to the callback as a MyTargetNativeAd. load uses
 * a batch loader when more than one ad is requested and a single NativeAd otherwise. On both paths
 * every NativeAd gets a listener from createListener, which forwards clicks and no-fill and also
 * reports a single ad's load result. MyTargetNativeAd keeps the SDK ad and the native params, so
 * that it can build a video media view, register and unregister the ad view, and report the ad id
 * used in click events.
 */
package com.appodeal.ads.adapters.mytarget.nativead;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.ContentStreamAdView;
import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

public final class MyTargetNative extends UnifiedNative<MyTargetNetwork.AdParams> {

    @Override
    public void load(@NonNull Activity activity, @NonNull final UnifiedNativeParams nativeParams, @NonNull MyTargetNetwork.AdParams adParams, @NonNull final UnifiedNativeCallback nativeCallback) throws Exception {
        // The request count decides the path. For example, a count of 3 makes one batch request
        // for up to 3 ads, while a count of 1 or less loads a single NativeAd.
        if (nativeParams.getAdCountToLoad() > 1) {
            NativeAdLoader.newLoader(adParams.slotId, nativeParams.getAdCountToLoad(), activity).setOnLoad(new NativeAdLoader.OnLoad() {
                @Override
                public void onLoad(@NonNull List<NativeAd> list) {
                    try {
                        // Each ad in the batch is reported separately through onAdLoaded; ads
                        // without a banner are skipped. A batch with none to report fails as no
                        // fill.
                        boolean loaded = false;
                        for (NativeAd ad: list) {
                            // The listener goes on every ad, including ads that are skipped below,
                            // so that clicks on reported ads reach nativeCallback.
                            ad.setListener(createListener(nativeParams, nativeCallback));
                            if (ad.getBanner() != null) {
                                NativePromoBanner nativeBanner = ad.getBanner();
                                String nativeIconUrl = null;
                                String mainImageUrl = null;
                                String title = null;
                                String description = null;
                                String cta = null;
                                Float rating = null;
                                if (nativeBanner != null) {
                                    nativeIconUrl = nativeBanner.getIcon() == null ? null : nativeBanner.getIcon().getUrl();
                                    mainImageUrl = nativeBanner.getImage() == null ? null : nativeBanner.getImage().getUrl();
                                    title = nativeBanner.getTitle();
                                    description = nativeBanner.getDescription();
                                    cta = nativeBanner.getCtaText();
                                    // A rating of 0 becomes null, so the ad reports no rating; a
                                    // rating of 4.5 is passed as 4.5. A missing icon or image
                                    // likewise leaves its URL null.
                                    rating = nativeBanner.getRating() == 0 ? null : nativeBanner.getRating();
                                }
                                nativeCallback.onAdLoaded(new MyTargetNativeAd(nativeParams, ad, title, description, cta, mainImageUrl, nativeIconUrl, rating));
                                loaded = true;
                            }
                        }
                        if (!loaded) {
                            // Reached when the list is empty or no ad in it has a banner. For
                            // example, a batch of 3 ads with no banners reports NoFill once.
                            nativeCallback.onAdLoadFailed(LoadingError.NoFill);
                        }
                    } catch (Exception e) {
                        // Any exception while mapping the batch reports InternalError once. Ads
                        // already passed to onAdLoaded before the exception stay reported.
                        nativeCallback.onAdLoadFailed(LoadingError.InternalError);
                    }
                }
            }).load();
        } else {
            NativeAd nativeAd = new NativeAd(adParams.slotId, activity);
            // The single path copies custom parameters, attaches the listener and then calls load,
            // in that order.
            adParams.fillCustomParams(nativeAd.getCustomParams());
            nativeAd.setListener(createListener(nativeParams, nativeCallback));
            nativeAd.load();
        }
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Builds the listener shared by both load paths. Tests can call it to drive the callbacks
     * directly.
     */
    @VisibleForTesting
    NativeAd.NativeAdListener createListener(final UnifiedNativeParams nativeParams, final UnifiedNativeCallback nativeCallback) {
        return new NativeAd.NativeAdListener() {
            @Override
            public void onLoad(@NonNull NativePromoBanner nativePromoBanner, @NonNull NativeAd nativeAd) {
                try {
                    NativePromoBanner nativeBanner = nativeAd.getBanner();
                    String nativeIconUrl = null;
                    String mainImageUrl = null;
                    String title = null;
                    String description = null;
                    String cta = null;
                    Float rating = null;
                    // A null banner still produces an ad, with every text, URL and rating left
                    // null.
                    if (nativeBanner != null) {
                        nativeIconUrl = nativeBanner.getIcon() == null ? null : nativeBanner.getIcon().getUrl();
                        mainImageUrl = nativeBanner.getImage() == null ? null : nativeBanner.getImage().getUrl();
                        title = nativeBanner.getTitle();
                        description = nativeBanner.getDescription();
                        cta = nativeBanner.getCtaText();
                        rating = nativeBanner.getRating() == 0 ? null : nativeBanner.getRating();
                    }
                    nativeCallback.onAdLoaded(new MyTargetNativeAd(nativeParams, nativeAd, title, description, cta, mainImageUrl, nativeIconUrl, rating));
                } catch (Exception e) {
                    // An exception while building the ad is reported as InternalError instead of
                    // escaping into the SDK callback.
                    nativeCallback.onAdLoadFailed(LoadingError.InternalError);
                }
            }

            @Override
            public void onNoAd(@NonNull String reason, @NonNull NativeAd nativeAd) {
                nativeCallback.printError(reason, null);
                // The reason is logged first, and the failure is then reported without a
                // LoadingError value.
                nativeCallback.onAdLoadFailed(null);
            }

            @Override
            public void onShow(@NonNull NativeAd nativeAd) {
            }

            @Override
            public void onClick(@NonNull NativeAd nativeAd) {
                // The click id is nativeAd.hashCode(), the same value that getAdId returns, so the
                // click can be matched to the ad it came from.
                nativeCallback.onAdClicked(nativeAd.hashCode(), null);
            }

            @Override
            public void onVideoPlay(@NonNull NativeAd nativeAd) {

            }

            @Override
            public void onVideoPause(@NonNull NativeAd nativeAd) {

            }

            @Override
            public void onVideoComplete(@NonNull NativeAd nativeAd) {
            }
        };
    }

    /**
     * Passes the banner texts to the superclass and keeps the SDK ad and the params for media-view
     * setup, view registration and the ad id.
     */
    static final class MyTargetNativeAd extends UnifiedNativeAd {

        private final NativeAd nativeAd;
        private final UnifiedNativeParams params;

        MyTargetNativeAd(UnifiedNativeParams nativeParams, @NonNull NativeAd nativeAd, String title, String description, String cta, String mainImageUrl, String nativeIconUrl, Float rating) {
            super(title, description, cta, mainImageUrl, nativeIconUrl, rating);
            this.params = nativeParams;
            this.nativeAd = nativeAd;
            // The age restriction is set only when the ad has a banner; otherwise the superclass
            // default stays.
            if (nativeAd.getBanner() != null) {
                NativePromoBanner nativePromoBanner = nativeAd.getBanner();
                setAgeRestriction(nativePromoBanner.getAgeRestrictions());
            }
        }

        @Override
        public boolean onConfigureMediaView(@NonNull NativeMediaView mediaView) {
            // The SDK video view is used only when the params allow video (the type is not
            // NoVideo) and the banner has video; in every other case the superclass handles the
            // media view.
            if (params.getNativeAdType() != Native.NativeAdType.NoVideo && containsVideo()) {
                // Existing children are cleared so that only the SDK media view is shown.
                mediaView.removeAllViews();
                ContentStreamAdView contentStreamAdView = NativeViewsFactory.getContentStreamView(nativeAd, mediaView.getContext());
                MediaAdView adView = contentStreamAdView.getMediaAdView();
                // The media view is detached from the content-stream view it was created in,
                // because an Android view can have only one parent and addView below would fail
                // otherwise.
                contentStreamAdView.removeView(adView);
                // The media view fills the container and is centred in it.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                mediaView.addView(adView, layoutParams);
                return true;
            }
            return super.onConfigureMediaView(mediaView);
        }

        @Override
        public boolean containsVideo() {
            // containsVideo and hasVideo always give the same answer.
            return hasVideo();
        }

        @Override
        public boolean hasVideo() {
            // An ad without a banner counts as having no video.
            return nativeAd.getBanner() != null && nativeAd.getBanner().hasVideo();
        }

        @Override
        public void onRegisterForInteraction(@NonNull NativeAdView nativeAdView) {
            // The superclass registration runs first and the SDK registration second;
            // onUnregisterForInteraction follows the same order.
            super.onRegisterForInteraction(nativeAdView);
            nativeAd.registerView(nativeAdView);
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            nativeAd.unregisterView();
        }

        @Override
        public void onDestroy() {
            if (nativeAd != null) {
                // Clearing the listener stops further SDK events from reaching the callback after
                // destroy.
                nativeAd.setListener(null);
            }
            super.onDestroy();
        }

        @Override
        public int getAdId() {
            // Matches the id sent with onAdClicked in createListener.
            return nativeAd.hashCode();
        }
    }
}
