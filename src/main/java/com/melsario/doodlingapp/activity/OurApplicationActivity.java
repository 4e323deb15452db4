/*
 * Shows a grid of app entries fetched from a remote endpoint. onCreate posts this package's name
 * as JSON to ApiClient.appListUrl through OkHttp, and ApiClient.ResponseCallback hands the reply
 * to the callback set here. That callback parses the "app_list" array into AppInfo objects,
 * appends them to the list the adapter shares and refreshes the grid. Tapping a cell opens that
 * entry's appUrl with ACTION_VIEW. Back either finishes at once when the shared
 * AppFlags.finishOnBack flag is set, or asks whether to leave the app or go to the dashboard.
 */
package com.melsario.doodlingapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.adapter.AppListAdapter;
import com.melsario.doodlingapp.config.AppInfo;
import com.melsario.doodlingapp.network.ApiClient;
import com.melsario.doodlingapp.utils.AppFlags;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OurApplicationActivity extends AppCompatActivity {

    private GridLayoutManager layoutManager;
    RecyclerView recyclerView;
    AppListAdapter adapter;
    GeometricProgressView progressBar;
    LottieAnimationView loader;
    String tag = OurApplicationActivity.class.getSimpleName();
    /**
     * The adapter holds this list by reference: the network callback appends to it and the click
     * listener indexes it by position, so it is filled in place rather than replaced.
     */
    ArrayList<AppInfo> applications;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ourapplication);

        recyclerView = findViewById(R.id.applicationList);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        progressBar = findViewById(R.id.progressBar);

        try {
            JSONObject jsonObject=new JSONObject();
            // The request body is a one-key JSON object whose value is getPackageName().
            jsonObject.put("package_name",getPackageName());
            ApiClient apiClient = new ApiClient(this);
            String jsonParam = jsonObject.toString();
            apiClient.callback = new ApiClient.Callback() {
                @Override
                public void onSuccess(String result) {
                    Log.e(tag,"response = " + result);
                    progressBar.setVisibility(View.GONE);
                    try {
                        // Only a reply that ApiClient.isFailure accepts is parsed; any exception
                        // from parsing or from updating the list is caught below and printed,
                        // leaving the grid as it was.
                        if (!ApiClient.isFailure(OurApplicationActivity.this, result, false))
                        {
                            Gson gson = new Gson();
                            JSONObject jsonObj = ApiClient.parseData(result);
                            try {
                                // A missing or non-array "app_list" key throws JSONException,
                                // caught just below, so nothing is added.
                                String jsonArray = jsonObj.getJSONArray("app_list").toString();
                                // TypeToken keeps the generic element type that erasure would
                                // drop, so Gson builds AppInfo objects rather than maps.
                                java.lang.reflect.Type listType = new TypeToken<ArrayList<AppInfo>>() {}.getType();
                                ArrayList<AppInfo> appListArrayList = gson.fromJson(jsonArray, listType);
                                // Gson returns null for an empty payload, and this guard keeps
                                // addAll from throwing on it.
                                if(appListArrayList!=null){
                                    applications.addAll(appListArrayList);
                                }
                                Log.e(tag,"applicationArrayList: " + applications.size());
                                // Index 1 is the second entry, so at least two items are needed to
                                // avoid IndexOutOfBoundsException.
                                if (applications.size() > 1) {
                                    Log.e(tag,"applicationArrayList: " + applications.get(1).appUrl );
                                    Log.e(tag,"applicationArrayList: " + applications.get(1).appIcon );
                                }
                                // The adapter holds the same list object, so this redraw is what
                                // makes the appended entries appear.
                                adapter.notifyDataSetChanged();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                @Override
                public void onFailure() {
                    // On failure only the bar is hidden and the grid stays empty.
                    progressBar.setVisibility(View.GONE);
                }
            };
            if (apiClient.showProgress) {
                apiClient.progressDialog = new ProgressDialog(apiClient.context);
                apiClient.progressDialog.setMessage("loading ..");
                apiClient.progressDialog.show();
            }
            // Invoked before the request is sent: the bar shows until the reply hides it.
            if (apiClient.callback != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            Log.e(ApiClient.TAG, "url = " + ApiClient.appListUrl);
            Log.e(ApiClient.TAG, "jsonParam = " + jsonParam);
            try {
                OkHttpClient client = new OkHttpClient();
                Request request;
                if (jsonParam != null) {
                    MediaType mediaType = ApiClient.MEDIA_TYPE;
                    Charset charset = StandardCharsets.UTF_8;
                    // When MEDIA_TYPE names no charset, the bytes are encoded as UTF-8 and the
                    // charset is appended to the type so the two agree. For example,
                    // application/json would be sent as application/json; charset=utf-8. If
                    // MEDIA_TYPE is null, the body is still UTF-8 and carries no content type.
                    if (mediaType != null) {
                        charset = mediaType.charset(null);
                        if (charset == null) {
                            charset = StandardCharsets.UTF_8;
                            mediaType = MediaType.parse(mediaType + "; charset=utf-8");
                        }
                    }
                    RequestBody body = RequestBody.create(mediaType, jsonParam.getBytes(charset));
                    request = new Request.Builder().url(ApiClient.appListUrl).method("POST", body).build();
                } else {
                    request = new Request.Builder().url(ApiClient.appListUrl).build();
                }
                // enqueue runs the call on OkHttp's worker threads and returns at once, so
                // onCreate goes on to the grid setup before any reply arrives.
                client.newCall(request).enqueue(new ApiClient.ResponseCallback(apiClient));
            } catch (Exception e) {
                e.printStackTrace();
                // An error while building or enqueueing the request still goes through the
                // ApiClient's response path, with a null response.
                apiClient.deliverResponse(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        loader = findViewById(R.id.lottiLoader);
        // The Lottie loader stays hidden, and only progressBar shows the loading state.
        loader.setVisibility(View.GONE);

        // The callback above reads applications and adapter when a reply arrives; both are
        // assigned here, after the request has been enqueued.
        applications=new ArrayList<>();
        adapter = new AppListAdapter(this, applications);
        // Three spans per row, so seven apps lay out as rows of 3, 3 and 1.
        layoutManager = new GridLayoutManager(/* context= */ this, /* spanCount= */ 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The position comes from onBindViewHolder and indexes the same shared list.
        // ActivityNotFoundException, thrown when no installed app handles the URI, becomes a toast
        // instead of a crash.
        adapter.itemClickListener = position -> {
            Uri uri = Uri.parse(applications.get(position).appUrl);
            Intent callIntent =new Intent(Intent.ACTION_VIEW,uri);
            try {
                startActivity(callIntent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(OurApplicationActivity.this," unable to find app",Toast.LENGTH_LONG).show();
            }
        };

    }


    @Override
    public void onBackPressed() {
        // AppFlags.finishOnBack works as a one-shot flag: when set, back closes this screen
        // without the dialog and clears the flag, so the next back press shows the dialog again.
        if(AppFlags.finishOnBack){
            AppFlags.finishOnBack=false;
            finish();
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_native_ad_show);
        // requireNonNull throws at once if the dialog has no window, so the plain getWindow() on
        // the next line can rely on a non-null result.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvYes = dialog.findViewById(R.id.txtYes);
        TextView tvNo = dialog.findViewById(R.id.txtNo);

        tvYes.setOnClickListener(view -> {

            dialog.cancel();
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so the app is left instead of returning to an earlier screen.
            OurApplicationActivity.this.finishAffinity();
            OurApplicationActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        tvNo.setOnClickListener(view -> {
            dialog.dismiss();
            // "No" dismisses the dialog and starts the dashboard; this activity itself is not
            // finished here.
            Intent intent = new Intent(OurApplicationActivity.this, DashBoardActivity.class);
            startActivity(intent); OurApplicationActivity.this.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);

        });


        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
