/*
 * Acts as the single Chartboost delegate and forwards load, failure, display, click, dismiss and
 * completion events to whichever unified callbacks the adapters last stored in its public fields.
 * getInstance creates the object once and registers it with Chartboost at that moment. A callback
 * must be stored on the instance before its events can reach it, and events meeting a null field
 * are dropped silently.
 */
package com.appodeal.ads.adapters.chartboost;

import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.chartboost.sdk.CBError;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/**
 * The one Chartboost delegate. It routes each event by location to the callback of the adapter
 * that last loaded there: "Video" to the video ad, other interstitial locations to the
 * interstitial, rewarded video events to the rewarded ad.
 */
public final class ChartboostAdapter extends ChartboostDelegate {

    /**
     * Created lazily under the class lock in getInstance and never replaced afterwards.
     */
    private static ChartboostAdapter instance;

    @Nullable
    public UnifiedInterstitialCallback interstitialCallback;
    @Nullable
    public UnifiedRewardedCallback rewardedCallback;
    @Nullable
    public UnifiedVideoCallback videoCallback;

    private ChartboostAdapter() {
    }

    public static synchronized ChartboostAdapter getInstance() {
        if (instance == null) {
            instance = new ChartboostAdapter();
            // The delegate is registered only when the object is first created; later calls just
            // return the same instance.
            Chartboost.setDelegate(instance);
        }
        return instance;
    }

    @Nullable
    private UnifiedFullscreenAdCallback interstitialAt(String location) {
        // Comparing from the constant means a null location falls through to the interstitial
        // callback instead of throwing.
        return "Video".equals(location) ? videoCallback : interstitialCallback;
    }

    @Override
    public void didCacheInterstitial(String location) {
        onLoaded(interstitialAt(location));
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        onLoadFailed(interstitialAt(location), error);
    }

    @Override
    public void didDisplayInterstitial(String location) {
        UnifiedFullscreenAdCallback target = interstitialAt(location);
        if (target != null) {
            target.onAdShown();
        }
    }

    @Override
    public void didClickInterstitial(String location) {
        UnifiedFullscreenAdCallback target = interstitialAt(location);
        if (target != null) {
            target.onAdClicked();
        }
    }

    @Override
    public void didDismissInterstitial(String location) {
        UnifiedFullscreenAdCallback target = interstitialAt(location);
        if (target != null) {
            target.onAdClosed();
        }
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        // The location is ignored here: every rewarded event goes to the one rewarded callback.
        onLoaded(rewardedCallback);
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        onLoadFailed(rewardedCallback, error);
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        if (rewardedCallback != null) {
            rewardedCallback.onAdShown();
        }
    }

    @Override
    public void didClickRewardedVideo(String location) {
        if (rewardedCallback != null) {
            rewardedCallback.onAdClicked();
        }
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        if (rewardedCallback != null) {
            rewardedCallback.onAdFinished();
        }
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        if (rewardedCallback != null) {
            rewardedCallback.onAdClosed();
        }
    }

    private static void onLoaded(@Nullable UnifiedFullscreenAdCallback target) {
        if (target != null) {
            target.onAdLoaded();
        }
    }

    private static void onLoadFailed(@Nullable UnifiedFullscreenAdCallback target, CBError.CBImpressionError error) {
        if (target != null) {
            // The Chartboost error is only logged, and every load failure, whatever its kind, is
            // reported as no fill. String.valueOf turns a null error into the text null instead of
            // throwing.
            target.printError(String.valueOf(error), null);
            target.onAdLoadFailed(LoadingError.NoFill);
        }
    }
}
