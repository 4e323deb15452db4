/*
 * Adapts a Tapjoy placement to the unified rewarded-ad contract. load wraps the caller's rewarded
 * callback in one TapjoyRewardedCallback, which serves as both the placement listener and the
 * video listener. It then lets the network params configure the placement and requests content.
 * show displays the ad only once the placement reports ready content; otherwise it reports a show
 * failure. onDestroy detaches the video listener and forgets the placement.
 */
package com.appodeal.ads.adapters.tapjoy.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.appodeal.ads.adapters.tapjoy.TapjoyRewardedCallback;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public final class TapjoyRewardedAd extends UnifiedRewarded {

    @VisibleForTesting
    TJPlacement placement;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adUnit, @NonNull UnifiedAdCallback callback) throws Exception {
        TapjoyNetwork.TapjoyParams network = (TapjoyNetwork.TapjoyParams) adUnit;
        UnifiedRewardedCallback unifiedRewardedCallback = (UnifiedRewardedCallback) callback;

        TapjoyRewardedCallback<UnifiedRewardedCallback> rewardedCallback = new TapjoyRewardedCallback<>(unifiedRewardedCallback);
        // The wrapper becomes the placement listener through getLimitedPlacement;
        // configurePlacement runs before requestContent, so whatever it sets is already in place
        // when content is requested.
        placement = Tapjoy.getLimitedPlacement(network.placementName, rewardedCallback);
        placement.setVideoListener(rewardedCallback);
        network.configurePlacement(placement);
        placement.requestContent();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        UnifiedRewardedCallback unifiedRewardedCallback = (UnifiedRewardedCallback) callback;
        if (placement != null && placement.isContentReady()) {
            // load never hands an activity to Tapjoy, so the activity given to show is set here
            // just before displaying.
            Tapjoy.setActivity(activity);
            placement.showContent();
        } else {
            unifiedRewardedCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Safe to call repeatedly or without a prior load, because the null check skips the
        // cleanup.
        if (placement != null) {
            placement.setVideoListener(null);
            placement = null;
        }
    }
}
