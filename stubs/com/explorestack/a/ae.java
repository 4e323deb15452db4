/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): MessageLite and MessageLite.Builder. */
package com.explorestack.a;

public interface ae {
    void a(i output) throws java.io.IOException;

    int g_();

    ae.a_2 l();

    aj<?> i();

    interface a_2 {
        ae k();

        ae.a_2 b(h input, q extensionRegistry) throws java.io.IOException;
    }
}
