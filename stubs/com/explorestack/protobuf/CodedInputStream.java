/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): CodedInputStream, wrapping protobuf-java's. */
package com.explorestack.protobuf;

import java.io.IOException;

public final class CodedInputStream {
    final com.google.protobuf.CodedInputStream in;

    CodedInputStream(com.google.protobuf.CodedInputStream in) {
        this.in = in;
    }

    public int readTag() throws IOException {
        return in.readTag();
    }

    public int readEnum() throws IOException {
        return in.readEnum();
    }

    public String readStringRequireUtf8() throws IOException {
        return in.readStringRequireUtf8();
    }

    public int readInt32() throws IOException {
        return in.readInt32();
    }

    public float readFloat() throws IOException {
        return in.readFloat();
    }
}
