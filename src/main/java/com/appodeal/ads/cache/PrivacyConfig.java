/*
 * Holds a privacy configuration message with a single boolean, enabled, as field 1, and converts
 * it to and from the tagged wire format. PARSER runs the private parsing constructor, which reads
 * tag 8 into enabled_ and keeps any other tag as an unknown field. a(output) writes enabled only
 * when it is true, followed by the unknown fields, and g_() sizes the same bytes. The nested
 * Builder holds a mutable enabled flag, set through the public setEnabled, and buildPartial copies
 * it into a new message.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.ad;
import com.explorestack.a.ae;
import com.explorestack.a.aj;
import com.explorestack.a.at;

import java.io.IOException;

public final class PrivacyConfig extends
        com.explorestack.a.t implements
        PrivacyConfigOrBuilder {
    private PrivacyConfig(com.explorestack.a.t.a_2<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, leaving enabled_
     * false.
     */
    private PrivacyConfig() {
    }

    @Override
    public final com.explorestack.a.at a() {
        return u_2;
    }

    /**
     * Reads tags until tag 0 arrives or the unknown-field handler returns false; a failure carries
     * this partly filled object so already-read fields are not lost.
     */
    private PrivacyConfig(
            com.explorestack.a.h input,
            com.explorestack.a.q extensionRegistry)
            throws com.explorestack.a.w {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        com.explorestack.a.at.a_2 unknownFields =
                com.explorestack.a.at.a();
        try {
            boolean done = false;
            while (!done) {
                // tag = (field number << 3) | wire type
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); if it repeats, the last
                    // value wins.
                    case 8: {

                        enabled_ = input.i();
                        break;
                    }
                    // Any other tag is passed to a(...) with the unknown-field collector; a false
                    // result ends the loop in the same way as tag 0.
                    default: {
                        if (!a(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.explorestack.a.w e) {
            // Attaching the partial message lets Builder.mergeFrom still merge what was read
            // before the failure.
            e.a = this;
            throw e;
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped so callers catch a single exception type, which also
            // carries the partial message.
            com.explorestack.a.w wrapped = new com.explorestack.a.w(e);
            wrapped.a = this;
            throw wrapped;
        } finally {
            // Runs on success and on failure alike, so a partial message still stores its unknown
            // fields and calls P().
            this.u_2 = unknownFields.a();
            P();
        }
    }

    @Override
    public final com.explorestack.a.t.f
    f_() {
        // Field accessors come from the AdsProto table, keyed by this class and its Builder.
        return AdsProto.privacyConfigFieldAccessorTable
                .a(
                        PrivacyConfig.class, Builder.class);
    }

    boolean enabled_;

    /**
     * -1 means not yet checked. With no field checks, the first call stores 1 and every call
     * returns true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean c() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(com.explorestack.a.i output)
            throws java.io.IOException {
        // A false enabled_ writes nothing, so a default message serializes to only its unknown
        // fields.
        if (enabled_) {
            output.a(1, enabled_);
        }
        u_2.a(output);
    }

    @Override
    public final int g_() {
        // r_2 caches the result, with -1 meaning not yet computed, and the first call counts
        // exactly the bytes a(output) writes.
        int size = r_2;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (enabled_) {
            size += com.explorestack.a.i
                    .b(1, enabled_);
        }
        size += u_2.g_();
        r_2 = size;
        return size;
    }

    /**
     * Compares enabled_ and the unknown fields. An argument that is not a PrivacyConfig is handed
     * to super.equals.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivacyConfig)) {
            return super.equals(obj);
        }
        PrivacyConfig other = (PrivacyConfig) obj;

        if (enabled_
                != other.enabled_) return false;
        if (!u_2.equals(other.u_2)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // s_2 caches the hash, with 0 meaning not yet computed, so a hash equal to 0 is recomputed
        // on every call.
        if (s_2 != 0) {
            return s_2;
        }
        int hash = 41;
        // Mixes in the type descriptor first, then the field number and value of enabled_, and
        // finally the unknown fields.
        hash = (19 * hash) + AdsProto.privacyConfigDescriptor.hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + com.explorestack.a.v.a(
                enabled_);
        hash = (29 * hash) + u_2.hashCode();
        s_2 = hash;
        return hash;
    }

    @Override
    public final ad.a_2 k() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a plain new Builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PrivacyConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public final Builder toBuilder() {
        // Copying from the default instance is skipped because mergeFrom would return at once
        // anyway.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public final ad.a_2 j() {
        return toBuilder();
    }

    @Override
    public final ae.a_2 l() {
        return toBuilder();
    }

    @Override
    public final ad.a_2 a(
            com.explorestack.a.t.b_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Each change calls s(), and buildPartial transfers
     * enabled_ to a new message.
     */
    public static final class Builder extends
            com.explorestack.a.t.a_2 implements
            PrivacyConfigOrBuilder {
        @Override
        public final com.explorestack.a.t.f
        h_() {
            return AdsProto.privacyConfigFieldAccessorTable
                    .a(
                            PrivacyConfig.class, PrivacyConfig.Builder.class);
        }

        private Builder() {
        }

        private Builder(
                com.explorestack.a.t.b_2 parent) {
            super(parent);
        }

        @Override
        public final com.explorestack.a.k.a_2
        d() {
            return AdsProto.privacyConfigDescriptor;
        }

        @Override
        public final ae m() {
            return PrivacyConfig.getDefaultInstance();
        }

        @Override
        public final ad n() {
            return PrivacyConfig.getDefaultInstance();
        }

        /**
         * The c() check on the result never fails, because PrivacyConfig.c() always returns true,
         * so this yields the same message as buildPartial.
         */
        public final PrivacyConfig build() {
            PrivacyConfig result = buildPartial();
            if (!result.c()) {
                throw c(result);
            }
            return result;
        }

        public final PrivacyConfig buildPartial() {
            PrivacyConfig result = new PrivacyConfig(this);
            result.enabled_ = enabled_;
            q();
            return result;
        }

        @Override
        public final ad i() {
            return buildPartial();
        }

        @Override
        public final ad j() {
            return build();
        }

        @Override
        public final ae k() {
            return build();
        }

        /**
         * These four overrides, clone included, all return super.g() and differ only in declared
         * return type.
         */
        @Override
        public final com.explorestack.a.t.a_2 g() {
            return super.g();
        }

        @Override
        public final com.explorestack.a.a_2.a_3 h() {
            return super.g();
        }

        @Override
        public final com.explorestack.a.b_2.a_2 l() {
            return super.g();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return super.g();
        }

        private Builder setField(
                com.explorestack.a.k.f field,
                Object value) {
            return (Builder) super.b(field, value);
        }

        private Builder addRepeatedField(
                com.explorestack.a.k.f field,
                Object value) {
            return (Builder) super.a(field, value);
        }

        /**
         * The public overloads route into the private typed helpers, so each returns this Builder.
         */
        @Override
        public final com.explorestack.a.t.a_2 b(com.explorestack.a.k.f field, Object value) {
            return setField(field, value);
        }

        @Override
        public final ad.a_2 d(com.explorestack.a.k.f field, Object value) {
            return setField(field, value);
        }

        @Override
        public final com.explorestack.a.t.a_2 a(com.explorestack.a.k.f field, Object value) {
            return addRepeatedField(field, value);
        }

        @Override
        public final ad.a_2 c(com.explorestack.a.k.f field, Object value) {
            return addRepeatedField(field, value);
        }

        /**
         * A PrivacyConfig goes to the field-by-field merge below; any other message type is
         * handled by the superclass merge.
         */
        private Builder mergeFrom(com.explorestack.a.ad other) {
            if (other instanceof PrivacyConfig) {
                return mergeFrom((PrivacyConfig) other);
            } else {
                super.a(other);
                return this;
            }
        }

        @Override
        public final com.explorestack.a.a_2.a_3 a(ad other) {
            return mergeFrom(other);
        }

        @Override
        public final ad.a_2 b(ad other) {
            return mergeFrom(other);
        }

        public final Builder mergeFrom(PrivacyConfig other) {
            // Merging the default instance changes nothing, so it returns before s() is called.
            if (other == PrivacyConfig.getDefaultInstance()) return this;
            // Only a true value is copied, so merging a message with enabled false never clears a
            // builder already set to true.
            if (other.enabled_) {
                setEnabled(other.enabled_);
            }
            mergeUnknownFields(other.u_2);
            s();
            return this;
        }

        @Override
        public final boolean c() {
            return true;
        }

        private Builder mergeFrom(
                com.explorestack.a.h input,
                com.explorestack.a.q extensionRegistry)
                throws java.io.IOException {
            PrivacyConfig parsedMessage = null;
            try {
                // Merges whatever PARSER produced, including the partial message from a failed
                // parse.
                parsedMessage = PARSER.a(input, extensionRegistry);
            } catch (com.explorestack.a.w e) {
                // The parsing constructor stored the partial message on e.a, so the finally block
                // merges it while e.a() is thrown.
                parsedMessage = (PrivacyConfig) e.a;
                throw e.a();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final com.explorestack.a.a_2.a_3 a(com.explorestack.a.h input, com.explorestack.a.q extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public final ae.a_2 b(com.explorestack.a.h input, com.explorestack.a.q extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public final com.explorestack.a.b_2.a_2 c(com.explorestack.a.h input, com.explorestack.a.q extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        private boolean enabled_;

        /**
         * The only public setter; like the others, it calls s() after the change and returns this
         * Builder for chaining.
         */
        public final Builder setEnabled(boolean value) {

            enabled_ = value;
            s();
            return this;
        }

        private Builder setUnknownFields(
                final com.explorestack.a.at unknownFields) {
            return (Builder) super.b(unknownFields);
        }

        private Builder mergeUnknownFields(
                final com.explorestack.a.at unknownFields) {
            return (Builder) super.a(unknownFields);
        }

        /**
         * The b and d overloads replace the unknown fields through setUnknownFields, while the a
         * and c overloads merge into them.
         */
        @Override
        public final com.explorestack.a.t.a_2 b(at unknownFields) {
            return setUnknownFields(unknownFields);
        }

        @Override
        public final ad.a_2 d(at unknownFields) {
            return setUnknownFields(unknownFields);
        }

        @Override
        public final com.explorestack.a.t.a_2 a(at unknownFields) {
            return mergeUnknownFields(unknownFields);
        }

        @Override
        public final com.explorestack.a.a_2.a_3 c(at unknownFields) {
            return mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The all-default message is created once in the static block. mergeFrom returns early when
     * given it, and toBuilder gives a fresh Builder for it.
     */
    private static final PrivacyConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PrivacyConfig();
    }

    public static PrivacyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse runs the parsing constructor and so produces a new message.
     */
    private static final aj<PrivacyConfig>
            PARSER = new com.explorestack.a.c() {
        @Override
        public final Object a(
                com.explorestack.a.h input,
                com.explorestack.a.q extensionRegistry)
                throws com.explorestack.a.w {
            return new PrivacyConfig(input, extensionRegistry);
        }
    };

    public static aj<PrivacyConfig> parser() {
        return PARSER;
    }

    @Override
    public final aj<PrivacyConfig> i() {
        return PARSER;
    }

    @Override
    public final ae m() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ad n() {
        return DEFAULT_INSTANCE;
    }

}
