/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): CodedOutputStream, wrapping protobuf-java's. */
package com.explorestack.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class i {
    final CodedOutputStream out;

    i(CodedOutputStream out) {
        this.out = out;
    }

    public void a(int number, boolean value) throws IOException {
        out.writeBool(number, value);
    }

    public void a(int number, long value) throws IOException {
        out.writeInt64(number, value);
    }

    public void a(int number, float value) throws IOException {
        out.writeFloat(number, value);
    }

    public void b(int number, int value) throws IOException {
        out.writeInt32(number, value);
    }

    public void a(int number, ad message) throws IOException {
        out.writeTag(number, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.g_());
        message.a(this);
    }

    public static int b(int number, boolean value) {
        return CodedOutputStream.computeBoolSize(number, value);
    }

    public static int b(int number, float value) {
        return CodedOutputStream.computeFloatSize(number, value);
    }

    public static int c(int number, long value) {
        return CodedOutputStream.computeInt64Size(number, value);
    }

    public static int d(int number, int value) {
        return CodedOutputStream.computeInt32Size(number, value);
    }

    public static int f(int number, int value) {
        return CodedOutputStream.computeEnumSize(number, value);
    }

    public static int c(int number, ad message) {
        int size = message.g_();
        return CodedOutputStream.computeTagSize(number) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
