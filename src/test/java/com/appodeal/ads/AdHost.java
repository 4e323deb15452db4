/*
 * Plays the host of one UnifiedAd in Robolectric tests, acting as both the params and the callback
 * of every ad type, so one object fits any adapter. load calls the adapter and drains the main
 * looper until a load callback sets loaded or failed. It then calls onLoaded or onError. show puts
 * what was delivered on screen and makes the host-side lifecycle calls. Each callback adds a line
 * to events; the load callbacks also keep the view or native ads for show.
 */
package com.appodeal.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The host's side of one ad, as the mediation core plays it: the ad-type params and the callback
 * of every ad type. load and show do the host's part; events lists each callback, in order.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AdHost implements UnifiedBannerCallback, UnifiedMrecCallback, UnifiedInterstitialCallback,
        UnifiedRewardedCallback, UnifiedVideoCallback, UnifiedNativeCallback, UnifiedBannerParams, UnifiedMrecParams,
        UnifiedInterstitialParams, UnifiedRewardedParams, UnifiedVideoParams, UnifiedNativeParams {

    // Lines in arrival order; for example, onAdLoaded(view, 320, 50) adds "loaded 320x50".
    public final List<String> events = new ArrayList<>();
    // Public so a test can ask for several native ads before load; getAdCountToLoad returns it.
    public int adCountToLoad = 1;
    // Filled by the native onAdLoaded calls. show takes each one through its view lifecycle.
    private final List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    // Set by any onAdLoaded overload. While it is false, show does nothing.
    private boolean loaded;
    private boolean failed;
    // What load passes to onError: the adapter's own error, InternalError when load threw, or
    // TimeoutError when no answer came.
    private LoadingError error;
    // The banner or mrec view. show adds it to the activity for ads that are not full-screen.
    private View view;

    /** new X() is the caller's; this loads, shows and destroys the ad, and returns its events. */
    public static List<String> drive(Activity activity, UnifiedAd ad, Object networkParams) {
        AdHost host = new AdHost();
        host.load(activity, ad, networkParams);
        // After a failed or timed-out load, show returns at once, so the ad goes straight to
        // onDestroy.
        host.show(activity, ad);
        // Runs for every ad, loaded or not.
        ad.onDestroy();
        return host.events;
    }

    /** Loads ad with networkParams, waits for its answer, then tells it the outcome. */
    public void load(Activity activity, UnifiedAd ad, Object networkParams) {
        try {
            // this is passed as both the params and the callback argument.
            ad.load(activity, this, networkParams, (UnifiedAdCallback) this);
        } catch (Exception e) {
            // A throwing adapter counts as a failed load: failed is set, so idleUntil returns at
            // once and onError gets InternalError.
            events.add("load threw " + e);
            failed = true;
            error = LoadingError.InternalError;
        }
        // Also returns after 5 s with neither flag set, which the else branch reports as a
        // timeout.
        idleUntil(() -> loaded || failed);
        if (loaded) {
            // Exactly one of onLoaded and onError is called per load, and only after the wait.
            ad.onLoaded();
        } else {
            // failed means onAdLoadFailed or the catch already stored an error. Only an adapter
            // that stayed silent gets TimeoutError.
            if (!failed) {
                events.add("timed out");
                error = LoadingError.TimeoutError;
            }
            ad.onError(error);
        }
    }

    /** Runs the main looper until answered, giving an answer fetched off the main thread up to 5 s. */
    public static void idleUntil(BooleanSupplier answered) {
        // Runs pending main-thread work first, so an answer given on the main thread ends the wait
        // without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        // Polls every 10 ms for answers posted from other threads, idling the looper each time.
        // For example, a reply at 2 s ends the loop on the next poll, while no reply stops it once
        // 5000 ms have passed.
        for (long end = System.currentTimeMillis() + 5000; !answered.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // 10_000_000 ns is 10 ms. parkNanos may return early, which only makes the poll come
            // sooner.
            LockSupport.parkNanos(10_000_000L);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A loaded ad goes on screen: full-screen ads are shown, a view is added, a native ad is seen and tapped. */
    public void show(Activity activity, UnifiedAd ad) {
        if (!loaded) {
            return;
        }
        // Full-screen ads show themselves. Other ads need the view from onAdLoaded, and an ad with
        // no view skips this branch.
        if (ad instanceof UnifiedFullscreenAd) {
            ((UnifiedFullscreenAd) ad).show(activity, (UnifiedFullscreenAdCallback) this);
        } else if (view != null) {
            // addContentView lays the view over the activity's existing content.
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Each native ad gets its own NativeAdView holding a NativeMediaView. It goes through
        // configure, register, impression, click, unregister and destroy in that order.
        for (UnifiedNativeAd nativeAd : nativeAds) {
            NativeAdView adView = new NativeAdView(activity);
            NativeMediaView mediaView = new NativeMediaView(activity);
            adView.addView(mediaView);
            nativeAd.onConfigureMediaView(mediaView);
            nativeAd.onRegisterForInteraction(adView);
            nativeAd.onAdImpression(adView);
            nativeAd.onAdClick(adView);
            nativeAd.onUnregisterForInteraction();
            nativeAd.onDestroy();
        }
        // Runs for every ad type after the type-specific part.
        ad.onShow();
        ad.onImpression();
        // Drains work the show calls posted to the main thread, so those callbacks reach events
        // before drive returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Each onAdLoaded overload sets loaded, so the wait in load ends at the first of them.
    @Override
    public void onAdLoaded(View view, int width, int height) {
        this.view = view;
        loaded = true;
        events.add("loaded " + width + "x" + height);
    }

    @Override
    public void onAdLoaded(View view) {
        this.view = view;
        loaded = true;
        events.add("loaded view");
    }

    @Override
    public void onAdLoaded() {
        loaded = true;
        events.add("loaded");
    }

    // Native ads are appended, so several load callbacks add up for show.
    @Override
    public void onAdLoaded(UnifiedNativeAd ad) {
        nativeAds.add(ad);
        loaded = true;
        events.add("loaded native");
    }

    // The count in the event lets a caller see how many of adCountToLoad came back.
    @Override
    public void onAdLoaded(List<UnifiedNativeAd> ads) {
        nativeAds.addAll(ads);
        loaded = true;
        events.add("loaded " + ads.size() + " natives");
    }

    @Override
    public void onAdLoadFailed(LoadingError error) {
        this.error = error;
        failed = true;
        events.add("load failed " + error);
    }

    // Only records the message: failed stays unset, so the wait in load goes on.
    @Override
    public void printError(String message, Object code) {
        events.add("error " + message + " " + code);
    }

    @Override
    public void onAdClicked() {
        events.add("clicked");
    }

    // Both click forms record the same line, so events does not show which form was used.
    @Override
    public void onAdClicked(int adId, Object clickTracker) {
        events.add("clicked");
    }

    @Override
    public void onAdExpired() {
        events.add("expired");
    }

    @Override
    public void onAdInfoRequested(Bundle info) {
        events.add("info " + info);
    }

    @Override
    public void onAdShown() {
        events.add("shown");
    }

    @Override
    public void onAdShowFailed() {
        events.add("show failed");
    }

    @Override
    public void onAdFinished() {
        events.add("finished");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    // Fixed answers for the params interfaces: ids of "1", a maximum size of 320 by 50, and no
    // smart or leaderboard banners.
    @Override
    public String obtainPlacementId() {
        return "1";
    }

    @Override
    public String obtainSegmentId() {
        return "1";
    }

    @Override
    public boolean useSmartBanners(Context context) {
        return false;
    }

    @Override
    public boolean needLeaderBoard(Context context) {
        return false;
    }

    @Override
    public int getMaxWidth(Context context) {
        return 320;
    }

    @Override
    public int getMaxHeight(Context context) {
        return 50;
    }

    @Override
    public int getAdCountToLoad() {
        return adCountToLoad;
    }

    // Native requests ask for every media asset type and the Auto ad type.
    @Override
    public Native.MediaAssetType getMediaAssetType() {
        return Native.MediaAssetType.ALL;
    }

    @Override
    public Native.NativeAdType getNativeAdType() {
        return Native.NativeAdType.Auto;
    }
}
