/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): CodedInputStream, wrapping protobuf-java's. */
package com.explorestack.a;

import java.io.IOException;

public final class h {
    final com.google.protobuf.CodedInputStream in;

    h(com.google.protobuf.CodedInputStream in) {
        this.in = in;
    }

    public int a() throws IOException {
        return in.readTag();
    }

    public String k() throws IOException {
        return in.readStringRequireUtf8();
    }

    public boolean i() throws IOException {
        return in.readBool();
    }

    public long e() throws IOException {
        return in.readInt64();
    }

    public int f() throws IOException {
        return in.readInt32();
    }

    public int n() throws IOException {
        return in.readEnum();
    }

    public float c() throws IOException {
        return in.readFloat();
    }

    /**
     * Reads a length-prefixed message but keeps no nesting count, unlike protobuf-java's
     * CodedInputStream, which fails past its recursion limit.
     */
    public <T> T a(aj<T> parser, q extensionRegistry) throws IOException {
        int oldLimit = in.pushLimit(in.readRawVarint32());
        T message = parser.a(this, extensionRegistry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
        return message;
    }
}
