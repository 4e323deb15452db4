package com.melsario.doodlingapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.melsario.doodlingapp.network.ApiClient;
import com.sun.net.httpserver.HttpServer;

import example.apps.AppListServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (mvn -q test -Dtest=AppLauncher): does what a phone does. It starts the
 * manifest's launcher activity, taps Allow on every permission request, runs the main looper,
 * follows each activity the app starts and writes a PNG of each of the app's screens to
 * target/screens/. When no screen is left to follow, it presses back once, as a user leaving the
 * app would. The "our apps" list comes from the stand-in server, started here on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        HttpServer server = AppListServer.start(AppListServer.DATA);
        ApiClient.appListUrl = "http://127.0.0.1:" + server.getAddress().getPort() + AppListServer.LIST_PATH;
        Application app = RuntimeEnvironment.getApplication();
        startProviders(app);
        File screens = new File("target/screens");
        screens.mkdirs();
        Deque<Intent> started = new ArrayDeque<>();
        started.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        int count = 0;
        boolean leaving = false;
        while (!started.isEmpty()) {
            Intent intent = started.poll();
            if (intent.getComponent() == null) {
                // A system screen such as the permission dialog, answered above.
                continue;
            }
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            String name = activity.getClass().getName();
            System.out.println("started " + name);
            // Runs the main looper a little at a time, as the phone would, answering any
            // permission request with Allow; the sleep lets network replies arrive.
            ShadowActivity.PermissionsRequest answered = null;
            for (int i = 0; i < 50; i++) {
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request != null && request != answered) {
                    allow(app, activity, request);
                    answered = request;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
            }
            if (name.startsWith(app.getPackageName())) {
                File png = new File(screens, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
                writeScreen(activity, png);
                System.out.println("  screen written to " + png);
            }
            if (!leaving && started.stream().allMatch(next -> next.getComponent() == null)
                    && shadowOf(app).peekNextStartedActivity() == null) {
                leaving = true;
                System.out.println("  back pressed");
                activity.onBackPressed();
            }
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
        }
        server.stop(0);
    }

    /** Creates the manifest's content providers, as the phone does when the app's process starts. */
    static void startProviders(Application app) throws Exception {
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void allow(Application app, Activity activity, ShadowActivity.PermissionsRequest request) {
        System.out.println("  Allow tapped for " + Arrays.toString(request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    static void writeScreen(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawn twice, a second apart, each at the frame's time as the phone's frames are, so that
        // animations the first draw starts have ended.
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
