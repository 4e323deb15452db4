/*
 * Drives the banner, MREC, interstitial, rewarded and video adapters of this package through
 * AdHost, using ad space ids wrapped in SmaatoParams. The expected lists show which formats stop
 * at load and which report show events. The error tests pin how network errors are mapped. An
 * error during load becomes IncorrectAdunit, while an error raised during showing becomes a show
 * failure.
 */
package com.appodeal.ads.adapters.smaato;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.smaato.banner.SmaatoBanner;
import com.appodeal.ads.adapters.smaato.interstitial.SmaatoInterstitial;
import com.appodeal.ads.adapters.smaato.mrec.SmaatoMrec;
import com.appodeal.ads.adapters.smaato.rewarded.SmaatoRewarded;
import com.appodeal.ads.adapters.smaato.video.SmaatoVideoAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmaatoAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static SmaatoNetwork.SmaatoParams space(String adSpaceId) {
        // Only the ad space id varies; the other two arguments are the same fixed strings in every
        // case.
        return new SmaatoNetwork.SmaatoParams(adSpaceId, "mediation", "1.0");
    }

    @Test
    public void eachAdapterLoadsAndShowsItsAdSpace() {
        assertEquals(asList("loaded -1x50"), AdHost.drive(activity, new SmaatoBanner(), space("space")));
        assertEquals(asList("loaded view"), AdHost.drive(activity, new SmaatoMrec(), space("space")));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new SmaatoInterstitial(), space("space")));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new SmaatoRewarded(), space("space")));
        // Unlike SmaatoRewarded, the video adapter is expected to close without a "finished"
        // event.
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new SmaatoVideoAdapter(), space("space")));
    }

    @Test
    public void anEmptyAdSpaceIsAnIncorrectAdunit() {
        // The network reports INVALID_REQUEST with a null detail, and that maps to
        // IncorrectAdunit.
        assertEquals(asList("error INVALID_REQUEST null", "load failed IncorrectAdunit"),
                AdHost.drive(activity, new SmaatoBanner(), space("")));
    }

    @Test
    public void anErrorWhileTheVideoShowsIsAShowFailure() {
        AdHost host = new AdHost();
        SmaatoVideoAdapter video = new SmaatoVideoAdapter();
        // Load and show are called separately, instead of through drive, so the activity can be
        // finished between them.
        host.load(activity, video, space("space"));
        // The show then runs against a finishing activity, and the expected result is an
        // INTERNAL_ERROR from the network.
        activity.finish();
        host.show(activity, video);
        // No "shown" is expected: the error line is recorded and then "show failed".
        assertEquals(asList("loaded", "error INTERNAL_ERROR null", "show failed"), host.events);
    }
}
