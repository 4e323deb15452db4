/* Stand-in for the Chartboost SDK (an ad service, not rebuilt): only the members the project calls. */
package com.chartboost.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Ads are cached per location, and every answer goes to the one delegate, on the main looper: a
 * non-empty location caches, an empty one fails; show answers displayed, (completed,) dismissed.
 */
public final class Chartboost {
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    /**
     * Caches any non-empty location with no network request and no start call, unlike the
     * Chartboost SDK, which must be started with startWithAppId first.
     */
    public static void cacheInterstitial(String location) {
        post(d -> {
            if (TextUtils.isEmpty(location)) {
                d.didFailToLoadInterstitial(location, CBError.CBImpressionError.INVALID_LOCATION);
            } else {
                interstitials.add(location);
                d.didCacheInterstitial(location);
            }
        });
    }

    public static void showInterstitial(String location) {
        if (interstitials.remove(location)) {
            post(d -> {
                d.didDisplayInterstitial(location);
                d.didDismissInterstitial(location);
            });
        }
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void cacheRewardedVideo(String location) {
        post(d -> {
            if (TextUtils.isEmpty(location)) {
                d.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INVALID_LOCATION);
            } else {
                rewardedVideos.add(location);
                d.didCacheRewardedVideo(location);
            }
        });
    }

    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location)) {
            post(d -> {
                d.didDisplayRewardedVideo(location);
                // The reward is always 1 here, while the SDK passes the configured reward amount.
                d.didCompleteRewardedVideo(location, 1);
                d.didDismissRewardedVideo(location);
            });
        }
    }

    private static void post(Consumer<ChartboostDelegate> answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(delegate != null ? delegate : new ChartboostDelegate() {
        }));
    }
}
