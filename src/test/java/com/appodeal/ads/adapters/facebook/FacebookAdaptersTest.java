/*
 * Robolectric tests that drive the Facebook banner, MREC, interstitial and rewarded adapters
 * through AdHost with one placement and compare the recorded events. An empty placement id records
 * the network's error and then a NoFill failure.
 */
package com.appodeal.ads.adapters.facebook;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.facebook.banner.FacebookBannerAd;
import com.appodeal.ads.adapters.facebook.interstitial.FacebookInterstitialAd;
import com.appodeal.ads.adapters.facebook.mrec.FacebookMrecAd;
import com.appodeal.ads.adapters.facebook.rewarded.FacebookRewarded;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachAdapterLoadsAndShowsItsPlacement() {
        // The same params object is shared by all four adapters; each drive builds its own ad from
        // it.
        FacebookNetwork.FacebookAdParams params = new FacebookNetwork.FacebookAdParams("placement");
        assertEquals(asList("loaded -1x50"), AdHost.drive(activity, new FacebookBannerAd(), params));
        assertEquals(asList("loaded view"), AdHost.drive(activity, new FacebookMrecAd(), params));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new FacebookInterstitialAd(), params));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new FacebookRewarded(), params));
    }

    @Test
    public void anEmptyPlacementFailsAsNoFill() {
        // An empty placement id records the error text "No fill" with code 1001, then a NoFill
        // load failure.
        assertEquals(asList("error No fill 1001", "load failed NoFill"),
                AdHost.drive(activity, new FacebookRewarded(), new FacebookNetwork.FacebookAdParams("")));
    }
}
