/* Stand-in for the ironSource SDK (an ad service, not rebuilt): only the members the project calls, under the obfuscated names it calls. */
package com.ironsource.mediationsdk.g;

import com.ironsource.mediationsdk.d.b_2;

/** The demand-only interstitial listener. */
public interface g {
    /** Ready (loaded). */
    void a(String instanceId);

    /** Load failed. */
    void a(String instanceId, b_2 error);

    /** Opened. */
    void b(String instanceId);

    /** Closed. */
    void c(String instanceId);

    /** Show failed. */
    void b(String instanceId, b_2 error);

    /** Clicked. */
    void d(String instanceId);
}
