/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): UnknownFieldSet, wrapping protobuf-java's. */
package com.explorestack.a;

import java.io.IOException;

public final class at {
    static final at EMPTY = new at(com.google.protobuf.UnknownFieldSet.getDefaultInstance());

    final com.google.protobuf.UnknownFieldSet set;

    at(com.google.protobuf.UnknownFieldSet set) {
        this.set = set;
    }

    public static at.a_2 a() {
        return new at.a_2();
    }

    public void a(i output) throws IOException {
        set.writeTo(output.out);
    }

    public int g_() {
        return set.getSerializedSize();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof at && set.equals(((at) other).set);
    }

    @Override
    public int hashCode() {
        return set.hashCode();
    }

    public static final class a_2 {
        final com.google.protobuf.UnknownFieldSet.Builder builder = com.google.protobuf.UnknownFieldSet.newBuilder();

        public at a() {
            return new at(builder.build());
        }
    }
}
