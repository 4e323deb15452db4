/*
 * Checks app start-up: the splash screen's timed hand-over to the dashboard under each ad network
 * setting and after denied permissions, and that each dashboard entry opens its screen. The tests
 * share static settings: the list URL, the ad network name and the held interstitial. Each test
 * changes them inside itself, and restoreSettings puts them back. Activities are built by hand
 * from the intents the shadow application records, because Robolectric does not start them itself.
 */
package com.melsario.doodlingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.appodeal.ads.Appodeal;
import com.melsario.doodlingapp.activity.CreativityBoxActivity;
import com.melsario.doodlingapp.activity.DashBoardActivity;
import com.melsario.doodlingapp.activity.MainActivity;
import com.melsario.doodlingapp.activity.OurApplicationActivity;
import com.melsario.doodlingapp.activity.SplashActivity;
import com.melsario.doodlingapp.network.ApiClient;
import com.melsario.doodlingapp.radial.RadialMainActivity;
import com.melsario.doodlingapp.utils.AppFlags;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The launch job: splash to dashboard, and the dashboard's four entries. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Read when the test instance is built, before the test changes it, so restoreSettings puts
     * back the app's starting value.
     */
    private final String appListUrl = ApiClient.appListUrl;

    @After
    public void restoreSettings() {
        ApiClient.appListUrl = appListUrl;
        InterstitialAdManager.adNetwork = "appodeal";
        // Cleared so that an interstitial from one test is not shown in the next.
        InterstitialAdManager.interstitialAd = null;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Class<?> nextStarted(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing is waiting. Each call removes one intent from the
        // application's record.
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An intent naming a class that is not on the classpath fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void splashShowsItsInterstitialAfterThreeSecondsThenOpensDashboardInBothModes() {
        Application app = RuntimeEnvironment.getApplication();
        // Everything is granted up front so the splash goes straight to its timer instead of the
        // permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        for (String network : new String[] {"appodeal", "facebook"}) {
            // A cold start: no interstitial loaded in either SDK.
            InterstitialAdManager.adNetwork = network;
            InterstitialAdManager.interstitialAd = null;
            // The SDK's loaded flag is static too, so it is reset through reflection on each pass.
            ReflectionHelpers.setStaticField(Appodeal.class, "interstitialLoaded", false);
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

            // 2.9 s of looper time is just short of the three-second wait, so nothing has started
            // yet.
            idle(2900);
            assertNull(shadowOf(app).getNextStartedActivity());
            // Running one task ends the wait alone, which separates the ad being shown from the ad
            // being closed.
            shadowOf(Looper.getMainLooper()).runOneTask(); // the wait ends and the ad shows
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
            // idle(0) runs only the work that is already due, and after it the dashboard must have
            // been started.
            idle(0); // the ad is closed
            assertEquals(DashBoardActivity.class, nextStarted(app));
        }
    }

    @Test
    public void splashOpensDashboardWhenThePermissionsAreDeniedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent ask = shadowOf(app).getNextStartedActivity(); // the permission library's screen
        // With nothing granted, the splash first starts the permission library's own activity,
        // which is built here so its request can be answered.
        Activity asking = Robolectric.buildActivity(classOf(ask).asSubclass(Activity.class), ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        for (String permission : request.requestedPermissions) {
            // Denied without "don't ask again": the system may ask for it again.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Every permission is denied in one reply, as if the user pressed Deny on each.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // 3.1 s covers the splash's three-second wait.
        idle(3100);
        assertEquals(DashBoardActivity.class, nextStarted(app));
    }

    @Test
    public void dashboardEntriesOpenTheirScreensAndBackOpensTheExitScreen() {
        // The "our apps" screen posts its list request to this machine, where nothing answers.
        ApiClient.appListUrl = "http://127.0.0.1:9/";
        Application app = RuntimeEnvironment.getApplication();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // entries[i] must open screens[i], so the two arrays are kept in the same order.
        int[] entries = {R.id.btnDoodle, R.id.btnRadial, R.id.btnMyDrawings, R.id.btnOurApps};
        Class<?>[] screens = {MainActivity.class, RadialMainActivity.class, CreativityBoxActivity.class,
                OurApplicationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            dashboard.findViewById(entries[i]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i], classOf(intent));
            Activity screen = Robolectric.buildActivity(classOf(intent).asSubclass(Activity.class), intent).setup().get();
            // A second of looper time lets each screen run its start-up work, and the screen must
            // still be open afterwards.
            idle(1000);
            assertFalse(screen.isFinishing());
        }
        // Opening the four entries leaves finishOnBack set. Back on the dashboard then opens the
        // "our apps" screen as its exit screen and clears the flag.
        assertTrue(AppFlags.finishOnBack);

        dashboard.onBackPressed();
        assertEquals(OurApplicationActivity.class, nextStarted(app));
        assertFalse(AppFlags.finishOnBack);
    }
}
