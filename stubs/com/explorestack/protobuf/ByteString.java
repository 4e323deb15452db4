/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): ByteString, wrapping protobuf-java's. */
package com.explorestack.protobuf;

public final class ByteString {
    final com.google.protobuf.ByteString bytes;

    private ByteString(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFromUtf8(String text) {
        return new ByteString(com.google.protobuf.ByteString.copyFromUtf8(text));
    }

    public String toStringUtf8() {
        return bytes.toStringUtf8();
    }

    public boolean isEmpty() {
        return bytes.isEmpty();
    }
}
