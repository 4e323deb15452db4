/*
 * Robolectric tests for the InnerActive adapters and for InneractiveS2SAdTask, both run against a
 * local AdServer whose path selects the answer: markup, native, noad, blank, slow or broken. The
 * adapter tests compare the events recorded by AdHost; the task tests collect the task's single
 * callback through launch. Each test gets its own server, which tearDown closes.
 */
package com.appodeal.ads.adapters.inneractive;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.AdHost;
import com.appodeal.ads.AdServer;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.inneractive.banner.InneractiveMraidBanner;
import com.appodeal.ads.adapters.inneractive.interstitial.InnerActiveMraidInterstitial;
import com.appodeal.ads.adapters.inneractive.mrec.InnerActiveMraidMrec;
import com.appodeal.ads.adapters.inneractive.nativead.InnerActiveNativeAdapter;
import com.appodeal.ads.unified.tasks.S2SAdTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InneractiveAdaptersTest {

    private Activity activity;
    /**
     * A new server for each test, closed in tearDown so that its port and threads do not outlive
     * the test.
     */
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new AdServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void eachAdapterLoadsTheServersAd() {
        // Each request helper call passes a minimum speed of 1 and an empty JSON object.
        assertEquals(asList("loaded 320x50"), AdHost.drive(activity, new InneractiveMraidBanner(), request("markup", 1)));
        assertEquals(asList("loaded view"), AdHost.drive(activity, new InnerActiveMraidMrec(), request("markup", 1)));
        assertEquals(asList("loaded", "shown", "closed"),
                AdHost.drive(activity, new InnerActiveMraidInterstitial(), request("markup", 1)));
        assertEquals(asList("loaded native"), AdHost.drive(activity, new InnerActiveNativeAdapter(), request("native", 1)));
    }

    @Test
    public void noAdASlowAnswerOrATooLargeBannerFails() throws Exception {
        // The "noad" path with no minimum speed gives the native adapter a NoFill failure.
        assertEquals(asList("load failed NoFill"), AdHost.drive(activity, new InnerActiveNativeAdapter(), request("noad", null)));
        // The "slow" answer surfaces as a Canceled load failure rather than a NoFill.
        assertEquals(asList("load failed Canceled"), AdHost.drive(activity, new InnerActiveMraidMrec(), request("slow", 1)));
        // Asks for a 728x90 banner; the banner adapter rejects that size as IncorrectAdunit even
        // though the server returns markup.
        InnerActiveNetwork.InnerActiveAdRequest leaderboard = new InnerActiveNetwork.InnerActiveAdRequest(
                server.url("markup"), new RestrictedData(), new JSONObject().put("width", 728).put("height", 90), null);
        assertEquals(asList("load failed IncorrectAdunit"), AdHost.drive(activity, new InneractiveMraidBanner(), leaderboard));
    }

    @Test
    public void theTaskSendsTheAgentAndIpAndAnswersTheMarkup() {
        RestrictedData user = new RestrictedData() {
            @Override
            public String getHttpAgent(Context context) {
                return "Doodle Agent/1.0";
            }

            @Override
            public String getIp() {
                return "10.0.0.7";
            }
        };
        // No minimum speed here, so this checks the plain success path with custom user data.
        assertEquals(AdServer.MARKUP, launch("markup", user, null));
        // The agent reaches the server form-encoded: the space becomes "+" and the slash becomes
        // "%2F".
        assertEquals("Doodle+Agent%2F1.0", server.lastHeaders.getFirst("User-Agent"));
        // The IP from the user data is sent as an "IP" header without any encoding.
        assertEquals("10.0.0.7", server.lastHeaders.getFirst("IP"));
        // Default user data with a minimum speed of 1 still yields the markup.
        assertEquals(AdServer.MARKUP, launch("markup", new RestrictedData(), 1));
    }

    @Test
    public void theTaskFailsOnNoAdBlankSlowOrBrokenAnswers() {
        // Each path maps to one error name: noad and blank give NoFill, slow gives Canceled, and
        // broken gives InternalError.
        assertEquals("NoFill", launch("noad", new RestrictedData(), 1));
        assertEquals("NoFill", launch("blank", new RestrictedData(), null));
        assertEquals("Canceled", launch("slow", new RestrictedData(), 1));
        assertEquals("InternalError", launch("broken", new RestrictedData(), 1));
    }

    /**
     * Builds an adapter request for the server path, with default user data, an empty JSON object
     * and the given minimum speed.
     */
    private InnerActiveNetwork.InnerActiveAdRequest request(String path, Integer minSpeed) {
        return new InnerActiveNetwork.InnerActiveAdRequest(server.url(path), new RestrictedData(), new JSONObject(), minSpeed);
    }

    /** The task's one answer: the markup, or the error's name. */
    private String launch(String path, RestrictedData user, Integer minSpeed) {
        List<String> answers = new ArrayList<>();
        // The callback appends either the markup or the error to one list, so the list holds the
        // task's answers in arrival order.
        InneractiveS2SAdTask.launch(activity, server.url(path), user, new S2SAdTask.Callback<String>() {
            @Override
            public void onSuccess(Context context, Object markup) {
                answers.add((String) markup);
            }

            @Override
            public void onFail(LoadingError error) {
                // String.valueOf of the error gives the names compared in the tests, such as
                // "NoFill".
                answers.add(String.valueOf(error));
            }
        }, minSpeed);
        // Runs pending work until a callback has added an answer.
        AdHost.idleUntil(() -> !answers.isEmpty());
        // The list prints as "[answer]"; the regex strips the outer brackets, so a single answer
        // is returned bare, and two answers would come back joined by ", ".
        return answers.toString().replaceAll("^\\[|]$", "");
    }
}
