/* Stand-in for Facebook Audience Network (an ad service, not rebuilt): only the members the project calls. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner placeholder: a grey bar of the ad size's height with the word "Ad". */
public class AdView extends TextView implements Ad {
    private final AdLoader loader;

    /**
     * Unlike the SDK's banner, which is a layout that shows ads fetched over the network, this is
     * a grey text placeholder; the placement id is only checked for being empty.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        loader = new AdLoader(this, placementId);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setHeight((int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density));
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd() {
        loader.load(null);
    }

    public void loadAd(LoadAdConfig config) {
        loader.load(config.listener);
    }

    @Override
    public void destroy() {
        loader.destroy();
    }
}
