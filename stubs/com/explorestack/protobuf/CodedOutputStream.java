/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): CodedOutputStream, wrapping protobuf-java's. */
package com.explorestack.protobuf;

import java.io.IOException;

public final class CodedOutputStream {
    final com.google.protobuf.CodedOutputStream out;

    CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    public void writeInt32(int number, int value) throws IOException {
        out.writeInt32(number, value);
    }

    public void writeFloat(int number, float value) throws IOException {
        out.writeFloat(number, value);
    }

    public static int computeEnumSize(int number, int value) {
        return com.google.protobuf.CodedOutputStream.computeEnumSize(number, value);
    }

    public static int computeInt32Size(int number, int value) {
        return com.google.protobuf.CodedOutputStream.computeInt32Size(number, value);
    }

    public static int computeFloatSize(int number, float value) {
        return com.google.protobuf.CodedOutputStream.computeFloatSize(number, value);
    }
}
