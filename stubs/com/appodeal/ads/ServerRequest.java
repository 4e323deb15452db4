/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the project calls. */
package com.appodeal.ads;

import org.json.JSONObject;

public class ServerRequest {
    /** Hears the mediation server's replies. */
    public interface ResponseListener {
        void onResponse(JSONObject jsonResponse, AdContainer adContainer, String adUnitIdentifier);

        void onClose(AdContainer adContainer);
    }
}
