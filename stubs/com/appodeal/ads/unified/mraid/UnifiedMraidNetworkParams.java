/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads.unified.mraid;

import com.appodeal.ads.RestrictedData;

/** What an MRAID ad is loaded from: the markup (adm), or the url that serves it, and its size. */
public class UnifiedMraidNetworkParams {
    public RestrictedData restrictedData;
    public String url;
    public String adm;
    public int width;
    public int height;
    /** Seconds before a full-screen ad offers its close button. */
    public int closeTime;

    protected UnifiedMraidNetworkParams() {
    }

    public static class Builder {
        private final UnifiedMraidNetworkParams params = new UnifiedMraidNetworkParams();

        public Builder(RestrictedData restrictedData, String url) {
            params.restrictedData = restrictedData;
            params.url = url;
        }

        public Builder(UnifiedMraidNetworkParams source) {
            this(source.restrictedData, source.url);
            params.adm = source.adm;
            params.width = source.width;
            params.height = source.height;
            params.closeTime = source.closeTime;
        }

        public Builder setAdm(String adm) {
            params.adm = adm;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public Builder setCloseTime(int closeTime) {
            params.closeTime = closeTime;
            return this;
        }

        public UnifiedMraidNetworkParams build() {
            return params;
        }
    }
}
