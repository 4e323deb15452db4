/*
 * Sends Launch, Active and Inactive app events to a Criteo HTTP endpoint. onLaunch must run first:
 * it stores the sender id from params and the user agent, and canSend refuses to send until both
 * are non-empty. Each event is a GET request, made on a background executor, built from those
 * fields plus the ad id, package name and limit-ad-tracking flag. A 200 reply may set a throttle
 * deadline that blocks later events, and the error text of a 400 reply is logged. The nested
 * factory creates the service and names it "criteo".
 */
package com.appodeal.ads.criteo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.AdsUtils;
import com.appodeal.ads.AppEventsService;
import com.appodeal.ads.AppEventsServiceFactory;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.utils.AppExecutors;
import com.appodeal.ads.utils.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONObject;

public final class CriteoEvents implements AppEventsService {
    /** Where events go; a run points it at a local server. */
    public static String baseUrl = "https://gum.criteo.com";

    /**
     * Set only in onLaunch and null until then, which keeps canSend false.
     */
    String senderId;
    String userAgent;
    /**
     * Epoch milliseconds before which no event is sent, and 0 means no throttle. It is volatile
     * because the background task writes it while canSend reads it on the calling thread.
     */
    volatile long throttleUntil;

    @Override
    public final void onLaunch(@NonNull final Context context, @NonNull JSONObject params, @NonNull RestrictedData restrictedData) {
        // If sender_id is missing, getString throws before userAgent is set, so both stay unset
        // and canSend drops the Launch event below.
        try {
            senderId = params.getString("sender_id");
            userAgent = restrictedData.getHttpAgent(context);
        } catch (Exception e) {
            Log.log(e);
        }
        sendEvent(context, "Launch", restrictedData);
    }

    @Override
    public final void onActive(@NonNull Context context, @NonNull RestrictedData restrictedData) {
        sendEvent(context, "Active", restrictedData);
    }

    @Override
    public final void onInactive(@NonNull Context context, @NonNull RestrictedData restrictedData) {
        sendEvent(context, "Inactive", restrictedData);
    }

    private void sendEvent(@NonNull final Context context, final String eventType, final RestrictedData restrictedData) {
        // The check runs before the task is queued, so a task already queued still sends even if a
        // throttle starts in the meantime.
        if (!canSend()) {
            return;
        }
        AppExecutors.background.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream is = null;
                try {
                    // The flag is sent as 1 when limit ad tracking is on and 0 otherwise.
                    int limitAdTracking = restrictedData.isLimitAdTrackingEnabled() ? 1 : 0;
                    URL url = new URL(String.format(Locale.ENGLISH, baseUrl + "/appevent/v1/%s?gaid=%s&appId=%s&eventType=%s&limitedAdTracking=%d",
                            senderId, restrictedData.getIfa(), context.getPackageName(), eventType, limitAdTracking));
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("User-Agent", userAgent);
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);

                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        is = connection.getInputStream();
                        JSONObject body = parseJson(is);
                        // Any 200 reply resets the throttle. Without throttleSec it becomes 0 and
                        // sending resumes at once, while throttleSec 60 sets it to the current
                        // time plus 60000 ms.
                        long throttleUntil = 0;
                        if (body != null && body.has("throttleSec")) {
                            int throttleSec = body.getInt("throttleSec");
                            throttleUntil = System.currentTimeMillis() + (throttleSec * 1000);
                        }
                        CriteoEvents.this.throttleUntil = throttleUntil;
                    } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        is = connection.getErrorStream();
                        JSONObject body = parseJson(is);
                        if (body != null && body.has("error")) {
                            Log.log("Network", "Error",
                                    String.format(Locale.ENGLISH, "%s - %s", "Criteo",  body.getString("error")));
                        }
                    }
                } catch (Exception e) {
                    Log.log(e);
                } finally {
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        } catch (Exception e) {
                            Log.log(e);
                        }
                    }
                    // is is still null if no body was read, as with other status codes or a
                    // failure before reading.
                    AdsUtils.closeQuietly(is);
                }
            }
        });
    }

    @Nullable
    static JSONObject parseJson(InputStream is) {
        BufferedReader reader = null;
        try {
            StringBuilder string = new StringBuilder(is.available());
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                string.append(line).append('\n');
            }
            // Each line is joined with a trailing '\n', so the final one is trimmed; lines "a" and
            // "b" become "a\nb".
            if (string.length() > 0) {
                string.setLength(string.length() - 1);
            }
            return new JSONObject(string.toString());
        } catch (Exception e) {
            Log.log(e);
        } finally {
            AdsUtils.closeQuietly(reader);
        }
        return null;
    }

    // Requires a sender id and user agent, and no active throttling period.
    private boolean canSend() {
        return !TextUtils.isEmpty(senderId) &&
                !TextUtils.isEmpty(userAgent) &&
                (throttleUntil == 0 || System.currentTimeMillis() > throttleUntil);
    }

    public static final class CriteoNetworkFactory extends AppEventsServiceFactory {

        @Override
        @NonNull
        public String getName() {
            // Returns the fixed name of this events service.
            return "criteo";
        }

        @NonNull
        @Override
        public AppEventsService createNetwork() {
            // Each call builds a new instance with its own sender id, user agent and throttle
            // state.
            return new CriteoEvents();
        }
    }
}
