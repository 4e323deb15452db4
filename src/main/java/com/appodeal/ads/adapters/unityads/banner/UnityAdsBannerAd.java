/*
 * Adapts a Unity Ads BannerView to the unified banner contract and reports at most one impression
 * per instance to UnityadsNetwork. load stores the application context, picks the banner size,
 * attaches a listener that wraps the banner callback, and then starts loading. onImpression and
 * onError both depend on that stored context, so neither sends a report before load has run.
 * onDestroy destroys the view. getZoneId returns an empty string.
 */
package com.appodeal.ads.adapters.unityads.banner;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.unityads.UnityAdsAdapter;
import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public final class UnityAdsBannerAd extends UnifiedBanner implements UnityAdsAdapter {

    private BannerView bannerView;
    private Context context;

    /**
     * Set by the first reported impression and never reset, so it also silences every later
     * failure report from this instance.
     */
    private boolean impressionSent = false;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adUnit, @NonNull UnifiedAdCallback callback) throws Exception {
        UnifiedBannerParams bannerParams = (UnifiedBannerParams) adParams;
        UnityadsNetwork.UnityadsParams network = (UnityadsNetwork.UnityadsParams) adUnit;
        UnifiedBannerCallback unifiedBannerCallback = (UnifiedBannerCallback) callback;

        // Holding the application context, not the activity, avoids keeping the activity
        // referenced. This context is what enables the reporting in onImpression and onError.
        context = activity.getApplicationContext();

        // needLeaderBoard is evaluated against the activity on every load: when it is true, the
        // 728x90 size is used; otherwise 320x50 is used.
        UnityBannerSize bannerSize = bannerParams.needLeaderBoard(activity)
                ? new UnityBannerSize(728, 90) : new UnityBannerSize(320, 50);
        bannerView = new BannerView(activity, network.placementId, bannerSize);
        bannerView.setListener(new UnityAdsBannerListener(unifiedBannerCallback));
        bannerView.load();
    }

    @Override
    public void onImpression() {
        super.onImpression();
        // First call: impressionSent is false and context is set, so the flag flips and one
        // impression is reported; a second call finds the flag true and reports nothing.
        if (!impressionSent && context != null){
            impressionSent = true;
            UnityadsNetwork.reportImpression(context, 1);
        }
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);
        // Failures are only reported while no impression has been sent
        if (!impressionSent && context != null) {
            UnityadsNetwork.reportFailure(context, 1);
        }
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            // Only the view is released; context and impressionSent stay as they are.
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public String getZoneId() {
        return "";
    }
}
