/*
 * Tests the AppLovin full-screen and banner adapters through SdkHost, idling the main looper for
 * their answers. A full-screen load either completes the full show sequence or, with an empty
 * token, fails with NoFill. A banner reports its height and places the AppLovin view as the first
 * child of the host's banner view. A banner destroyed before its answer reports nothing and adds
 * nothing.
 */
package com.meldezo.applovin;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.BannerView;
import com.meldezo.sdk.SdkHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** How com.meldezo.sdk drives an AppLovin full-screen unit (AdaptersExample uses it too). */
    public static List<String> drive(Activity activity, String adToken) {
        SdkHost host = new SdkHost();
        // An empty token gives "load failed NoFill", so loaded stays null and showLoaded only
        // returns the events.
        new AppLovinRewardedAd(adToken, AppLovinSdk.getInstance(activity), host).load();
        return host.showLoaded(activity);
    }

    /** How com.meldezo.sdk drives an AppLovin banner: load, put on screen, destroy. */
    public static List<String> driveBanner(Activity activity, String zoneId) {
        SdkHost host = new SdkHost();
        BannerView bannerView = new BannerView(activity);
        AppLovinBannerAd banner = new AppLovinBannerAd(bannerView, zoneId, AppLovinSdk.getInstance(activity), host);
        // Load, idle for the answer, attach to the activity's content, destroy, then idle again so
        // any callback queued by the destroy is recorded before the events are returned.
        banner.load();
        SdkHost.idle();
        activity.addContentView(bannerView, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        banner.destroy();
        SdkHost.idle();
        return host.events;
    }

    @Test
    public void aFullScreenAdLoadsShowsAndCompletes() {
        assertEquals(asList("loaded", "shown", "completed", "closed true"), drive(activity, "token"));
        assertEquals(asList("load failed NoFill"), drive(activity, ""));
    }

    @Test
    public void aBannerShowsTheAppLovinView() {
        SdkHost host = new SdkHost();
        BannerView bannerView = new BannerView(activity);
        new AppLovinBannerAd(bannerView, "zone", AppLovinSdk.getInstance(activity), host).load();
        SdkHost.idle();
        // The 50 is the banner view's getBannerHeight, recorded by SdkHost.onBannerLoaded.
        assertEquals(asList("banner loaded 50"), host.events);
        assertTrue(bannerView.getChildAt(0) instanceof AppLovinAdView);
    }

    @Test
    public void aBannerDestroyedBeforeItsAdArrivesStaysEmpty() {
        SdkHost host = new SdkHost();
        BannerView bannerView = new BannerView(activity);
        AppLovinBannerAd banner = new AppLovinBannerAd(bannerView, "zone", AppLovinSdk.getInstance(activity), host);
        banner.load();
        // Destroyed before idling, so when the queued answer runs the adapter neither calls back
        // nor adds a child view.
        banner.destroy();
        SdkHost.idle();
        assertEquals(Collections.emptyList(), host.events);
        assertEquals(0, bannerView.getChildCount());
    }
}
