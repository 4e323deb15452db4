/*
 * Checks that each adapter of this package loads for an ad tag and that the full-screen formats
 * are then shown and closed, reading the events from AdHost. Banner and MREC stop at load, and the
 * native adapter reports how many ads it received. An empty ad tag must end as a NoFill failure
 * after the network's error line.
 */
package com.appodeal.ads.adapters.startapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.startapp.banner.StartAppBannerAdapter;
import com.appodeal.ads.adapters.startapp.interstitial.StartAppInterstitialAdapter;
import com.appodeal.ads.adapters.startapp.mrec.StartAppMrecAdapter;
import com.appodeal.ads.adapters.startapp.nativead.StartAppNativeAdapter;
import com.appodeal.ads.adapters.startapp.rewarded.StartAppRewardedAdapter;
import com.appodeal.ads.adapters.startapp.video.StartAppVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachAdapterLoadsAndShowsItsAdTag() {
        // One params object is reused for all six adapters.
        StartAppNetwork.StartAppParams params = new StartAppNetwork.StartAppParams("tag");
        // The banner's load event carries the 320x50 size.
        assertEquals(asList("loaded 320x50"), AdHost.drive(activity, new StartAppBannerAdapter(), params));
        assertEquals(asList("loaded view"), AdHost.drive(activity, new StartAppMrecAdapter(), params));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new StartAppInterstitialAdapter(), params));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new StartAppRewardedAdapter(), params));
        assertEquals(asList("loaded", "shown", "finished", "closed"), AdHost.drive(activity, new StartAppVideoAd(), params));
        // The native load is expected to return exactly one ad, reported as "1 natives".
        assertEquals(asList("loaded 1 natives"), AdHost.drive(activity, new StartAppNativeAdapter(), params));
    }

    @Test
    public void noAdTagFailsAsNoFill() {
        // The network's "No ad tag" line comes with a null detail before the NoFill failure.
        assertEquals(asList("error No ad tag null", "load failed NoFill"),
                AdHost.drive(activity, new StartAppInterstitialAdapter(), new StartAppNetwork.StartAppParams("")));
    }
}
