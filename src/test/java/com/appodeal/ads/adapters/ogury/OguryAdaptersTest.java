/*
 * Loads and shows the interstitial and rewarded adapters of this package for an ad unit id and
 * checks the AdHost event sequence, including that an empty ad unit fails the load.
 */
package com.appodeal.ads.adapters.ogury;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.ogury.interstitial.OguryInterstitial;
import com.appodeal.ads.adapters.ogury.rewarded.OguryRewarded;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OguryAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachAdapterLoadsAndShowsItsAdUnit() {
        // One params object feeds both adapters; only the rewarded run is expected to add
        // "finished".
        OguryNetwork.AdParams params = new OguryNetwork.AdParams("unit");
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new OguryInterstitial(), params));
        assertEquals(asList("loaded", "shown", "finished", "closed"), AdHost.drive(activity, new OguryRewarded(), params));
    }

    @Test
    public void noAdUnitFailsTheLoad() {
        // An empty ad unit gives the network's "Load failed" line with code 0, and the failure is
        // mapped to InternalError.
        assertEquals(asList("error Load failed 0", "load failed InternalError"),
                AdHost.drive(activity, new OguryInterstitial(), new OguryNetwork.AdParams("")));
    }
}
