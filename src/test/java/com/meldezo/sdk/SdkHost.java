/*
 * Implements both the full-screen and banner listener interfaces, so one instance can receive
 * either kind of ad's callbacks. Each callback becomes a string appended to events, and tests
 * compare that list as a whole. The only other state is the last loaded full-screen ad, which
 * showLoaded shows and then destroys. Callbacks arrive on the main looper, so they only appear
 * after idle runs its queued tasks.
 */
package com.meldezo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * com.meldezo.sdk's side of an ad from a network it hosts: events lists each callback, in order;
 * a loaded full-screen ad is kept so that the host can show it.
 */
public final class SdkHost implements FullScreenAdListener, BannerListener {

    public final List<String> events = new ArrayList<>();
    /**
     * Set by each successful load; stays null if none happened, and showLoaded then skips show and
     * destroy.
     */
    private FullScreenAdObject loaded;

    /** The networks answer on the main looper. */
    public static void idle() {
        // Runs the tasks currently queued on the paused main looper, which is where the adapters'
        // answers wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After a load has started: waits for its answer, shows a loaded ad, then destroys it. */
    public List<String> showLoaded(Activity activity) {
        // The first idle delivers the load result; the second, after show, delivers shown,
        // completed and closed before the ad is destroyed.
        idle();
        if (loaded != null) {
            loaded.show(activity);
            idle();
            loaded.destroy();
        }
        return events;
    }

    @Override
    public void onFullScreenAdLoaded(FullScreenAdObject adObject) {
        loaded = adObject;
        events.add("loaded");
    }

    @Override
    public void onFullScreenAdFailedToLoad(AdError error) {
        // The error's string form is what tests match, such as "load failed NoFill" or "load
        // failed InternalError".
        events.add("load failed " + error);
    }

    @Override
    public void onFullScreenAdExpired() {
        events.add("expired");
    }

    @Override
    public void onFullScreenAdFailedToShow(AdError error) {
        events.add("show failed " + error);
    }

    @Override
    public void onFullScreenAdShown() {
        events.add("shown");
    }

    @Override
    public void onFullScreenAdCompleted() {
        events.add("completed");
    }

    @Override
    public void onFullScreenAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onFullScreenAdClosed(boolean finished) {
        events.add("closed " + finished);
    }

    @Override
    public int getPlacementId() {
        // Every ad hosted here reports placement 1.
        return 1;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        // Records the height, for example "banner loaded 50".
        events.add("banner loaded " + bannerView.getBannerHeight());
    }

    @Override
    public void onBannerFailedToLoad(AdError error) {
        events.add("banner load failed " + error);
    }

    @Override
    public void onBannerExpired() {
        events.add("banner expired");
    }

    @Override
    public void onBannerClicked() {
        events.add("banner clicked");
    }
}
