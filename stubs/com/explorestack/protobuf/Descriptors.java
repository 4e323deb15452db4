/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): Descriptors (types only: AdEvent uses no reflection). */
package com.explorestack.protobuf;

public final class Descriptors {
    public static final class Descriptor {
    }

    public static final class FieldDescriptor {
    }
}
