/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): GeneratedMessageV3, only what the cache messages use; wire work goes to protobuf-java. */
package com.explorestack.a;

import java.io.IOException;

public abstract class t extends com.explorestack.a.a_2 {
    protected static boolean t_2;
    protected at u_2 = at.EMPTY;
    protected int r_2 = -1;
    protected int s_2;

    protected t() {
    }

    protected t(t.a_2<?> builder) {
        u_2 = builder.unknownFields;
    }

    public abstract at a();

    public abstract t.f f_();

    public abstract ad.a_2 a(t.b_2 parent);

    protected void P() {
    }

    protected boolean a(h input, at.a_2 unknownFields, q extensionRegistry, int tag) throws IOException {
        return unknownFields.builder.mergeFieldFrom(tag, input.in);
    }

    protected static void a(i output, int number, Object value) throws IOException {
        if (value instanceof String) {
            output.out.writeString(number, (String) value);
        } else {
            output.out.writeBytes(number, ((g) value).bytes);
        }
    }

    protected static int a(int number, Object value) {
        return com.google.protobuf.CodedOutputStream.computeTagSize(number) + a(value);
    }

    protected static int a(Object value) {
        return value instanceof String
                ? com.google.protobuf.CodedOutputStream.computeStringSizeNoTag((String) value)
                : com.google.protobuf.CodedOutputStream.computeBytesSizeNoTag(((g) value).bytes);
    }

    /**
     * Writes without checking that the buffer was filled exactly, unlike protobuf-java's
     * toByteArray, which fails if reserved bytes stay unwritten.
     */
    public final byte[] toByteArray() {
        byte[] result = new byte[g_()];
        try {
            a(new i(com.google.protobuf.CodedOutputStream.newInstance(result)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public interface b_2 {
    }

    public static class f {
        public f a(Class<?> messageClass, Class<?> builderClass) {
            return this;
        }
    }

    public abstract static class a_2<B extends t.a_2<B>> extends com.explorestack.a.a_2.a_3 {
        at unknownFields = at.EMPTY;

        protected a_2() {
        }

        protected a_2(t.b_2 parent) {
        }

        public abstract t.f h_();

        @SuppressWarnings("unchecked")
        public B g() {
            ad.a_2 copy = n().k();
            copy.b(i());
            return (B) copy;
        }

        /**
         * Both descriptor-based setters always throw here, while protobuf-java sets the field by
         * reflection.
         */
        public t.a_2 a(k.f field, Object value) {
            throw new UnsupportedOperationException("no field descriptors");
        }

        public t.a_2 b(k.f field, Object value) {
            throw new UnsupportedOperationException("no field descriptors");
        }

        @SuppressWarnings("unchecked")
        public B a(at other) {
            unknownFields = new at(com.google.protobuf.UnknownFieldSet.newBuilder(unknownFields.set)
                    .mergeFrom(other.set).build());
            s();
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B b(at other) {
            unknownFields = other;
            s();
            return (B) this;
        }

        protected void q() {
        }

        protected void s() {
        }

        protected static RuntimeException c(ad message) {
            return new com.google.protobuf.UninitializedMessageException(java.util.Collections.<String>emptyList());
        }
    }
}
