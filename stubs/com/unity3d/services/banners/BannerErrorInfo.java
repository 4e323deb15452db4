/* Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members the project calls. */
package com.unity3d.services.banners;

public final class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
