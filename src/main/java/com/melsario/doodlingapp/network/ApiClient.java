/*
 * Wraps the callbacks of an OkHttp request and checks JSON replies. ResponseCallback hands
 * deliverResponse the body of a successful response, or null for a failed call or a non-success
 * status. deliverResponse posts onto the main thread, passes the string to Callback.onSuccess
 * there, then dismisses the progress dialog if asked. isFailure and parseData let the receiver
 * test and unpack that string.
 */
package com.melsario.doodlingapp.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ApiClient {

    public static final String EMPTY = "";
    public static final String TAG = "ApiClient";
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /** Address of the "our apps" list server; runs and tests point it at 127.0.0.1. */
    public static String appListUrl = "https://apps.example/ivideo/ApplictionList.php";
    public Context context;
    public Callback callback;
    public ProgressDialog progressDialog;
    public boolean dismissOnResponse;
    public boolean showProgress;
    private Handler handler;

    public ApiClient(Context context) {
        this.context = context;
        // The handler is bound to the main looper, so callbacks run on the UI thread whichever
        // thread OkHttp answers on.
        handler = new Handler(this.context.getMainLooper());
    }

    /**
     * Null or empty counts as failure unless ignoreEmpty is set. A JSON object fails only when it
     * has a success key that is false: {"success":false} gives true and {"data":{}} gives false.
     * Any exception while reading, including a success value that is not a boolean, gives true. A
     * JSON value that is not an object gives false.
     */
    public static boolean isFailure(Context context, String response, boolean ignoreEmpty) {
        try {
            if (response == null || response.isEmpty()) {
                return !ignoreEmpty;
            }

            Object json = new JSONTokener(response).nextValue();
            if (json instanceof JSONObject) {

                JSONObject object = (JSONObject) json;
                return object.has("success") && !object.getBoolean("success");
            }

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        return false;
    }

    /**
     * Returns the object under the top-level data key, or null when the response is not a JSON
     * object or has no such object.
     */
    public static JSONObject parseData(String response) {
        JSONObject data = null;
        try {
            JSONObject jsonResponse = new JSONObject(response);
            data = jsonResponse.getJSONObject("data");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public final void deliverResponse(final String response) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(response);
                        if (dismissOnResponse && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else {
                        Log.d(EMPTY, "response = " + response);
                    }
                }
            });
        }
    }

    public static final class ResponseCallback implements okhttp3.Callback {

        final ApiClient client
                ;

        public ResponseCallback(ApiClient apiClient) {
            this.client = apiClient;
        }

        @Override
        public final void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                this.client.deliverResponse(response.body().string());
            } else {
                this.client.deliverResponse(null);
            }
        }

        @Override
        public final void onFailure(Call call, IOException e) {
            this.client.deliverResponse(null);
        }
    }

    public interface Callback {

        void onSuccess(String response);

        void onFailure();

    }

}
