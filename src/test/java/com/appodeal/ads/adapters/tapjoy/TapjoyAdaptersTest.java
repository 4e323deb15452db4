/*
 * Loads and shows the rewarded and video adapters of this package for a named placement, and
 * checks that an empty placement name fails the load as InternalError.
 */
package com.appodeal.ads.adapters.tapjoy;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.tapjoy.rewarded.TapjoyRewardedAd;
import com.appodeal.ads.adapters.tapjoy.video.TapjoyVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapjoyAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static TapjoyNetwork.TapjoyParams placement(String name) {
        // Only the placement name varies between cases; the other two arguments stay fixed.
        return new TapjoyNetwork.TapjoyParams(name, "mediation", "1.0");
    }

    @Test
    public void eachAdapterLoadsAndShowsItsPlacement() {
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new TapjoyRewardedAd(), placement("placement")));
        // The video adapter expects the same four events as the rewarded one, "finished" included.
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new TapjoyVideoAd(), placement("placement")));
    }

    @Test
    public void aFailedRequestIsAnInternalError() {
        // The network's error line carries the code -1, and the failure maps to InternalError.
        assertEquals(asList("error No placement name -1", "load failed InternalError"),
                AdHost.drive(activity, new TapjoyVideoAd(), placement("")));
    }
}
