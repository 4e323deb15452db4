/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): Parser, plus parseFrom(byte[]) for callers. */
package com.explorestack.protobuf;

public interface Parser<T> {
    T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    default T parseFrom(byte[] data) throws InvalidProtocolBufferException {
        CodedInputStream input = new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(data));
        T message = parsePartialFrom(input, new ExtensionRegistryLite());
        try {
            input.in.checkLastTagWas(0);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return message;
    }
}
