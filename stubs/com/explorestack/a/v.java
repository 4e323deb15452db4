/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): Internal: the hash helpers and EnumLiteMap. */
package com.explorestack.a;

public final class v {
    public static int a(boolean value) {
        return com.google.protobuf.Internal.hashBoolean(value);
    }

    public static int a(long value) {
        return com.google.protobuf.Internal.hashLong(value);
    }

    public interface b_2<T> {
    }
}
