/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): Descriptors (types only: the messages use no reflection). */
package com.explorestack.a;

public final class k {
    public static final class a_2 {
    }

    public static final class f {
    }
}
