/*
 * Gathers what the Yandex banner and interstitial adapters use in common. That is the
 * package-private toLoadingError, which both listeners call, and YandexAdParams, which carries the
 * block id, the prepared request and the raw settings.
 */
package com.appodeal.ads.adapters.yandex;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

import org.json.JSONObject;

/**
 * What the Yandex adapters share: the params the host hands them and the mapping of Yandex
 * request errors.
 */
public final class YandexNetwork {

    private YandexNetwork() {
    }

    /**
     * An invalid request is an incorrect ad unit, no fill is no fill; any other error is internal.
     */
    @NonNull
    static LoadingError toLoadingError(@NonNull AdRequestError error) {
        // Switches on the int code; for example, a code equal to AdRequestError.NO_FILL returns
        // NoFill.
        switch (error.getCode()) {
            case AdRequestError.INVALID_REQUEST:
                return LoadingError.IncorrectAdunit;
            case AdRequestError.NO_FILL:
                return LoadingError.NoFill;
            default:
                // Any other code lands here, so an unrecognised code still maps to a value and is
                // never left unhandled.
                return LoadingError.InternalError;
        }
    }

    public static final class YandexAdParams {
        @NonNull
        public final String blockId;
        @NonNull
        public final AdRequest adRequest;
        /** The ad unit's settings from the server; banners read "width" and "height". */
        @NonNull
        public final JSONObject jsonData;

        /**
         * All three values are required. They are stored as given, so the caller's AdRequest and
         * JSONObject are shared, not copied.
         */
        public YandexAdParams(@NonNull String blockId, @NonNull AdRequest adRequest, @NonNull JSONObject jsonData) {
            this.blockId = blockId;
            this.adRequest = adRequest;
            this.jsonData = jsonData;
        }
    }
}
