/*
 * Robolectric tests that load AdColony rewarded and video adapters through AdHost and compare the
 * list of event names each run records. A rewarded ad records "finished" before "closed" and a
 * plain video does not. The last test checks that a video's reward does not change a rewarded ad
 * that is loaded but not shown.
 */
package com.appodeal.ads.adapters.adcolony;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.adcolony.sdk.AdColonyAdOptions;
import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.adcolony.rewarded.AdColonyRewarded;
import com.appodeal.ads.adapters.adcolony.video.AdColonyVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdColonyAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A fresh, fully set-up activity for each test, so no state carries over between tests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static AdcolonyV3Network.AdcolonyParams zone(String zoneId) {
        // Zone id with default ad options; the zone id is the only thing the tests vary.
        return new AdcolonyV3Network.AdcolonyParams(zoneId, new AdColonyAdOptions());
    }

    @Test
    public void eachAdapterLoadsAndShowsItsZone() {
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new AdColonyRewarded(), zone("rewarded")));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new AdColonyVideo(), zone("video")));
    }

    @Test
    public void anEmptyZoneFailsAsNoFill() {
        // An empty zone id ends at a NoFill load failure and records nothing else.
        assertEquals(asList("load failed NoFill"), AdHost.drive(activity, new AdColonyRewarded(), zone("")));
    }

    /** AdColony sends every zone's reward to the one reward listener: the rewarded ad's. */
    @Test
    public void aRewardForAnotherZoneDoesNotFinishTheRewardedAd() {
        AdHost rewarded = new AdHost();
        // Loaded only, never shown, so any later event in its list could only come from another
        // ad.
        rewarded.load(activity, new AdColonyRewarded(), zone("rewarded-waiting"));
        AdHost.drive(activity, new AdColonyVideo(), zone("video-shown"));
        // Still just "loaded" after the video has run to the end, so the video's reward did not
        // reach this host.
        assertEquals(asList("loaded"), rewarded.events);
    }
}
