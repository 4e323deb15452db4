/*
 * Robolectric tests that drive every InMobi adapter through AdHost with placement 1 and compare
 * the recorded events. They also check that a banner or MREC destroyed right after load reports
 * nothing even once the main looper has run its queued work, and that placement 0 fails as NoFill.
 */
package com.appodeal.ads.adapters.inmobi;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.inmobi.banner.InmobiBanner;
import com.appodeal.ads.adapters.inmobi.interstitial.InmobiInterstitial;
import com.appodeal.ads.adapters.inmobi.mrec.InmobiMrec;
import com.appodeal.ads.adapters.inmobi.nativead.InmobiNative;
import com.appodeal.ads.adapters.inmobi.rewarded.InmobiRewardedAd;
import com.appodeal.ads.adapters.inmobi.video.InmobiVideoAd;
import com.appodeal.ads.unified.UnifiedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InmobiAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachAdapterLoadsAndShowsItsPlacement() {
        // Placement 1 is used for every adapter; 0 is the case that fails below.
        InmobiNetwork.InmobiParams params = new InmobiNetwork.InmobiParams(1L);
        // Unlike the MREC's view event, the banner records its loaded size, 320x50.
        assertEquals(asList("loaded 320x50"), AdHost.drive(activity, new InmobiBanner(), params));
        assertEquals(asList("loaded view"), AdHost.drive(activity, new InmobiMrec(), params));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new InmobiInterstitial(), params));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new InmobiRewardedAd(), params));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new InmobiVideoAd(), params));
        // The native ad records a click after loading, as well as the load.
        assertEquals(asList("loaded native", "clicked"), AdHost.drive(activity, new InmobiNative(), params));
    }

    @Test
    public void aBannerDestroyedBeforeItsAnswerReportsNothing() throws Exception {
        for (UnifiedAd ad : asList(new InmobiBanner(), new InmobiMrec())) {
            AdHost host = new AdHost();
            // Calls load directly with the host passed as both listener arguments, and does not
            // use drive, so onDestroy can run before any answer arrives.
            ad.load(activity, host, new InmobiNetwork.InmobiParams(1L), host);
            ad.onDestroy();
            // Runs every task queued on the paused main looper, so any late callback would be
            // recorded before the check below.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(emptyList(), host.events);
        }
    }

    @Test
    public void noPlacementFailsAsNoFill() {
        // Placement 0 records the error "Invalid placement id" with REQUEST_INVALID, then maps it
        // to a NoFill load failure.
        assertEquals(asList("error Invalid placement id REQUEST_INVALID", "load failed NoFill"),
                AdHost.drive(activity, new InmobiVideoAd(), new InmobiNetwork.InmobiParams(0L)));
    }
}
