/* Stand-in for the StartApp SDK (an ad service, not rebuilt): only the members the project calls. */
package com.startapp.sdk.ads.nativead;

import com.startapp.sdk.adsbase.model.AdPreferences;

public class NativeAdPreferences extends AdPreferences {
    private int adsNumber = 1;

    /**
     * Ignored here; the StartApp SDK uses it to fetch images.
     */
    public void setAutoBitmapDownload(boolean autoBitmapDownload) {
    }

    public void setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
    }

    public int getAdsNumber() {
        return adsNumber;
    }

    public void setPrimaryImageSize(int size) {
    }

    public void setSecondaryImageSize(int size) {
    }
}
