/* Stand-in for the Smaato SDK (an ad service, not rebuilt): only the members the project calls. */
package com.smaato.sdk.core.ad;

public final class AdDimension {
    private final int width;
    private final int height;

    public AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
