/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): Parser, plus parseFrom(byte[]) for callers. */
package com.explorestack.a;

public interface aj<T> {
    T a(h input, q extensionRegistry) throws w;

    default T parseFrom(byte[] data) throws w {
        h input = new h(com.google.protobuf.CodedInputStream.newInstance(data));
        T message = a(input, new q());
        try {
            input.in.checkLastTagWas(0);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new w(e);
        }
        return message;
    }
}
