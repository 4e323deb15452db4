/*
 * Runs, in order, short walk-throughs of placements, the in-app amount callback, Criteo event
 * sending against a local HTTP server, the exceptions store and the file store, and prints each
 * result instead of asserting it. Every section works through the one Robolectric application
 * context held in a field, so all stored preferences and files belong to that test's application.
 * The Criteo section needs drain between steps so that background work has finished before the
 * next step runs or the logs are read.
 */
package com.appodeal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.appodeal.ads.criteo.CriteoEvents;
import com.appodeal.ads.placement.InAppAmountCallback;
import com.appodeal.ads.placement.Placement;
import com.appodeal.ads.placement.PlacementManager;
import com.appodeal.ads.utils.AppExecutors;
import com.appodeal.ads.utils.exceptions.ExceptionsStore;
import com.appodeal.ads.utils.storage.FileStore;
import com.appodeal.buildinfo.BuildInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Calls the mediation internals' public entry points on input made here and prints the results. */
@RunWith(RobolectricTestRunner.class)
public class InternalsExample {
    /**
     * Robolectric's application, shared by every section; the preferences and files written below
     * live under it for the length of this test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Throwable {
        placements();
        inAppAmount();
        criteoEvents();
        exceptionsStore();
        fileStore();
        System.out.println("== Build info\nbuildDate = " + BuildInfo.buildDate.toInstant());
    }

    /**
     * Prints id, quoted name and settings, and adds a mark when
     * PlacementManager.isDefaultPlacement says so, which makes a fallback returned for an unknown
     * name visible in the output.
     */
    private static String describe(Placement placement) {
        return placement.getId() + " '" + placement.getName() + "' " + placement.getSettings()
                + (PlacementManager.isDefaultPlacement(placement) ? " (shared fallback)" : "");
    }

    private void placements() throws Throwable {
        System.out.println("== Placements");
        // A one-element array lets the anonymous target write back into a local that this method
        // reads later; an anonymous class can capture only effectively final locals.
        final Placement[] held = {PlacementManager.getPlacement("main")};
        // The registered target answers "main" as its name, and held[0] changes only when the
        // manager calls setPlacement on it.
        PlacementManager.addTarget(new PlacementManager.PlacementTarget() {
            public Placement getPlacement() { return held[0]; }
            public void setPlacement(Placement placement) { held[0] = placement; }
            public String getPlacementName() { return "main"; }
        });
        // Printed before anything is loaded, to show what isReady and getPlacement give with no
        // placements.
        System.out.println("before loading: isReady = " + PlacementManager.isReady()
                + ", getPlacement(main) = " + describe(held[0]));
        // org.json accepts unquoted keys and values, so this parses as two entries: "main" with a
        // settings object and "default" with empty settings.
        PlacementManager.loadPlacements(new JSONArray(
                "[{id:1,name:main,settings:{impressions:3}},{id:2,name:default,settings:{}}]"));
        System.out.println("after loading: isReady = " + PlacementManager.isReady());
        // "missing" is absent from the loaded array, so its line shows what getPlacement returns
        // for an unknown name.
        for (String name : new String[]{"main", "missing"}) {
            System.out.println("getPlacement(" + name + ") = " + describe(PlacementManager.getPlacement(name)));
        }
        // held[0] still holds the placement fetched before loading, so the next line shows whether
        // updateTargets replaced it.
        PlacementManager.updateTargets();
        System.out.println("target 'main' after updateTargets = " + describe(held[0]));

        SharedPreferences freq = PrefsStore.getInstance(context, "placements_freq").preferences;
        // Minutes since the epoch, the unit the stamps below are written in.
        long now = System.currentTimeMillis() / 60000;
        // Stores three stamps for "main": about 34.7 days old (50000 minutes), one hour old, and
        // now. commit writes synchronously, so the values are in place before clearOldFrequencies
        // reads them, and the before/after prints show which stamps are dropped.
        freq.edit().putString("main", "[" + (now - 50000) + "," + (now - 60) + "," + now + "]").commit();
        System.out.println("frequencies (minutes) before clearOldFrequencies = " + freq.getAll());
        PlacementManager.clearOldFrequencies(context);
        System.out.println("after = " + freq.getAll());
    }

    private void inAppAmount() throws Exception {
        System.out.println("== In-app amount");
        // The saved amount is read with -1 as the default, so a key that was never written prints
        // as -1.0.
        SharedPreferences prefs = PrefsStore.getInstance(context, "appodeal").preferences;
        InAppAmountCallback callback = new InAppAmountCallback(context);
        // The second reply has no inapp_amount, so its print shows whether the 4.99 from the first
        // reply is kept, overwritten or removed.
        for (String reply : new String[]{"{inapp_amount:4.99}", "{other:1}"}) {
            callback.onResponse(new JSONObject(reply), null, "unit");
            System.out.println("onResponse(" + reply + "): saved inapp_amount = " + prefs.getFloat("inapp_amount", -1));
        }
    }

