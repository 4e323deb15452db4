/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

/** A text-only ad: no images, no video, no rating. */
public final class NativePromoBanner {
    public ImageData getIcon() {
        return null;
    }

    public ImageData getImage() {
        return null;
    }

    /**
     * The title and call-to-action text are fixed in this stub, where myTarget gives the texts of
     * the loaded ad.
     */
    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getCtaText() {
        return "Open";
    }

    public float getRating() {
        return 0f;
    }

    public boolean hasVideo() {
        return false;
    }

    public String getAgeRestrictions() {
        return "";
    }
}
