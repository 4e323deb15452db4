/* Stand-in for the Tapjoy SDK (an ad service, not rebuilt): only the members the project calls. */
package com.tapjoy;

public final class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
