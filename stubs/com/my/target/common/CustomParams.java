/* Stand-in for the myTarget SDK (an ad service, not rebuilt): only the members the project calls. */
package com.my.target.common;

/** Key/values sent with an ad request; this stand-in sends none. */
public final class CustomParams {
    public void setCustomParam(String key, String value) {
    }
}
