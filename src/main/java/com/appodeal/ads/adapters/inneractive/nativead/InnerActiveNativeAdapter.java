/*
 * Loads an InnerActive native ad in one call. load launches the S2S task with the request's url,
 * restricted data and minSpeed. On success, parseNativeAd turns the JSON markup into an
 * InnerActiveNativeAd, which is passed to onAdLoaded. The parser walks native.assets and picks
 * fields by asset id, then reads the click link and the impression trackers. A JSONException from
 * parsing is reported as IncorrectAdunit.
 */
package com.appodeal.ads.adapters.inneractive.nativead;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.InneractiveS2SAdTask;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.tasks.S2SAdTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InnerActiveNativeAdapter extends UnifiedNative {

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adParams, @NonNull Object adUnitObject, @NonNull UnifiedAdCallback adCallback) throws Exception {
        // A non-request ad unit makes this cast throw out of load, before any task starts.
        InnerActiveNetwork.InnerActiveAdRequest adRequest = (InnerActiveNetwork.InnerActiveAdRequest) adUnitObject;
        final UnifiedNativeCallback nativeCallback = (UnifiedNativeCallback) adCallback;
        // Unlike the MRAID adapters, minSpeed is read straight from the request, so no earlier
        // call has to store it.
        InneractiveS2SAdTask.launch(activity, adRequest.url, adRequest.restrictedData, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(@NonNull Context context, Object adm) {
                try {
                    // Only JSONException is caught here, so any other exception thrown while
                    // casting or parsing leaves onSuccess without calling either callback method.
                    InnerActiveNativeAd ad = parseNativeAd((String) adm);
                    nativeCallback.onAdLoaded(ad);
                } catch (JSONException e) {
                    nativeCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
                }
            }

            @Override
            public void onFail(@Nullable LoadingError loadingError) {
                nativeCallback.onAdLoadFailed(loadingError);
            }
        }, adRequest.minSpeed);
    }

    /**
     * Nothing to release, since the adapter keeps no fields.
     */
    @Override
    public void onDestroy() {

    }

    @NonNull
    static InnerActiveNativeAd parseNativeAd(@NonNull String adm) throws JSONException {
        // Invalid JSON, or a response without a native object or native.assets array, throws
        // JSONException, which load turns into IncorrectAdunit.
        JSONObject response = new JSONObject(adm);
        JSONObject nativeO = response.getJSONObject("native");
        JSONArray assets = nativeO.getJSONArray("assets");
        // Each field starts as null and stays null when its asset id never appears; a repeated id
        // overwrites the earlier value.
        String title = null;
        String description = null;
        String sponsoredBy = null;
        String iconUrl = null;
        String imageUrl = null;
        Float rating = null;
        String videoTag = null;
        for (int i = 0; i < assets.length(); i++) {
            JSONObject object = assets.getJSONObject(i);
            // optInt yields 0 when the id is missing or not numeric, so such assets are skipped
            // along with an explicit id of 0.
            if (object.optInt("id", 0) != 0) {
                switch (object.optInt("id")) {
                    // Id 1 is read as the title text; optString gives an empty string when text is
                    // absent.
                    case 1:
                        JSONObject titleObject = object.optJSONObject("title");
                        title = titleObject.optString("text");
                        break;
                    case 2:
                        JSONObject vidObj = object.optJSONObject("video");
                        videoTag = vidObj.optString("vasttag");
                        break;
                    // Ids 4 and 6 share the img.url shape, but 4 fills the icon URL and 6 fills
                    // the main image URL.
                    case 4:
                        JSONObject imgObject = object.optJSONObject("img");
                        iconUrl = imgObject.optString("url");
                        break;
                    case 6:
                        JSONObject img = object.optJSONObject("img");
                        imageUrl = img.optString("url");
                        break;
                    // Ids 12 and 22 both read data.value, going to the description and sponsoredBy
                    // respectively.
                    case 12:
                        JSONObject descObject = object.optJSONObject("data");
                        description = descObject.optString("value");
                        break;
                    case 22:
                        JSONObject sponsoredObject = object.optJSONObject("data");
                        sponsoredBy = sponsoredObject.optString("value");
                        break;
                    case 32:
                        JSONObject rObject = object.optJSONObject("data");
                        // A missing or non-numeric value falls back to 0. Only positive values
                        // become the rating: 4.5 gives 4.5f, while 0 or -1 leaves rating null.
                        Double rVal = rObject.optDouble("value", 0);
                        if (rVal > 0) {
                            rating = (float) rVal.doubleValue();
                        }
                        break;
                }
            }
        }

        String clickUrl = null;
        // getJSONObject and getString throw when link or link.url is absent, which fails the whole
        // parse. An empty url is stored as null rather than as an empty string.
        if (nativeO.getJSONObject("link") != null) {
            clickUrl = nativeO.getJSONObject("link").getString("url");
            if (TextUtils.isEmpty(clickUrl)) {
                clickUrl = null;
            }
        }

        List<String> impressionsTrackers = null;
        // getJSONArray throws when imptrackers is absent. Present entries are kept only if not
        // JSON null and not blank, so ["x", " ", null] yields a list holding only "x".
        if (nativeO.getJSONArray("imptrackers") != null) {
            impressionsTrackers = new ArrayList<>();
            JSONArray wrappers = nativeO.getJSONArray("imptrackers");
            for (int i = 0; i < wrappers.length(); i++) {
                if (!wrappers.isNull(i)) {
                    String url = wrappers.optString(i);
                    if (!TextUtils.isEmpty(url) && TextUtils.getTrimmedLength(url) != 0) {
                        impressionsTrackers.add(url);
                    }
                }
            }
        }

        // imageUrl comes before iconUrl here, matching the constructor's parameter order.
        return new InnerActiveNativeAd(title, description, sponsoredBy, imageUrl, iconUrl, rating, videoTag, clickUrl, impressionsTrackers);
    }

    @VisibleForTesting
    final static class InnerActiveNativeAd extends UnifiedNativeAd {

        InnerActiveNativeAd(@Nullable String title, @Nullable String description, @Nullable String sponsoredBy, @Nullable String imageUrl, @Nullable String iconUrl, @Nullable Float rating, @Nullable String videoTag, @Nullable String clickUrl, @Nullable List<String> impressionsTrackers) {
            super(title, description, sponsoredBy, imageUrl, iconUrl, rating);
            setVastVideoTag(videoTag);
            setClickUrl(clickUrl);
            setImpressionNotifyUrls(impressionsTrackers);
        }
    }
}
