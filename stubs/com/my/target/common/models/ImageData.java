/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.common.models;

public final class ImageData {
    private final String url;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
