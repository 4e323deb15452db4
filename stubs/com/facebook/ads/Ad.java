/* Stand-in for Facebook Audience Network (an ad service, not rebuilt): only the members the project calls. */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
