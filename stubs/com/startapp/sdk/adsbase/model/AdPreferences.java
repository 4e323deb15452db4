/* Stand-in for the StartApp SDK (an ad service, not rebuilt): only the members the project calls. */
package com.startapp.sdk.adsbase.model;

/** What a request asks for; this stand-in serves ads only to a request with an ad tag. */
public class AdPreferences {
    private String adTag;

    /**
     * Required here; optional in the StartApp SDK.
     */
    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public String getAdTag() {
        return adTag;
    }
}
