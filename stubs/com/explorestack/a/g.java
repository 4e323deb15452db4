/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): ByteString, wrapping protobuf-java's. */
package com.explorestack.a;

public final class g {
    final com.google.protobuf.ByteString bytes;

    private g(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    public static g a(String text) {
        return new g(com.google.protobuf.ByteString.copyFromUtf8(text));
    }

    public String d() {
        return bytes.toStringUtf8();
    }

    public boolean c() {
        return bytes.isEmpty();
    }
}
