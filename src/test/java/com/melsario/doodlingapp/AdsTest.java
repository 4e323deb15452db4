/*
 * Drives the app's screens under Robolectric with native graphics to check its ad flows. These are
 * the interstitial manager in mediation and Facebook modes, tap counters that show an ad before
 * their action continues, the save and quit dialogs, a large-screen banner, and the radial
 * screen's banner and interstitial. An ad's close is delivered on the main looper, so tests check
 * state before and after idling. The static manager fields and app flags that tests change are
 * reset after each test. Helpers open a screen through the dashboard, read which activity was
 * started, press dialog buttons, send touches and read private fields through reflection.
 */
package com.melsario.doodlingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.melsario.doodlingapp.activity.CreativityBoxActivity;
import com.melsario.doodlingapp.activity.DashBoardActivity;
import com.melsario.doodlingapp.activity.MainActivity;
import com.melsario.doodlingapp.radial.RadialMainActivity;
import com.melsario.doodlingapp.utils.AppFlags;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Ads in the app: the interstitial manager in both modes, the counted ads and the banners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    /**
     * Records "closed" when the closed ad is the manager's current interstitialAd, and "failed"
     * when showAd cannot show.
     */
    private final List<String> heard = new ArrayList<>();
    private final InterstitialAdManager.AdCallback callback = new InterstitialAdManager.AdCallback() {
        @Override
        public void onAdClosed(InterstitialAd ad) {
            heard.add(ad == InterstitialAdManager.interstitialAd ? "closed" : "closed with another ad");
        }

        @Override
        public void onAdFailed() {
            heard.add("failed");
        }
    };

    @After
    public void freshProcess() {
        // adNetwork, adCount, interstitialAd and the two flags are static, so without this reset
        // one test's mode, count or ad would carry into the next.
        InterstitialAdManager.adNetwork = "appodeal";
        InterstitialAdManager.adCount = 1;
        InterstitialAdManager.interstitialAd = null;
        MainActivity.hasUnsavedDoodle = false;
        AppFlags.passKey = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(int entry, Class<T> screen) {
        // The target screen is built from the intent the dashboard's click started, so it receives
        // whatever extras that click adds.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.findViewById(entry).performClick();
        return Robolectric.buildActivity(screen, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    private static Class<?> started(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, otherwise the class named by the intent's
        // component.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    /** A dialog button, whose click reaches the app on the looper's next task. */
    private static void press(int button) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // runOneTask delivers only the app's click handler, leaving later tasks such as an ad's
        // close queued for the test to idle explicitly.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    private static void touch(View view, int... actions) {
        // Down and up share one timestamp and land a third of the way across and down, inside the
        // view.
        long t = SystemClock.uptimeMillis();
        for (int action : actions) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.getWidth() / 3f, view.getHeight() / 3f, 0));
        }
    }

    private static boolean appodealReady() {
        return Appodeal.isLoaded(Appodeal.INTERSTITIAL);
    }

    /** What the app asked the Facebook stand-in for (placement, loaded): it has no getter for either. */
    private static Object loader(Object ad, String field) {
        // Reads the ad's private "loader" object, then the named field on it.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(ad, "loader"), field);
    }

    @Test
    public void defaultModeFailsBeforeInitAdsThenShowsTheMediationAdAndClosesAfterIt() {
        // A fresh process: the mediation core has loaded nothing.
        ReflectionHelpers.setStaticField(Appodeal.class, "interstitialLoaded", false);
        // Built but not set up, so initAds has not run and showAd reports "failed" at once.
        ActivityController<DashBoardActivity> dashboard = Robolectric.buildActivity(DashBoardActivity.class);
        InterstitialAdManager.showAd(callback, dashboard.get());
        assertEquals(Arrays.asList("failed"), heard);

        dashboard.setup(); // initAds; the ad has loaded
        InterstitialAdManager.showAd(callback, dashboard.get());
        // The show takes the loaded ad, but "closed" only arrives once the main looper runs the
        // close.
        assertFalse(appodealReady()); // taken to be shown
        assertEquals(1, heard.size());
        idle();
        assertEquals(Arrays.asList("failed", "closed"), heard);
        assertTrue(appodealReady()); // the next one is loaded
    }

    @Test
    public void facebookModeAlternatesPlacementsShowsTheLoadedAdAndReloadsIt() {
        InterstitialAdManager.adNetwork = "facebook";
        // In Facebook mode setup's initAds picks Interstitial2 first.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        InterstitialAd ad = InterstitialAdManager.interstitialAd;
        assertEquals(dashboard.getString(R.string.Interstitial2), loader(ad, "placementId"));
        InterstitialAdManager.showAd(callback, dashboard);
        assertFalse(ad.isAdLoaded());
        assertEquals(0, heard.size());
        idle();
        assertEquals(Arrays.asList("closed"), heard);
        assertTrue(ad.isAdLoaded());

        // The next initAds takes the other placement; shown before it has loaded, it fails.
        InterstitialAdManager.initAds(dashboard, dashboard);
        assertEquals(dashboard.getString(R.string.Interstitial1), loader(InterstitialAdManager.interstitialAd, "placementId"));
        InterstitialAdManager.showAd(callback, dashboard);
        // The new ad has not loaded, so showAd reports "failed" at once with no idle needed.
        assertEquals(Arrays.asList("closed", "failed"), heard);
        // A third initAds returns to Interstitial2: each call alternates between the two
        // placements.
        InterstitialAdManager.initAds(dashboard, dashboard);
        assertEquals(dashboard.getString(R.string.Interstitial2), loader(InterstitialAdManager.interstitialAd, "placementId"));
    }

    private static void tapsWithoutAd(View control, int taps) {
        for (int i = 0; i < taps; i++) {
            control.performClick();
            // Idling after each tap and finding the mediation ad still loaded shows that the tap
            // did not show it.
            idle();
            assertTrue(appodealReady());
        }
    }

    private static void closeAd() {
        assertFalse(appodealReady()); // shown: the follow-up waits for the close
        idle();
        assertTrue(appodealReady()); // closed, and the next one loaded
    }

    @Test
    public void countedTapsSaveAndQuitGoThroughTheAdThenCarryOn() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = open(R.id.btnDoodle, MainActivity.class);
        idle();

        // Any mirror button's tenth tap; the count then starts again.
        tapsWithoutAd(main.findViewById(R.id.btnMirrorNon), 9);
        // The tenth tap lands on a different mirror button, so all mirror buttons share one count.
        main.findViewById(R.id.btnMirrorFlower).performClick();
        closeAd();
        // After the ad the count starts over, so the next tap shows nothing.
        tapsWithoutAd(main.findViewById(R.id.btnMirrorNon), 1);

        Button effects = main.findViewById(R.id.btnChangeBrushDraw);
        tapsWithoutAd(effects, 9);
        effects.performClick();
        // The tenth effects tap shows the ad and holds the label change until the close, when it
        // moves from "neon" to "neon2".
        assertEquals("neon", effects.getText().toString());
        closeAd();
        assertEquals("neon2", effects.getText().toString());

        // The colour count goes through the ad on its eleventh tap ("every tenth after the first").
        View colour = main.findViewById(R.id.ivColor);
        // Ten colour taps pass without an ad, and the eleventh shows one.
        tapsWithoutAd(colour, 10);
        Drawable shown = colour.getBackground();
        colour.performClick();
        // The background only changes after the ad closes.
        assertSame(shown, colour.getBackground());
        closeAd();
        assertNotSame(shown, colour.getBackground());

        View doodle = ((ViewGroup) main.findViewById(R.id.mainContent)).getChildAt(0);
        // A stroke leaves an unsaved doodle, so back opens the save dialog.
        touch(doodle, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        main.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE); // Save
        // Save starts no activity; it only shows the ad.
        assertNull(started(main));
        closeAd();

        touch(doodle, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        main.onBackPressed();
        press(DialogInterface.BUTTON_NEUTRAL); // Not Save
        // Not Save waits for the ad: the screen finishes and the dashboard starts only after the
        // close.
        assertFalse(main.isFinishing());
        closeAd();
        assertEquals(DashBoardActivity.class, started(main));
        assertTrue(main.isFinishing());
    }

    /**
     * The qualifiers give a large screen, where the mediation banner sits below the canvas.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void largeScreenShowsTheMediationBannerBelowTheCanvas() throws Exception {
        MainActivity main = open(R.id.btnDoodle, MainActivity.class);
        ViewGroup banner = main.findViewById(R.id.appodealBannerView);
        assertEquals(1, banner.getChildCount());
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        // The screenshot goes to target/screens, created first if absent.
        File screens = new File("target/screens");
        screens.mkdirs();
        AppLauncher.writeScreen(main, new File(screens, "large-MainActivity.png"));
        assertTrue(banner.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void radialLoadsItsBannerAndGoogleInterstitialAndShowsItBeforeQuit() throws Exception {
        RadialMainActivity radial = open(R.id.btnRadial, RadialMainActivity.class);
        ViewGroup container = radial.findViewById(R.id.banner_container);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(radial.getString(R.string.Facebook_Banner), loader(banner, "placementId"));
        // The Facebook banner was given the Facebook_Banner placement and had its load requested.
        assertEquals(true, loader(banner, "loaded"));
        assertTrue(RadialMainActivity.mInterstitialAd.isLoaded());

        // Down, move and up on the radial view draw a stroke, so back asks about quitting.
        touch(radial.findViewById(R.id.radial_view), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        radial.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE); // Quit
        // Quit shows the interstitial, so it is no longer loaded and nothing has started yet.
        // After idling, the close starts the dashboard and the next interstitial is loaded.
        assertFalse(RadialMainActivity.mInterstitialAd.isLoaded());
        assertNull(started(radial));
        idle();
        assertEquals(DashBoardActivity.class, started(radial));
        assertTrue(RadialMainActivity.mInterstitialAd.isLoaded());
    }
}
