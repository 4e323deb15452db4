/* Stand-in for the Chartboost SDK (an ad service, not rebuilt): only the members the project calls. */
package com.chartboost.sdk;

public final class CBError {
    private CBError() {
    }

    public enum CBImpressionError { INVALID_LOCATION }
}
