/*
 * Checks that parseNativeAd turns the OpenRTB native reply held in AdServer.NATIVE into an ad
 * whose getters return every asset, and that a reply whose assets array is empty is rejected with
 * a JSONException.
 */
package com.appodeal.ads.adapters.inneractive.nativead;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.appodeal.ads.AdServer;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnerActiveNativeAdapterTest {

    @Test
    public void parsesEachAssetOfAnOpenRtbNativeReply() throws Exception {
        InnerActiveNativeAdapter.InnerActiveNativeAd ad = InnerActiveNativeAdapter.parseNativeAd(AdServer.NATIVE);
        assertEquals(asList("Paint Box", "Brushes for every doodle", "Doodle Co", "http://127.0.0.1/image.png",
                        "http://127.0.0.1/icon.png", "http://127.0.0.1/click", AdServer.VAST),
                asList(ad.getTitle(), ad.getDescription(), ad.getCallToAction(), ad.getMainImageUrl(),
                        ad.getIconUrl(), ad.getClickUrl(), ad.getVastVideoTag()));
        // The delta is 0, so the parsed rating must be exactly 4.5.
        assertEquals(4.5f, ad.getRating(), 0);
        assertEquals(asList("http://127.0.0.1/seen"), ad.getImpressionNotifyUrls());
        // The reply still has a native object, but with no assets the parse must throw instead of
        // returning an ad.
        assertThrows(JSONException.class, () -> InnerActiveNativeAdapter.parseNativeAd("{\"native\":{\"assets\":[]}}"));
    }
}
