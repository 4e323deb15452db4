/*
 * Loads a myTarget banner into a MyTargetView. load picks the size code and height from the banner
 * params, builds the view for the slot, copies custom params into it, attaches a listener that
 * reports to the banner callback, and starts loading. onDestroy releases the view held in the
 * field.
 */
package com.appodeal.ads.adapters.mytarget.banner;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.my.target.ads.MyTargetView;

public final class MyTargetBannerAdapter extends UnifiedBanner {

    /**
     * Holds the view created by load until onDestroy destroys it and clears the reference.
     */
    private MyTargetView bannerView;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedAdParams adParams,
                     @NonNull Object adRequestParams,
                     @NonNull UnifiedAdCallback callback) throws Exception {
        UnifiedBannerParams bannerParams = (UnifiedBannerParams) adParams;
        final MyTargetNetwork.AdParams params = (MyTargetNetwork.AdParams) adRequestParams;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;

        // myTarget ad size code and the matching banner height
        int size;
        int height;
        // A leaderboard request yields code 2 and height 90; anything else yields code 0 and
        // height 50.
        if (bannerParams.needLeaderBoard(activity)) {
            size = 2;
            height = 90;
        } else {
            size = 0;
            height = 50;
        }

        // The view is built on the application context, not the activity itself.
        bannerView = new MyTargetView(activity.getApplicationContext());
        bannerView.init(params.slotId, size, false);
        // Custom params are filled before load so they are part of this request.
        params.fillCustomParams(bannerView.getCustomParams());
        // The listener receives the chosen height, and it is attached before load so that the load
        // result reaches the banner callback.
        bannerView.setListener(new MyTargetBannerListener(bannerCallback, height));
        bannerView.load();
    }

    @Override
    public void onDestroy() {
        // The null check makes onDestroy harmless before load or when called a second time.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
