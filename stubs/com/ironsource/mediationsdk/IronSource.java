/* Stand-in for the ironSource SDK (an ad service, not rebuilt): only the members the project calls. */
package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Demand-only ads by instance id. Every answer goes, on the main looper, to the one interstitial
 * listener or the one rewarded video listener: a non-empty instance loads, an empty one fails
 * (509, no ads to show); show answers opened, (rewarded,) closed.
 */
public final class IronSource {
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    public static void setISDemandOnlyInterstitialListener(
            ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(
            ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return interstitials.contains(instanceId);
    }

    public static void loadISDemandOnlyInterstitial(String instanceId) {
        post(() -> {
            ISDemandOnlyInterstitialListener listener = interstitialListener;
            if (TextUtils.isEmpty(instanceId)) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFailed(instanceId,
                            new IronSourceError(509, "No ads to show"));
                }
            } else {
                interstitials.add(instanceId);
                if (listener != null) {
                    listener.onInterstitialAdReady(instanceId);
                }
            }
        });
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        // Showing an instance that is not loaded does nothing here; the SDK instead reports a show
        // failure to the listener.
        if (interstitials.remove(instanceId)) {
            post(() -> {
                ISDemandOnlyInterstitialListener listener = interstitialListener;
                if (listener != null) {
                    listener.onInterstitialAdOpened(instanceId);
                    listener.onInterstitialAdClosed(instanceId);
                }
            });
        }
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return rewardedVideos.contains(instanceId);
    }

    public static void loadISDemandOnlyRewardedVideo(String instanceId) {
        post(() -> {
            ISDemandOnlyRewardedVideoListener listener = rewardedVideoListener;
            if (TextUtils.isEmpty(instanceId)) {
                if (listener != null) {
                    listener.onRewardedVideoAdLoadFailed(instanceId,
                            new IronSourceError(509, "No ads to show"));
                }
            } else {
                rewardedVideos.add(instanceId);
                if (listener != null) {
                    listener.onRewardedVideoAdLoadSuccess(instanceId);
                }
            }
        });
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        // Showing an instance that is not loaded does nothing here, with no show-failed callback
        // as the SDK sends.
        if (rewardedVideos.remove(instanceId)) {
            post(() -> {
                ISDemandOnlyRewardedVideoListener listener = rewardedVideoListener;
                if (listener != null) {
                    // Opened, rewarded and closed come together, with no video shown.
                    listener.onRewardedVideoAdOpened(instanceId);
                    listener.onRewardedVideoAdRewarded(instanceId);
                    listener.onRewardedVideoAdClosed(instanceId);
                }
            });
        }
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
