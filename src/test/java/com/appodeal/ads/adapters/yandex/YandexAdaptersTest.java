/*
 * Drives the banner, MREC, interstitial and interstitial video adapters of this package through
 * AdHost, passing a block id, a default AdRequest and a size JSON. The banner load reports its
 * size and the MREC load reports a view. Both interstitial types go through shown and closed
 * without a "finished" event. An empty block id must end as IncorrectAdunit.
 */
package com.appodeal.ads.adapters.yandex;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.yandex.banner.YandexBannerAdapter;
import com.appodeal.ads.adapters.yandex.interstitial.YandexInterstitialAdapter;
import com.appodeal.ads.adapters.yandex.mrec.YandexMrecAdapter;
import com.appodeal.ads.adapters.yandex.video.YandexInterstitialVideo;
import com.yandex.mobile.ads.AdRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YandexAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static YandexNetwork.YandexAdParams block(String blockId) throws Exception {
        // org.json accepts the unquoted keys here, and the banner's expected "320x50" matches this
        // width and height.
        return new YandexNetwork.YandexAdParams(blockId, new AdRequest(), new JSONObject("{width:320,height:50}"));
    }

    @Test
    public void eachAdapterLoadsAndShowsItsBlock() throws Exception {
        assertEquals(asList("loaded 320x50"), AdHost.drive(activity, new YandexBannerAdapter(), block("block")));
        assertEquals(asList("loaded view"), AdHost.drive(activity, new YandexMrecAdapter(), block("block")));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new YandexInterstitialAdapter(), block("block")));
        assertEquals(asList("loaded", "shown", "closed"), AdHost.drive(activity, new YandexInterstitialVideo(), block("block")));
    }

    @Test
    public void noBlockIdIsAnIncorrectAdunit() throws Exception {
        // The network's "Invalid block id" line carries the code 2, and the failure maps to
        // IncorrectAdunit.
        assertEquals(asList("error Invalid block id 2", "load failed IncorrectAdunit"),
                AdHost.drive(activity, new YandexBannerAdapter(), block("")));
    }
}
