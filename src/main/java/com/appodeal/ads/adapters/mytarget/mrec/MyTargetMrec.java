/*
 * Loads a medium-rectangle ad into a MyTargetView and releases that view when destroyed. load
 * creates the view for the activity, sets its slot, copies the custom parameters, attaches a
 * MyTargetMrecListener that forwards SDK events to the callback, and only then starts loading.
 * onDestroy destroys and clears the view.
 */
package com.appodeal.ads.adapters.mytarget.mrec;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.my.target.ads.MyTargetView;

public final class MyTargetMrec extends UnifiedMrec<MyTargetNetwork.AdParams> {

    /**
     * Replaced on every load call and kept so that onDestroy can release it.
     */
    private MyTargetView view;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedAdParams adTypeParams, @NonNull MyTargetNetwork.AdParams adParams, @NonNull UnifiedMrecCallback callback) throws Exception {
        view = new MyTargetView(activity);
        view.init(adParams.slotId, 1, false);
        // Custom parameters are copied before load() so that they are part of the request.
        adParams.fillCustomParams(view.getCustomParams());
        // The listener is attached before load() so that the load result reaches the callback.
        view.setListener(new MyTargetMrecListener(callback));
        view.load();
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view.destroy();
            // Clearing the field makes a repeated onDestroy a no-op.
            view = null;
        }
    }
}
