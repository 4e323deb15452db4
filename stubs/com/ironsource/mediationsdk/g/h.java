/* Stand-in for the ironSource SDK (an ad service, not rebuilt): only the members the project calls, under the obfuscated names it calls. */
package com.ironsource.mediationsdk.g;

import com.ironsource.mediationsdk.d.b_2;

/** The demand-only rewarded video listener. */
public interface h {
    /** Opened. */
    void a(String instanceId);

    /** Closed. */
    void b(String instanceId);

    /** Loaded. */
    void c(String instanceId);

    /** Load failed. */
    void a(String instanceId, b_2 error);

    /** Rewarded. */
    void d(String instanceId);

    /** Show failed. */
    void b(String instanceId, b_2 error);

    /** Clicked. */
    void e(String instanceId);
}
