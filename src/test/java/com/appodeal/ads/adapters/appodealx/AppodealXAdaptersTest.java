/*
 * Robolectric tests for the exchange adapters: each adapter takes a unit of its ad type from the
 * request's unit list and loads it, and selectAdUnits picks units by ad-type bit and by an
 * optional filter. The unit helper is public and static so that a unit can be built without an
 * instance. Each adapter records an info event holding the unit's demand source, id and eCPM
 * before its load events.
 */
package com.appodeal.ads.adapters.appodealx;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.appodealx.banner.BannerAdapter;
import com.appodeal.ads.adapters.appodealx.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.appodealx.nativeads.NativeAdapter;
import com.appodeal.ads.adapters.appodealx.rewarded.MeldeZoRewardedAdapter;
import com.appodeal.ads.adapters.appodealx.video.MeldeZoInterstitialAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppodealXAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** One unit of the exchange: its id, ad-type mask, demand source and eCPM, and a native ad's title. */
    public static JSONObject unit(String id, int adTypes) throws JSONException {
        // Every unit gets the same demand source, eCPM and title; only the id and the bit mask
        // change between cases.
        return new JSONObject().put("id", id).put("ad_type", adTypes).put("demand_source", "adcolony")
                .put("ecpm", 1.5).put("title", "Title");
    }

    private static AppodealXNetwork.MeldeZoAdRequest request(JSONObject unit) {
        // A placeholder URL and a one-unit array; the last two arguments are null in every test.
        return new AppodealXNetwork.MeldeZoAdRequest("http://127.0.0.1/", new JSONArray().put(unit), null, null);
    }

    @Test
    public void eachAdapterLoadsItsTypesUnitAndShowsIt() throws JSONException {
        // Several bits are set in one mask so that the same single-unit request serves all five
        // adapters.
        AppodealXNetwork.MeldeZoAdRequest request = request(unit("unit-1", 1 | 2 | 4 | 128 | 512));
        // The Bundle holds demand_source, id and ecpm; title and ad_type do not appear in it.
        String info = "info Bundle[{demand_source=adcolony, id=unit-1, ecpm=1.5}]";
        assertEquals(asList(info, "loaded -1x50"), AdHost.drive(activity, new BannerAdapter(), request));
        assertEquals(asList(info, "loaded", "shown", "closed"),
                AdHost.drive(activity, new InterstitialAdapter(), request));
        assertEquals(asList(info, "loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new MeldeZoInterstitialAdapter(), request));
        assertEquals(asList(info, "loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new MeldeZoRewardedAdapter(), request));
        assertEquals(asList(info, "loaded native"), AdHost.drive(activity, new NativeAdapter(), request));
    }

    @Test
    public void aRequestWithoutAUnitOfTheTypeIsNoFill() throws JSONException {
        // The only unit has bit 4 alone set, so the interstitial adapter finds no unit of its type
        // and records an error, then a NoFill load failure.
        assertEquals(asList("error NoFill null", "load failed NoFill"),
                AdHost.drive(activity, new InterstitialAdapter(), request(unit("banner-only", 4))));
    }

    @Test
    public void unitsAreSelectedByTheirAdTypeBitAndTheFilter() throws JSONException {
        // Three units: "banner" has bit 4, "both" has bits 4 and 1 and a segment of "a", and
        // "interstitial" has bit 1.
        JSONArray units = new JSONArray().put(unit("banner", 4)).put(unit("both", 4 | 1).put("segment", "a"))
                .put(unit("interstitial", 1));
        // With no filter and type 4, the units with bit 4 are kept in array order: banner and
        // both.
        assertEquals(asList("banner", "both"), ids(AppodealXNetwork.selectAdUnits(units, null, 4)));
        // With type 1 and the filter segment "a", "interstitial" has the bit but no segment, so
        // only "both" passes.
        assertEquals(asList("both"), ids(AppodealXNetwork.selectAdUnits(units, new JSONObject().put("segment", "a"), 1)));
    }

    private static List<String> ids(List<JSONObject> units) {
        List<String> ids = new ArrayList<>();
        for (JSONObject unit : units) {
            // optString gives an empty string for a unit without an id rather than throwing.
            ids.add(unit.optString("id"));
        }
        return ids;
    }
}
