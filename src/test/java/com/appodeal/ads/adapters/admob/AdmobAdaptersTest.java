/*
 * Robolectric tests that run the AdMob banner, MREC, interstitial and rewarded adapters through
 * AdHost and compare the recorded event names. Fullscreen ads record shown and closed, the
 * rewarded one also finished, and an empty unit id fails with an error event followed by
 * IncorrectAdunit.
 */
package com.appodeal.ads.adapters.admob;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.admob.banner.AdmobBanner;
import com.appodeal.ads.adapters.admob.interstitial.AdmobInterstitial;
import com.appodeal.ads.adapters.admob.mrec.AdmobMrec;
import com.appodeal.ads.adapters.admob.rewarded.AdmobRewarded;
import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static AdmobNetwork.AdmobParams params(String adUnitId) {
        // A default AdRequest; only the unit id varies between cases.
        return new AdmobNetwork.AdmobParams(adUnitId, new AdRequest.Builder().build());
    }

    @Test
    public void eachAdapterLoadsAndShowsItsUnit() {
        // The banner records its loaded size as the text "-1x50", and the MREC records a loaded
        // view.
        assertEquals(asList("loaded -1x50"), AdHost.drive(activity, new AdmobBanner(), params("unit")));
        assertEquals(asList("loaded view"), AdHost.drive(activity, new AdmobMrec(), params("unit")));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new AdmobInterstitial(), params("unit")));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new AdmobRewarded(), params("unit")));
    }

    @Test
    public void anEmptyUnitFailsAsAnIncorrectAdunit() {
        // An empty unit id records two events: an error with a null message and code 1, then a
        // load failure named IncorrectAdunit.
        assertEquals(asList("error null 1", "load failed IncorrectAdunit"),
                AdHost.drive(activity, new AdmobBanner(), params("")));
    }
}
