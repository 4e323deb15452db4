/*
 * Loads the VAST rewarded and video adapters from a local AdServer and checks that both go through
 * loaded, shown, finished and closed. A fresh server serves each test and is closed afterwards.
 * Its "noad" path checks that a server with no ad fails the load as NoFill.
 */
package com.appodeal.ads.adapters.vast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.AdServer;
import com.appodeal.ads.adapters.vast.rewarded.VastRewardedAdapter;
import com.appodeal.ads.adapters.vast.video.VastVideoAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VastAdaptersTest {

    private Activity activity;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new AdServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void eachAdapterLoadsTheServersVast() throws Exception {
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new VastRewardedAdapter(), params("vast")));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new VastVideoAdapter(), params("vast")));
    }

    @Test
    public void noAdFailsAsNoFill() throws Exception {
        // Only the failure line is expected; no error line comes before NoFill.
        assertEquals(asList("load failed NoFill"), AdHost.drive(activity, new VastVideoAdapter(), params("noad")));
    }

    /**
     * The params hold only the URL of the given path on this test's server.
     */
    private VASTNetwork.VastAdParams params(String path) throws Exception {
        return new VASTNetwork.VastAdParams(new JSONObject().put("url", server.url(path)));
    }
}
