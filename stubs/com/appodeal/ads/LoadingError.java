/* Stand-in for the ad-mediation core (an ad service, not rebuilt): only the members the adapters call. */
package com.appodeal.ads;

public enum LoadingError {
    NoFill, InternalError, TimeoutError, ConnectionError, IncorrectAdunit, InvalidAssets, Canceled,
    AdTypeNotSupportedInAdapter;

    public int getCode() {
        return ordinal() + 1;
    }
}
