/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.vast.UnifiedVastNetworkParams;
import com.appodeal.ads.utils.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.function.Function;

/**
 * A server-to-server ad request: start() fetches the url off the main thread, the response
 * processor and the params resolver turn the body into ad params, and the callback answers on the
 * main looper. The static requestMraid/requestVast fetch an ad's markup or VAST document that way.
 */
public abstract class S2SAdTask<Response, Params> {
    private final Context context;
    private final String url;
    protected final RestrictedData restrictedData;
    private final AdResponseProcessor<Response> responseProcessor;
    private final AdParamsResolver<Response, Params> paramsResolver;
    private final Callback<Params> callback;

    protected S2SAdTask(Context context, String url, RestrictedData restrictedData,
                        AdResponseProcessor<Response> responseProcessor,
                        AdParamsResolver<Response, Params> paramsResolver, Callback<Params> callback) {
        this.context = context;
        this.url = url;
        this.restrictedData = restrictedData;
        this.responseProcessor = responseProcessor;
        this.paramsResolver = paramsResolver;
        this.callback = callback;
    }

    /** Fetches the markup from url; the answer is the params with that markup as adm. */
    public static void requestMraid(Context context, String url, UnifiedMraidNetworkParams params,
                                    UnifiedAdCallback adCallback, Callback<?> callback) {
        request(context, url, params.restrictedData, callback,
                markup -> new UnifiedMraidNetworkParams.Builder(params).setAdm(markup).build());
    }

    /** Fetches the VAST document from url; the answer is VAST params that carry it. */
    public static void requestVast(Context context, String url, UnifiedVastNetworkParams params,
                                   UnifiedAdCallback adCallback, Callback<?> callback) {
        request(context, url, null, callback, vast -> {
            UnifiedVastNetworkParams result = new UnifiedVastNetworkParams() {
            };
            result.url = params.url;
            result.vast = vast;
            return result;
        });
    }

    /** No url, an empty body or "NoAd" is no fill; any other body is the ad. */
    @SuppressWarnings("unchecked")
    private static void request(Context context, String url, RestrictedData restrictedData, Callback<?> callback,
                                Function<String, Object> toParams) {
        if (TextUtils.isEmpty(url)) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFail(LoadingError.NoFill));
            return;
        }
        new S2SAdTask<String, Object>(context, url, restrictedData,
                (connection, body, processed) -> {
                    if (TextUtils.isEmpty(body) || "NoAd".equals(body)) {
                        processed.onProcessFail(LoadingError.NoFill);
                    } else {
                        processed.onProcessSuccess(body);
                    }
                },
                (body, resolved) -> resolved.onResolveSuccess(toParams.apply(body)),
                (Callback<Object>) callback) {
        }.start();
    }

    public void start() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    prepareUrlConnection(context, connection);
                    processServerResult(connection);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.log(e);
                notifyFail(LoadingError.InternalError);
            }
        }).start();
    }

    public void prepareUrlConnection(Context context, HttpURLConnection connection) throws Exception {
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
    }

    public void processServerResult(URLConnection connection) throws Exception {
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
        }
        processServerResult(connection, body.toString());
    }

    @SuppressWarnings("unchecked")
    public void processServerResult(URLConnection connection, String body) throws Exception {
        responseProcessor.processResponse(connection, (Response) body, new AdParamsProcessorCallback<Response>() {
            @Override
            public void onProcessSuccess(Response response) {
                try {
                    paramsResolver.processResponse(response, new AdParamsResolverCallback<Response, Params>() {
                        @Override
                        public void onResolveSuccess(Params params) {
                            post(() -> callback.onSuccess(context, params));
                        }

                        @Override
                        public void onResolveFail(LoadingError error) {
                            notifyFail(error);
                        }
                    });
                } catch (Exception e) {
                    Log.log(e);
                    notifyFail(LoadingError.InternalError);
                }
            }

            @Override
            public void onProcessFail(LoadingError error) {
                notifyFail(error);
            }
        });
    }

    protected void notifyFail(LoadingError error) {
        post(() -> callback.onFail(error));
    }

    private void post(Runnable answer) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    /** The result is an Object: what it is depends on the request (markup, or ad params). */
    public interface Callback<Params> {
        void onSuccess(Context context, Object result);

        void onFail(LoadingError error);
    }
}