    private void criteoEvents() throws Exception {
        System.out.println("== Criteo events (local server)");
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            // Chooses the reply by path: a path containing "/v1/bad?" gets 400 with an error body,
            // one containing "/v1/slow?" gets 200 with a throttleSec of 60, and any other path
            // gets 200 with an empty object.
            boolean bad = path.contains("/v1/bad?");
            String reply = bad ? "{\"error\":\"unknown sender\"}" : path.contains("/v1/slow?") ? "{\"throttleSec\":60}" : "{}";
            System.out.println("  server got " + path + " (User-Agent " + exchange.getRequestHeaders().getFirst("User-Agent")
                    + "), answers " + (bad ? 400 : 200) + " " + reply);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, and close ends the exchange so the
            // client sees a complete response.
            exchange.sendResponseHeaders(bad ? 400 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Points the static base URL at the local server; it stays set for every CriteoEvents made
        // afterwards in this JVM.
        CriteoEvents.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // Fixed agent and advertising id so that the server's printout shows which User-Agent each
        // request carried.
        RestrictedData data = new RestrictedData() {
            @Override
            public String getHttpAgent(Context context) {
                return "Example/1.0";
            }

            @Override
            public String getIfa() {
                return "00000000-1111-2222-3333-444444444444";
            }
        };
        CriteoEvents events = new CriteoEvents();
        System.out.println("onLaunch without sender_id, then onActive:");
        events.onLaunch(context, new JSONObject(), data);
        events.onActive(context, data);
        // Lets this scenario's requests finish before the next scenario starts, so the server's
        // printouts stay grouped under their heading.
        drain();
        System.out.println("onLaunch(sender_id s1), onActive, onInactive:");
        events.onLaunch(context, new JSONObject("{sender_id:s1}"), data);
        events.onActive(context, data);
        events.onInactive(context, data);
        drain();
        System.out.println("onLaunch(sender_id slow), then onActive while throttled:");
        // A fresh instance, with drain between onLaunch and onActive so that the throttling reply
        // has been received before onActive runs.
        CriteoEvents throttled = new CriteoEvents();
        throttled.onLaunch(context, new JSONObject("{sender_id:slow}"), data);
        drain();
        throttled.onActive(context, data);
        drain();
        System.out.println("onLaunch(sender_id bad):");
        new CriteoEvents().onLaunch(context, new JSONObject("{sender_id:bad}"), data);
        drain();
        // Robolectric keeps every log call; this filters the "Appodeal" tag down to messages that
        // mention Criteo.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Appodeal")) {
            if (item.msg.contains("Criteo")) {
                System.out.println("  logged: " + item.msg);
            }
        }
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /** Waits until the background executor has run everything queued so far. */
    private static void drain() throws InterruptedException {
        // This waits for earlier work only if the executor runs tasks one at a time in submission
        // order; with more than one thread the latch could open while earlier tasks are still
        // running.
        CountDownLatch done = new CountDownLatch(1);
        AppExecutors.background.execute(done::countDown);
        done.await();
    }

    private void exceptionsStore() {
        System.out.println("== Exceptions store");
        // Prints the state a fresh store starts with, before anything is stored.
        ExceptionsStore store = new ExceptionsStore(context);
        System.out.println("activeState = " + store.activeState + ", isActive = " + store.isActive()
                + ", hasNoExceptions = " + store.hasNoExceptions(context) + ", canRetry = " + store.canRetry(context));
        for (int i = 1; i <= 3; i++) {
            // Builds three JSON records in which only the second has fatal set to true, so the
            // full and partial listings below can be compared on a mix of fatal and non-fatal
            // entries.
            store.storeException(context, "{\"fatal\":" + (i == 2) + ",\"message\":\"error " + i + "\"}");
        }
        System.out.println("getExceptions(full) = " + store.getExceptions(context, true));
        System.out.println("getExceptions(partial) = " + store.getExceptions(context, false));
        store.setState(context, "active");
        // A second store made after setState shows whether the state is persisted or only held in
        // memory.
        System.out.println("setState(active): isActive = " + store.isActive()
                + ", a new store reads " + new ExceptionsStore(context).activeState);
        // A new store read after clearing shows whether clearing also resets the persisted state.
        store.clearStoredExceptions(context);
        System.out.println("clearStoredExceptions: hasNoExceptions = " + store.hasNoExceptions(context)
                + ", a new store reads " + new ExceptionsStore(context).activeState);
    }

    private void fileStore() throws Exception {
        System.out.println("== File store");
        // Stores are keyed by name; "other" is written and checked below to show that data and
        // marks are kept per name.
        FileStore settings = new FileStore("settings");
        // load and isMarked are printed before any save so that their empty results are visible.
        System.out.println("load before save = " + settings.load(context) + ", isMarked = " + settings.isMarked(context));
        settings.save(context, new JSONObject("{volume:7,theme:dark}"));
        new FileStore("other").save(context, new JSONObject("{x:1}"));
        System.out.println("load after save = " + settings.load(context));
        settings.mark(context);
        System.out.println("isMarked after mark = " + settings.isMarked(context)
                + ", other isMarked = " + new FileStore("other").isMarked(context));
    }
}
