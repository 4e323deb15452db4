/* Stand-in for the AppLovin SDK (an ad service, not rebuilt): only the members the project calls. */
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/** A banner placeholder: a grey bar with the word "Ad" once an ad is rendered. */
public class AppLovinAdView extends TextView {
    private AppLovinAdClickListener clickListener;

    /**
     * sdk and adSize are ignored here; the real view sizes itself to adSize.
     */
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize adSize, Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdClickListener(AppLovinAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void renderAd(AppLovinAd ad) {
        setText("Ad");
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.adClicked(ad);
            }
        });
    }

    public void destroy() {
        setText(null);
        setOnClickListener(null);
    }
}
