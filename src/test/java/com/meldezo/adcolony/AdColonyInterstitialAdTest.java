/*
 * Tests the AdColony full-screen adapter through SdkHost, which records each callback as a string.
 * Loads are answered on the main looper, so the tests idle it between load, show and assertion.
 * The tests cover per-zone reward routing through the shared reward dispatcher and listener
 * cleanup when an ad is destroyed before it fills. They also cover load failure without a zone and
 * that a shown interstitial is not handed to the zone's next ad.
 */
package com.meldezo.adcolony;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.meldezo.sdk.SdkHost;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdColonyInterstitialAdTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** How com.meldezo.sdk drives a rewarded AdColony unit (AdaptersExample uses it too). */
    public static List<String> drive(Activity activity, String zoneId) throws JSONException {
        // Returns the host's full event list after load, show and destroy, so callers compare the
        // whole callback sequence.
        SdkHost host = new SdkHost();
        new AdColonyInterstitialAd(host, true).loadAd(new JSONObject().put("zone_id", zoneId));
        return host.showLoaded(activity);
    }

    /** AdColony has one reward listener: the dispatcher hands each reward to its zone's ad alone. */
    @Test
    public void eachShownAdGetsItsOwnZonesRewardOnly() throws JSONException {
        // Each ad gets its own host, so a reward routed to the wrong zone would add a second
        // "completed" to one list and leave the other without one.
        SdkHost firstHost = new SdkHost();
        SdkHost secondHost = new SdkHost();
        AdColonyInterstitialAd first = new AdColonyInterstitialAd(firstHost, true);
        AdColonyInterstitialAd second = new AdColonyInterstitialAd(secondHost, true);
        first.loadAd(new JSONObject().put("zone_id", "first-zone"));
        second.loadAd(new JSONObject().put("zone_id", "second-zone"));
        // Idling after both loads lets both fills arrive before either show. Idling after each
        // show delivers that show's callbacks, reward included, before the next ad shows.
        SdkHost.idle();
        first.show(activity);
        SdkHost.idle();
        second.show(activity);
        SdkHost.idle();
        assertEquals(asList("loaded", "shown", "completed", "closed true"), firstHost.events);
        assertEquals(asList("loaded", "shown", "completed", "closed true"), secondHost.events);
    }

    @Test
    public void anAdDestroyedBeforeItFillsLeavesNoRewardListener() throws JSONException {
        // Compared with the size taken before, so the check holds whatever listeners the list
        // already holds.
        List<AdColonyAdListener> listeners = AdColonyRewardDispatcher.getInstance().listeners;
        int before = listeners.size();
        AdColonyInterstitialAd ad = new AdColonyInterstitialAd(new SdkHost(), true);
        ad.loadAd(new JSONObject().put("zone_id", "unfilled-zone"));
        // Destroyed with no idle, so the load has not been answered yet.
        ad.destroy();
        assertEquals(before, listeners.size());
    }

    @Test
    public void aUnitWithoutAZoneFailsToLoad() {
        SdkHost host = new SdkHost();
        new AdColonyInterstitialAd(host, false).loadAd(new JSONObject());
        // The failure is recorded without any idle, so a missing zone_id is reported during loadAd
        // itself.
        assertEquals(asList("load failed InternalError"), host.events);
    }

    /** An opened interstitial is consumed: the zone's next ad gets a fresh one, not the shown one. */
    @Test
    public void theNextAdOfAZoneDoesNotGetTheShownInterstitial() throws JSONException {
        // The first run shows and destroys the zone's ad. The second still gets the full sequence,
        // so it loaded a fresh interstitial.
        drive(activity, "again-zone");
        assertEquals(asList("loaded", "shown", "completed", "closed true"), drive(activity, "again-zone"));
    }
}
