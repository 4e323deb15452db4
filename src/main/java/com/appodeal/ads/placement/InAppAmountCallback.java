package com.appodeal.ads.placement;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.AdContainer;
import com.appodeal.ads.ServerRequest;

import org.json.JSONObject;

/**
 * A response listener that updates the in-app amount.
 */
public final class InAppAmountCallback implements ServerRequest.ResponseListener {
    @NonNull
    private final Context context;

    /**
     * The context is kept for the save on each response that carries an amount.
     */
    public InAppAmountCallback(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Updates the in-app amount if the JSON response contains one.
     */
    @Override
    public final void onResponse(JSONObject jsonResponse, @Nullable AdContainer adContainer, String adUnitIdentifier) {
        if (jsonResponse.has("inapp_amount")) { // if response has an in-app amount
            // A present but non-numeric value falls back to 0, so the amount is set to 0 rather
            // than left as it was.
            float amount = (float)jsonResponse.optDouble("inapp_amount", 0); // take this in-app amount
            InAppTracker.setAmount(amount);  // set it in memory
            InAppTracker.save(context);  // and save into the storage
        }
    }

    /**
     * Nothing to do here.
     */
    @Override
    public final void onClose(AdContainer adContainer) {
    }
}
