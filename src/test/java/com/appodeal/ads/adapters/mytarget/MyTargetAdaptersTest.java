/*
 * Exercises every adapter of this package with slot ids wrapped in MyTargetNetwork.AdParams and
 * reads back the event strings AdHost records. Slot 1 is expected to fill every format, and slot 0
 * to fail. The failure is checked both for a single rewarded load and for a native load that asks
 * for several ads. Banner, MREC and native stop at their load event, while the full-screen formats
 * go through loaded, shown, finished and closed.
 */
package com.appodeal.ads.adapters.mytarget;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.adapters.mytarget.banner.MyTargetBannerAdapter;
import com.appodeal.ads.adapters.mytarget.interstitial.MyTargetInterstitialAdapter;
import com.appodeal.ads.adapters.mytarget.mrec.MyTargetMrec;
import com.appodeal.ads.adapters.mytarget.nativead.MyTargetNative;
import com.appodeal.ads.adapters.mytarget.rewarded.MyTargetRewarded;
import com.appodeal.ads.adapters.mytarget.video.MyTargetVideo;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTargetAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every slot gets the same single "lang" to "en" extra, so only the slot id varies between
     * cases.
     */
    private static MyTargetNetwork.AdParams slot(int slotId) {
        return new MyTargetNetwork.AdParams(slotId, Collections.singletonMap("lang", "en"));
    }

    @Test
    public void eachAdapterLoadsAndShowsItsSlot() {
        // The banner's load event is expected to carry a width of -1 and a height of 50.
        assertEquals(asList("loaded -1x50"), AdHost.drive(activity, new MyTargetBannerAdapter(), slot(1)));
        assertEquals(asList("loaded view"), AdHost.drive(activity, new MyTargetMrec(), slot(1)));
        // The interstitial here also expects "finished", like the rewarded and video adapters.
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new MyTargetInterstitialAdapter(), slot(1)));
        assertEquals(asList("loaded", "shown", "finished", "closed"),
                AdHost.drive(activity, new MyTargetRewarded(), slot(1)));
        assertEquals(asList("loaded", "shown", "finished", "closed"), AdHost.drive(activity, new MyTargetVideo(), slot(1)));
        assertEquals(asList("loaded native"), AdHost.drive(activity, new MyTargetNative(), slot(1)));
    }

    @Test
    public void noSlotFailsWithTheReason() {
        // The rewarded failure expects the network's "No ad" line followed by a reason that reads
        // null.
        assertEquals(asList("error No ad null", "load failed null"), AdHost.drive(activity, new MyTargetRewarded(), slot(0)));
        AdHost batch = new AdHost();
        // Raising adCountToLoad to 3 before load makes the native adapter request a batch. With
        // slot 0 the only expected event is a NoFill failure, with no error line before it.
        batch.adCountToLoad = 3;
        batch.load(activity, new MyTargetNative(), slot(0));
        assertEquals(asList("load failed NoFill"), batch.events);
    }
}
