/*
 * Runs a server-to-server ad request whose reply is plain-text ad markup. It adds User-Agent and
 * IP headers to the connection, and can reject replies that downloaded too slowly. When minSpeed
 * is positive, processServerResult reads the body itself, measures bytes per millisecond, and then
 * reports NoFill, reports Canceled, or passes the body on. Otherwise the base class handles the
 * reply. StringResponseProcessor rejects "NoAd" and blank bodies, and PassthroughParamsResolver
 * hands the string on unchanged, so the callback receives the raw response text.
 */
package com.appodeal.ads.adapters.inneractive;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.tasks.AdParamsProcessorCallback;
import com.appodeal.ads.unified.tasks.AdParamsResolver;
import com.appodeal.ads.unified.tasks.AdParamsResolverCallback;
import com.appodeal.ads.unified.tasks.AdResponseProcessor;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.appodeal.ads.utils.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;

public class InneractiveS2SAdTask extends S2SAdTask<String, String> {

    /**
     * A null or non-positive value turns off the speed check in processServerResult.
     */
    private @Nullable Integer minSpeed;

    /**
     * Constructs a new S2S ad task that requests the given url.
     *  @param context           Context instance to init task
     * @param url               String object representing S2S request target service
     * @param restrictedData    object containing restricted data for particular ad network
     * @param responseProcessor object for processing the server result
     * @param paramsResolver    object for resolving ad params from the processed result
     * @param callback          callback notified about the result
     * @param minSpeed          minimum download speed (bytes per millisecond) the response must reach; checked only when positive
     */
    @VisibleForTesting
    InneractiveS2SAdTask(@NonNull Context context,
                                 @Nullable String url,
                                 @NonNull RestrictedData restrictedData,
                                 @NonNull AdResponseProcessor<String> responseProcessor,
                                 @NonNull AdParamsResolver<String, String> paramsResolver,
                                 @Nullable Callback<String> callback, @Nullable Integer minSpeed
    ) {
        super(context, url, restrictedData, responseProcessor, paramsResolver, callback);
        this.minSpeed = minSpeed;
    }

    public static void launch(@NonNull Context context,
                              @NonNull String url,
                              @NonNull RestrictedData restrictedData,
                              @Nullable Callback<String> callback, @Nullable Integer minSpeed) {
        // Pairs the string processor with the pass-through resolver, so a successful callback gets
        // the response body itself. start() then runs the request.
        new InneractiveS2SAdTask(
                context, url,
                restrictedData,
                new StringResponseProcessor(),
                new PassthroughParamsResolver(),
                callback, minSpeed
        ) {}.start();
    }

    @Override
    public void prepareUrlConnection(Context context, HttpURLConnection urlConnection) throws Exception {
        // The base setup runs first, and the extra headers are added after it.
        super.prepareUrlConnection(context, urlConnection);
        String userAgent = restrictedData.getHttpAgent(context);
        if (userAgent != null) {
            // The agent is URL-encoded as UTF-8, so "Mozilla/5.0 (Linux)" is sent as
            // "Mozilla%2F5.0+%28Linux%29".
            urlConnection.setRequestProperty("User-Agent", URLEncoder.encode(userAgent, "utf-8"));
        }
        String ip = restrictedData.getIp();
        if (ip != null) {
            // Sent only when the restricted data supplies an IP; otherwise the header is left out.
            urlConnection.setRequestProperty("IP", ip);
        }
    }

    @Override
    public void processServerResult(@NonNull URLConnection connection) throws Exception {
        // Only this branch reads the stream here and measures speed. Every other case uses the
        // base handling.
        if (minSpeed != null && minSpeed > 0) {
            Pair<String, Integer> response = readResponse(connection.getInputStream());
            if (response != null) {
                Integer speed = response.second;
                String value = response.first;
                // "NoAd" is checked before speed, so a no-ad reply is always NoFill, never
                // Canceled.
                if ("NoAd".equals(value)) {
                    notifyFail(LoadingError.NoFill);
                } else if (speed < minSpeed) {
                    notifyFail(LoadingError.Canceled);
                } else {
                    // The stream has already been read at this point, so the body goes to the
                    // overload as a string.
                    processServerResult(connection, value);
                }
            } else {
                // A null response means reading threw an exception.
                notifyFail(LoadingError.InternalError);
            }
        } else {
            super.processServerResult(connection);
        }
    }

    @VisibleForTesting
    static final class PassthroughParamsResolver implements AdParamsResolver<String, String> {

        @Override
        public void processResponse(@NonNull String s, @NonNull AdParamsResolverCallback<String, String> callback) throws Exception {
            callback.onResolveSuccess(s);
        }
    }

    @VisibleForTesting
    static final class StringResponseProcessor implements AdResponseProcessor<String> {

        @Override
        public void processResponse(@NonNull URLConnection connection, @Nullable String data, @NonNull AdParamsProcessorCallback<String> callback) throws Exception {
            // TextUtils.isEmpty also covers null. Null, empty, whitespace-only and "NoAd" bodies
            // all count as no fill.
            if ("NoAd".equals(data) || TextUtils.isEmpty(data) || TextUtils.getTrimmedLength(data) == 0) {
                callback.onProcessFail(LoadingError.NoFill);
            } else {
                // Reaching this branch means isEmpty returned false, so data is not null here.
                assert data != null;
                callback.onProcessSuccess(data);
            }
        }
    }

    /**
     * Reads the whole response and returns its body together with the measured
     * download speed in bytes per millisecond, or null if reading failed.
     */
    @VisibleForTesting
    static private Pair<String, Integer> readResponse(InputStream inputStream) {
        BufferedReader reader = null;
        try {
            StringBuilder response = new StringBuilder();
            String responseLine;
            // Timing starts after the connection has been opened, so it measures only the reading
            // of the body.
            long start = System.currentTimeMillis();
            int bytes = 0;
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((responseLine = reader.readLine()) != null) {
                response.append(responseLine);
                // readLine strips line terminators, so they are neither kept nor counted. Lines
                // are joined with no separator, and the byte count uses the platform default
                // charset.
                bytes += responseLine.getBytes().length;
            }
            long finish = System.currentTimeMillis();
            if (finish == start) {
                // Stops a division by zero when the whole body is read within one millisecond.
                finish++;
            }
            // The division is done on whole numbers, so the fraction is lost before rounding. For
            // example, 150 bytes in 100 ms gives 1, and 99 bytes in 100 ms gives 0.
            Integer speed = Math.round(bytes / (finish - start));
            return new Pair<>(response.toString(), speed);
        } catch (Exception e) {
            // Any failure while reading is logged, and the method falls through to return null.
            Log.log(e);
        } finally {
            if (reader != null) {
                try {
                    // Closing the BufferedReader also closes the wrapped connection stream.
                    reader.close();
                } catch (Exception e) {
                    Log.log(e);
                }
            }
        }
        return null;
    }
}
