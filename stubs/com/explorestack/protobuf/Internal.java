/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): Internal.EnumLiteMap. */
package com.explorestack.protobuf;

public final class Internal {
    public interface EnumLiteMap<T> {
    }
}
