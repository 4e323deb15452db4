/* Stand-in for the Smaato SDK (an ad service, not rebuilt): only the members the project calls. */
package com.smaato.sdk.banner.ad;

import com.smaato.sdk.core.ad.AdDimension;

public enum BannerAdSize {
    XX_LARGE_320x50(320, 50), LEADERBOARD_728x90(728, 90), MEDIUM_RECTANGLE_300x250(300, 250);

    public final AdDimension adDimension;

    BannerAdSize(int width, int height) {
        adDimension = new AdDimension(width, height);
    }
}
