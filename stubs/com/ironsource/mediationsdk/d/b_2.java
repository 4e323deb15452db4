/* Stand-in for the ironSource SDK (an ad service, not rebuilt): only the members the project calls, under the obfuscated names it calls. */
package com.ironsource.mediationsdk.d;

/** An error: a is the message, b the code. */
public class b_2 {
    public final String a;
    public final int b;

    public b_2(String message, int code) {
        this.a = message;
        this.b = code;
    }
}
