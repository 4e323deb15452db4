/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): ProtocolMessageEnum. */
package com.explorestack.a;

public interface ak {
    int n_();
}
