/*
 * Tests the "our apps" screen against a local HTTP server that serves the list file, and against
 * servers that send a failing or empty reply. The expected rows come from the same data file, read
 * as JSON under the app's package name, so the assertions follow whatever the file lists. The list
 * and icons arrive on other threads, so the tests poll with runUntil, which alternates main looper
 * slices with real sleeps until a condition holds or time runs out. serve swaps servers and
 * repoints ApiClient.appListUrl; stopServer stops the last server and restores the URL.
 */
package com.melsario.doodlingapp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsario.doodlingapp.activity.DashBoardActivity;
import com.melsario.doodlingapp.activity.OurApplicationActivity;
import com.melsario.doodlingapp.network.ApiClient;
import com.sun.net.httpserver.HttpServer;

import example.apps.AppListServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The "our apps" job: the list from the server in a grid with icons, a tap, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OurAppsTest {
    /**
     * Captured before startServer changes it, so stopServer puts back the app's own URL.
     */
    private final String appListUrl = ApiClient.appListUrl;
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private JSONArray apps;

    @Before
    public void startServer() throws Exception {
        // The manifest's providers are created first, as they are before the app opens any screen.
        AppLauncher.startProviders(app);
        serve(AppListServer.start(AppListServer.DATA));
        // apps is the array stored under the app's package name in the file the server was started
        // with.
        apps = new JSONObject(new String(Files.readAllBytes(AppListServer.DATA.toPath()), UTF_8))
                .getJSONArray(app.getPackageName());
    }

    @After
    public void stopServer() {
        server.stop(0);
        ApiClient.appListUrl = appListUrl;
    }

    private void serve(HttpServer next) {
        // The old server is stopped with no delay before the URL moves to the new one.
        if (server != null) {
            server.stop(0);
        }
        server = next;
        // Built from the port the server actually bound, with the list path appended.
        ApiClient.appListUrl = "http://127.0.0.1:" + next.getAddress().getPort() + AppListServer.LIST_PATH;
    }

    /** Opens the screen as the app does: the dashboard's entry, or the dashboard's back. */
    private OurApplicationActivity open(boolean fromEntry) {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // true opens the screen from the entry button. false opens it from the dashboard's back,
        // as the exit screen.
        if (fromEntry) {
            dashboard.findViewById(R.id.btnOurApps).performClick();
        } else {
            dashboard.onBackPressed();
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(OurApplicationActivity.class, intent).setup().get();
    }

    /** Runs the main looper while replies come in on other threads, until done or the time is up. */
    private static void runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // Stops on whichever comes first: the condition holding, or millis of wall-clock time. A
        // condition that is never met simply uses up the time without failing.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives network threads time to post their replies to the main looper.
            Thread.sleep(20);
        }
    }

    private static ImageView icon(RecyclerView grid, int i) {
        // Child i is the i-th cell laid out, which matches list position while every cell is on
        // screen.
        return grid.getChildAt(i).findViewById(R.id.imgIcon);
    }

    private RecyclerView filledGrid(OurApplicationActivity screen) throws InterruptedException {
        RecyclerView grid = screen.findViewById(R.id.applicationList);
        // Ready when there is one cell per listed app and the first three icons have loaded. After
        // 5 s the test goes on anyway, and its assertions report what is missing.
        runUntil(() -> grid.getChildCount() == apps.length()
                && icon(grid, 0).getDrawable() != null && icon(grid, 1).getDrawable() != null
                && icon(grid, 2).getDrawable() != null, 5000);
        return grid;
    }

    @Test
    public void opensFromTheDashboardWithTheServersAppsAndIcons() throws Exception {
        OurApplicationActivity screen = open(true);
        RecyclerView grid = filledGrid(screen);

        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            JSONObject listed = apps.getJSONObject(i);
            assertEquals(listed.getString("appliction_name"),
                    ((TextView) grid.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
            // The icon is the one its url names: icons/RRGGBB.png.
            int colour = 0xFF000000 | Integer.parseInt(listed.getString("appliction_icon").substring(6, 12), 16);
            // Pixel (1, 1) of the loaded bitmap is enough, because each icon is one colour.
            assertEquals(colour, ((BitmapDrawable) icon(grid, i).getDrawable()).getBitmap().getPixel(1, 1));
        }
        // Both loaders must be gone once the list is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lottiLoader).getVisibility());
    }

    @Test
    public void failedOrEmptyReplyLeavesTheGridEmpty() throws Exception {
        // Two replies are tried: a JSON body whose success is false, and an empty body.
        for (String reply : new String[] {"{\"success\":false}", ""}) {
            CountDownLatch answered = new CountDownLatch(1);
            HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            failing.createContext("/", exchange -> {
                byte[] body = reply.getBytes(UTF_8);
                // A length of -1 sends the headers with no body, for the empty reply; otherwise
                // the header carries the body's exact length.
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                // Counted down after the reply is closed, so the await below proves the screen
                // made its request.
                answered.countDown();
            });
            failing.start();
            serve(failing);

            OurApplicationActivity screen = open(true);
            // Waits up to 5 s of real time for the request. The grid is then checked after another
            // half second of looper time.
            assertTrue(answered.await(5, TimeUnit.SECONDS));
            runUntil(() -> false, 500);
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.applicationList)).getChildCount());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void tappingACellViewsItsAddress() throws Exception {
        RecyclerView grid = filledGrid(open(true));

        // The second cell must open an ACTION_VIEW intent carrying that app's url from the data
        // file.
        grid.getChildAt(1).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(apps.getJSONObject(1).getString("appliction_url"), view.getDataString());
    }

    @Test
    public void backFinishesFromTheEntryAndAsksToQuitFromTheDashboardsBack() {
        OurApplicationActivity fromEntry = open(true);
        // Opened from the entry, back just finishes the screen.
        fromEntry.onBackPressed();
        assertTrue(fromEntry.isFinishing());

        // Opened from the dashboard's back, back asks first: No returns to the dashboard and keeps
        // this screen, and Yes finishes it.
        OurApplicationActivity exitScreen = open(false);
        exitScreen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtNo).performClick();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(exitScreen.isFinishing());

        exitScreen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        assertTrue(exitScreen.isFinishing());
    }
}
