/* Stand-in for Google Mobile Ads (legacy API; an ad service, not rebuilt): only the members the project calls. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    /**
     * Always 50 here; the SDK sizes a smart banner by the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);
    public static final AdSize LEADERBOARD = new AdSize(90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(250);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
