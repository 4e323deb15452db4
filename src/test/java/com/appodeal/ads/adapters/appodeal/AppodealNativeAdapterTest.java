/*
 * Robolectric test showing that the native adapter needs click_url in the ad JSON. The same JSON
 * object is used twice, first without the key, where load throws and AdHost records the exception,
 * then with it, where a native ad loads.
 */
package com.appodeal.ads.adapters.appodeal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.appodeal.nativeads.AppodealNativeAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppodealNativeAdapterTest {

    @Test
    public void anAdWithItsRequiredKeysLoadsAndOneWithoutFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Has title and description but no click_url, so the first load ends in the recorded
        // JSONException.
        JSONObject ad = new JSONObject().put("title", "Paint Box").put("description", "Brushes");
        assertEquals(asList("load threw org.json.JSONException: No value for click_url"),
                AdHost.drive(activity, new AppodealNativeAdapter(), new AppodealNativeNetwork.AdParams(ad, null, 0)));
        // Changes the same object, so the two cases differ only in click_url and in the other two
        // AdParams arguments.
        ad.put("click_url", "http://127.0.0.1/click");
        assertEquals(asList("loaded native"), AdHost.drive(activity, new AppodealNativeAdapter(),
                new AppodealNativeNetwork.AdParams(ad, "com.example.paint", 3600)));
    }
}
