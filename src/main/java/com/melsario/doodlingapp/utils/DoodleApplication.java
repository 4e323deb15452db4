/*
 * Initializes the Google Mobile Ads SDK with the app ID from string resources whenever the
 * application process starts.
 */
package com.melsario.doodlingapp.utils;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.melsario.doodlingapp.R;

public class DoodleApplication extends MultiDexApplication {

    @Override
    public void onCreate() {

        MobileAds.initialize(DoodleApplication.this, getString(R.string.APPLICATION_ID));
        super.onCreate();
    }
}
