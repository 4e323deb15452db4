/* Stand-in for the StartApp SDK (an ad service, not rebuilt): only the members the project calls. */
package com.startapp.sdk.ads.nativead;

import android.view.View;

import java.util.List;

/** A text-only ad; a tap on a registered clickable view is a click. */
public class NativeAdDetails implements NativeAdInterface {
    private List<View> clickableViews;

    /**
     * Fixed texts, no images and a zero rating here; the StartApp SDK gives the loaded ad's
     * content.
     */
    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public boolean isApp() {
        return false;
    }

    public String getImageUrl() {
        return null;
    }

    public String getSecondaryImageUrl() {
        return null;
    }

    public float getRating() {
        return 0f;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews, NativeAdDisplayListener listener) {
        this.clickableViews = clickableViews;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.adClicked(this));
        }
    }

    public void registerViewForInteraction(View view) {
    }

    public void unregisterView() {
        if (clickableViews != null) {
            for (View clickable : clickableViews) {
                clickable.setOnClickListener(null);
            }
            clickableViews = null;
        }
    }
}
