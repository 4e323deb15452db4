/*
 * Runs each adapter of this package against a local AdServer, passing the URL of a given path plus
 * a 320x50 size in the params JSON. Banner and MREC loads end at a single "loaded" event, which
 * carries the size for the banner and the word view for the MREC. The full-screen adapters are
 * also shown and closed, with "finished" only for rewarded and video. The "noad" path checks that
 * a server with no ad makes the load fail as NoFill.
 */
package com.appodeal.ads.adapters.mraid;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.AdServer;
import com.appodeal.ads.adapters.mraid.banner.MraidBannerAd;
import com.appodeal.ads.adapters.mraid.interstitial.MraidInterstitialAd;
import com.appodeal.ads.adapters.mraid.mrec.MraidMrecAdapter;
import com.appodeal.ads.adapters.mraid.rewarded.MraidRewardedAdapter;
import com.appodeal.ads.adapters.mraid.video.MraidVideoAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MraidAdaptersTest {

    private Activity activity;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A new server is opened for every test and closed in tearDown, so each test reads only
        // its own server.
        server = new AdServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void eachAdapterLoadsTheServersMarkup() throws Exception {
        // The expected 320x50 equals the width and height put into params.
        assertEquals(asList("loaded 320x50"), AdHost.drive(activity, new MraidBannerAd(), params("markup")));
        assertEquals(asList("loaded view"), AdHost.drive(activity, new MraidMrecAdapter(), params("markup")));
        assertEquals(asList("loaded", "shown", "closed"),
                AdHost.drive(activity, new MraidInterstitialAd(), params("markup")));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new MraidRewardedAdapter(), params("markup")));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new MraidVideoAdapter(), params("markup")));
    }

    @Test
    public void noAdFailsAsNoFill() throws Exception {
        // Only the failure line is expected: no error line precedes NoFill here.
        assertEquals(asList("load failed NoFill"), AdHost.drive(activity, new MraidRewardedAdapter(), params("noad")));
    }

    /**
     * Builds the JSON every adapter reads, with url pointing at the given path on this test's
     * server, plus width 320 and height 50.
     */
    private MraidNetwork.MraidAdRequestParams params(String path) throws Exception {
        return new MraidNetwork.MraidAdRequestParams(
                new JSONObject().put("url", server.url(path)).put("width", 320).put("height", 50));
    }
}
