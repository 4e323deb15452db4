/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): UnknownFieldSet, wrapping protobuf-java's. */
package com.explorestack.protobuf;

import java.io.IOException;

public final class UnknownFieldSet {
    static final UnknownFieldSet EMPTY = new UnknownFieldSet(com.google.protobuf.UnknownFieldSet.getDefaultInstance());

    final com.google.protobuf.UnknownFieldSet set;

    UnknownFieldSet(com.google.protobuf.UnknownFieldSet set) {
        this.set = set;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        set.writeTo(output.out);
    }

    public int getSerializedSize() {
        return set.getSerializedSize();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFieldSet && set.equals(((UnknownFieldSet) other).set);
    }

    @Override
    public int hashCode() {
        return set.hashCode();
    }

    public static final class Builder {
        final com.google.protobuf.UnknownFieldSet.Builder builder = com.google.protobuf.UnknownFieldSet.newBuilder();

        public UnknownFieldSet build() {
            return new UnknownFieldSet(builder.build());
        }
    }
}
