/*
 * Drives the interstitial, rewarded and video adapters of this package through AdHost inside a
 * Robolectric activity and compares the event strings AdHost records. Every test passes its own
 * instance id built by instance(), so no two tests share an instance. The routing test keeps two
 * ads loaded at once and shows only one. It then checks that show callbacks land only on the host
 * whose instance was shown.
 */
package com.appodeal.ads.adapters.ironsource;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.ironsource.interstitial.IronSourceInterstitialAdapter;
import com.appodeal.ads.adapters.ironsource.rewarded.IronSourceRewardedAd;
import com.appodeal.ads.adapters.ironsource.video.IronSourceVideoAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through its lifecycle up to resumed, so every adapter loads
        // against a live activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Each test uses its own instance ids: ironSource keeps them for the whole process. */
    private static IronSourceNetwork.IronSourceParams instance(String instanceId) throws Exception {
        return new IronSourceNetwork.IronSourceParams(instanceId,
                new JSONObject().put("instances", new JSONArray().put(instanceId)));
    }

    @Test
    public void eachAdapterLoadsAndShowsItsInstance() throws Exception {
        // Only the rewarded run expects "finished" between "shown" and "closed"; the interstitial
        // has no completion event.
        assertEquals(asList("loaded", "shown", "closed"),
                AdHost.drive(activity, new IronSourceInterstitialAdapter(), instance("interstitial")));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new IronSourceRewardedAd(), instance("rewarded")));
    }

    @Test
    public void anEmptyInstanceFailsAsNoFill() throws Exception {
        // An empty instance id first yields the network's own error line with its code, then the
        // load failure mapped to NoFill.
        assertEquals(asList("error No ads to show 509", "load failed NoFill"),
                AdHost.drive(activity, new IronSourceInterstitialAdapter(), instance("")));
    }

    @Test
    public void interstitialEventsReachOnlyTheirInstancesAd() throws Exception {
        AdHost shown = new AdHost();
        IronSourceVideoAd shownAd = new IronSourceVideoAd();
        // Both ads are loaded before either is shown, so two instances are live when the show
        // callbacks arrive.
        shown.load(activity, shownAd, instance("video-shown"));
        AdHost waiting = new AdHost();
        waiting.load(activity, new IronSourceVideoAd(), instance("video-waiting"));
        shown.show(activity, shownAd);
        assertEquals(asList("loaded", "shown", "closed"), shown.events);
        // The waiting host must still hold only "loaded", so none of the shown ad's events leaked
        // to it.
        assertEquals(asList("loaded"), waiting.events);
    }
}
