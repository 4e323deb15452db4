/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): ProtocolMessageEnum. */
package com.explorestack.protobuf;

public interface ProtocolMessageEnum {
    int getNumber();
}
