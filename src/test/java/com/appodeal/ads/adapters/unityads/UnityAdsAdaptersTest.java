/*
 * Runs the banner, rewarded and video adapters of this package through AdHost, and every test
 * names its own placement ids. The routing test keeps two ads loaded on separate hosts and shows
 * only one. It checks that show events reach only the host whose placement was shown. An empty
 * placement id must fail as NoFill after the network's own error line.
 */
package com.appodeal.ads.adapters.unityads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.unityads.banner.UnityAdsBannerAd;
import com.appodeal.ads.adapters.unityads.rewarded.UnityAdsRewardedAd;
import com.appodeal.ads.adapters.unityads.video.UnityAdsVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Unity Ads keeps its placements for the whole process, so each test names its own. */
@RunWith(RobolectricTestRunner.class)
public class UnityAdsAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static UnityadsNetwork.UnityadsParams placement(String placementId) {
        return new UnityadsNetwork.UnityadsParams(placementId);
    }

    @Test
    public void eachAdapterLoadsAndShowsItsPlacement() {
        // Each call uses a distinct placement id, so no placement is shared between adapters in
        // this process.
        assertEquals(asList("loaded 320x50"), AdHost.drive(activity, new UnityAdsBannerAd(), placement("banner")));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new UnityAdsRewardedAd(), placement("rewarded")));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new UnityAdsVideoAd(), placement("video")));
    }

    @Test
    public void noPlacementFailsAsNoFill() {
        // The error line carries the NoFill name with code 1, and it maps to the NoFill reason.
        assertEquals(asList("error NoFill 1", "load failed NoFill"), AdHost.drive(activity, new UnityAdsVideoAd(), placement("")));
    }

    @Test
    public void eventsReachOnlyTheirPlacementsAd() {
        AdHost shown = new AdHost();
        UnityAdsRewardedAd shownAd = new UnityAdsRewardedAd();
        // Both ads are loaded before either is shown, so both placements are live when the show
        // events arrive.
        shown.load(activity, shownAd, placement("routing-shown"));
        AdHost waiting = new AdHost();
        waiting.load(activity, new UnityAdsVideoAd(), placement("routing-waiting"));
        shown.show(activity, shownAd);
        assertEquals(asList("loaded", "shown", "finished", "closed"), shown.events);
        // The waiting video ad must not pick up the shown ad's finished or closed events.
        assertEquals(asList("loaded"), waiting.events);
    }
}
