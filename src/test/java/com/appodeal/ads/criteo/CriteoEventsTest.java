/*
 * Checks that the Criteo event sender issues one GET per launch, active and inactive event, and
 * that it stays silent, throttles or logs as the server tells it. Its base URL points at a local
 * HTTP server, which records each request's URI and User-Agent and answers with whatever status
 * and body the test has set. Before each test the shared background executor is swapped for one
 * that runs tasks on the caller, so every send is over when the event call returns. After each
 * test the server stops and the executor is put back.
 */
package com.appodeal.ads.criteo;

import static org.junit.Assert.*;

import android.content.Context;

import com.appodeal.ads.AppEventsService;
import com.appodeal.ads.AppEventsServiceFactory;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.utils.AppExecutors;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CriteoEventsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the server's handler thread adds entries while the test thread reads
     * the list.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * The values are fixed, so every expected request carries gaid=ifa-1 and ends in
     * "limitedAdTracking=1 agent/1": the tracking flag is true and the agent is "agent/1".
     */
    private final RestrictedData data = new RestrictedData() {
        @Override
        public String getHttpAgent(Context context) {
            return "agent/1";
        }

        @Override
        public String getIfa() {
            return "ifa-1";
        }

        @Override
        public boolean isLimitAdTrackingEnabled() {
            return true;
        }
    };
    private final Executor background = AppExecutors.background;
    private HttpServer server;
    /**
     * Both fields are volatile because tests write them on their own thread and the server's
     * handler thread reads them.
     */
    private volatile int status = 200;
    private volatile String reply = "{}";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // when baseUrl is set below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each entry is "URI User-Agent", for example
            // "/appevent/v1/s1?gaid=ifa-1&appId=...&eventType=Launch&limitedAdTracking=1 agent/1".
            requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count of the reply, so it matches the bytes
            // written next.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        CriteoEvents.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // Without a direct executor the requests would run later on another thread, and the
        // assertions on requests would race them.
        AppExecutors.background = Runnable::run;
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Puts the static executor back so no later test inherits the direct one.
        AppExecutors.background = background;
    }

    @Test
    public void launchActiveAndInactiveAreSent() throws Exception {
        AppEventsServiceFactory factory = new CriteoEvents.CriteoNetworkFactory();
        assertEquals("criteo", factory.getName());
        AppEventsService events = factory.createNetwork();
        events.onLaunch(context, new JSONObject("{sender_id:s1}"), data);
        events.onActive(context, data);
        events.onInactive(context, data);
        // The path segment "s1" is the sender_id from the launch config; gaid is the IFA.
        String prefix = "/appevent/v1/s1?gaid=ifa-1&appId=" + context.getPackageName() + "&eventType=";
        assertEquals(Arrays.asList(prefix + "Launch&limitedAdTracking=1 agent/1",
                prefix + "Active&limitedAdTracking=1 agent/1", prefix + "Inactive&limitedAdTracking=1 agent/1"), requests);
    }

    @Test
    public void nothingIsSentWithoutSenderId() {
        CriteoEvents events = new CriteoEvents();
        // With no sender_id in the launch config, neither launch nor the later active event sends
        // a request.
        events.onLaunch(context, new JSONObject(), data);
        events.onActive(context, data);
        assertTrue(requests.isEmpty());
    }

    @Test
    public void throttleSecHoldsLaterEvents() throws Exception {
        // A throttleSec of 60 in the launch reply holds back the active event, so only one request
        // arrives. throttleUntil then lies more than 55 s ahead, with 5 s of slack for the time
        // the test takes.
        reply = "{throttleSec:60}";
        CriteoEvents events = new CriteoEvents();
        events.onLaunch(context, new JSONObject("{sender_id:s1}"), data);
        events.onActive(context, data);
        assertEquals(1, requests.size());
        assertTrue(events.throttleUntil > System.currentTimeMillis() + 55000);
    }

    @Test
    public void badRequestLogsItsError() throws Exception {
        status = 400;
        // The error text in the 400 reply body becomes the logged message under the "Appodeal"
        // tag.
        reply = "{error:'unknown sender'}";
        new CriteoEvents().onLaunch(context, new JSONObject("{sender_id:s1}"), data);
        assertTrue(ShadowLog.getLogsForTag("Appodeal").stream()
                .anyMatch(log -> log.msg.equals("Network [Error]: Criteo - unknown sender")));
    }
}
