/*
 * Holds the one descriptor and accessor-table pair that ClientInfo reads, as static
 * package-private fields created at class load; the class has no instances.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.k;
import com.explorestack.a.t;

/**
 * Descriptor and accessor table of ClientInfo, the one message of the client info proto file.
 */
public final class ClientInfoProto {
    static final k.a_2 clientInfoDescriptor = new k.a_2();
    static final t.f clientInfoFieldAccessorTable = new t.f();

    private ClientInfoProto() {
    }
}
