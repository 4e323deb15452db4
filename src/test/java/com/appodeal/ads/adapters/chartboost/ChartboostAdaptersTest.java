/*
 * Robolectric tests for the Chartboost rewarded, video and interstitial adapters driven through
 * AdHost. No parameters are needed, so a plain Object is passed, and the test checks that a video
 * location's events reach only the video ad and not an interstitial loaded beside it.
 */
package com.appodeal.ads.adapters.chartboost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.chartboost.interstitial.ChartboostInterstitialAdapter;
import com.appodeal.ads.adapters.chartboost.rewarded.ChartboostRewardedAdapter;
import com.appodeal.ads.adapters.chartboost.video.ChartboostVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chartboost answers a cache only to its delegate, which ChartboostAdapter must be. */
@RunWith(RobolectricTestRunner.class)
public class ChartboostAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachAdapterCachesAndShowsItsLocation() {
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new ChartboostRewardedAdapter(), new Object()));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new ChartboostVideoAd(), new Object()));
    }

    @Test
    public void theVideoLocationsEventsReachOnlyTheVideoAd() {
        AdHost interstitial = new AdHost();
        // Loaded but not shown, so any later event in this list would have come from the video's
        // callbacks.
        interstitial.load(activity, new ChartboostInterstitialAdapter(), new Object());
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new ChartboostVideoAd(), new Object()));
        // Still only "loaded" after the video has run to the end.
        assertEquals(asList("loaded"), interstitial.events);
    }
}
