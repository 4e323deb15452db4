/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): GeneratedMessageV3, only what AdEvent uses; wire work goes to protobuf-java. */
package com.explorestack.protobuf;

import java.io.IOException;

public abstract class GeneratedMessageV3 implements Message {
    protected static boolean alwaysUseFieldBuilders;
    protected UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
    protected int memoizedSize = -1;
    protected int memoizedHashCode;

    protected GeneratedMessageV3() {
    }

    protected GeneratedMessageV3(Builder<?> builder) {
        unknownFields = builder.unknownFields;
    }

    public abstract UnknownFieldSet getUnknownFields();

    protected abstract FieldAccessorTable internalGetFieldAccessorTable();

    public abstract boolean isInitialized();

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    public abstract int getSerializedSize();

    public abstract Builder<?> newBuilderForType();

    public abstract Builder<?> toBuilder();

    protected abstract Builder<?> newBuilderForType(BuilderParent parent);

    public abstract Parser<? extends GeneratedMessageV3> getParserForType();

    public abstract GeneratedMessageV3 getDefaultInstanceForType();

    protected void makeExtensionsImmutable() {
    }

    protected boolean parseUnknownField(CodedInputStream input,
            UnknownFieldSet.Builder unknownFields, ExtensionRegistryLite extensionRegistry, int tag)
            throws IOException {
        return unknownFields.builder.mergeFieldFrom(tag, input.in);
    }

    protected static void writeString(CodedOutputStream output, int number, Object value) throws IOException {
        if (value instanceof String) {
            output.out.writeString(number, (String) value);
        } else {
            output.out.writeBytes(number, ((ByteString) value).bytes);
        }
    }

    protected static int computeStringSize(int number, Object value) {
        return value instanceof String
                ? com.google.protobuf.CodedOutputStream.computeStringSize(number, (String) value)
                : com.google.protobuf.CodedOutputStream.computeBytesSize(number, ((ByteString) value).bytes);
    }

    /**
     * Writes without checking that the buffer was filled exactly, unlike protobuf-java's
     * toByteArray, which fails if reserved bytes stay unwritten.
     */
    public final byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        try {
            writeTo(new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(result)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    protected interface BuilderParent {
    }

    public static class FieldAccessorTable {
        /**
         * Returns itself without building any accessors, unlike protobuf-java, so reflective field
         * access is not available.
         */
        public FieldAccessorTable ensureFieldAccessorsInitialized(Class<?> messageClass, Class<?> builderClass) {
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

        protected Builder() {
        }

        protected Builder(BuilderParent parent) {
        }

        protected abstract FieldAccessorTable internalGetFieldAccessorTable();

        public abstract Descriptors.Descriptor getDescriptorForType();

        public abstract GeneratedMessageV3 getDefaultInstanceForType();

        public abstract GeneratedMessageV3 build();

        public abstract GeneratedMessageV3 buildPartial();

        public abstract boolean isInitialized();

        public abstract B mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException;

        @Override
        public B clone() {
            return (B) getDefaultInstanceForType().newBuilderForType().mergeFrom(buildPartial());
        }

        /**
         * Throws for every message unless a subclass overrides it, unlike protobuf-java, which
         * merges any message of the same type by reflection.
         */
        public B mergeFrom(Message other) {
            throw new IllegalArgumentException("can only merge messages of the same type");
        }

        public B a(Descriptors.FieldDescriptor field, Object value) {
            throw new UnsupportedOperationException("no field descriptors");
        }

        public B b(Descriptors.FieldDescriptor field, Object value) {
            throw new UnsupportedOperationException("no field descriptors");
        }

        public B setUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
            onChanged();
            return (B) this;
        }

        public B mergeUnknownFields(UnknownFieldSet other) {
            unknownFields = new UnknownFieldSet(com.google.protobuf.UnknownFieldSet.newBuilder(unknownFields.set)
                    .mergeFrom(other.set).build());
            onChanged();
            return (B) this;
        }

        protected void onBuilt() {
        }

        protected void onChanged() {
        }

        /**
         * The exception lists no missing fields, unlike protobuf-java's, which names each one.
         */
        protected static RuntimeException newUninitializedMessageException(Message message) {
            return new com.google.protobuf.UninitializedMessageException(java.util.Collections.<String>emptyList());
        }
    }
}
