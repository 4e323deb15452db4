/*
 * Holds a network configuration message and converts it to and from the tagged wire format. The
 * message has an endpoint string (field 1), four boolean flags (enabled, sandbox, test mode and
 * cache enabled, as fields 2, 3, 4 and 6) and a repeated list of host strings (field 5). PARSER
 * runs the private parsing constructor, which fills fields by tag and sets unrecognised tags
 * aside; a(output) and g_() write and size, in field-number order, only the values that need
 * writing. The nested Builder holds mutable copies of the fields, buildPartial moves them into a
 * new message, and mergeFrom overlays only the non-default values of another message.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.ad;
import com.explorestack.a.ae;
import com.explorestack.a.aj;
import com.explorestack.a.at;

import java.io.IOException;

public final class NetworkConfig extends
        com.explorestack.a.t implements
        NetworkConfigOrBuilder {
    private NetworkConfig(com.explorestack.a.t.a_2<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so every field
     * starts from its default: an empty endpoint, false flags, and hosts_ pointing at the shared
     * z.b list, which the parser replaces before its first add.
     */
    private NetworkConfig() {
        endpoint_ = "";
        hosts_ = com.explorestack.a.z.b;
    }

    @Override
    public final com.explorestack.a.at a() {
        return this.u_2;
    }

    /**
     * Reads tags until tag 0 arrives or the unknown-field handler returns false, storing each
     * recognised field as it goes; the fields read so far survive a failure because the exception
     * carries this partly filled object.
     */
    private NetworkConfig(
            com.explorestack.a.h input,
            com.explorestack.a.q extensionRegistry)
            throws com.explorestack.a.w {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records that hosts_ now points to a list created by this constructor, so the
        // shared starting list is never added to and only the new list is converted in the finally
        // block.
        int mutable_bitField0_ = 0;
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
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the endpoint string; if the
                    // field repeats, the last occurrence wins.
                    case 10: {
                        java.lang.String s = input.k();

                        endpoint_ = s;
                        break;
                    }
                    // Tags 16, 24, 32 and 48 are fields 2, 3, 4 and 6 with wire type 0, each read
                    // into its boolean through input.i().
                    case 16: {

                        enabled_ = input.i();
                        break;
                    }
                    case 24: {

                        sandbox_ = input.i();
                        break;
                    }
                    case 32: {

                        testMode_ = input.i();
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2 (5 << 3 | 2); each occurrence appends one
                    // host, so three occurrences give a three-element list in stream order.
                    case 42: {
                        java.lang.String s = input.k();
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            hosts_ = new com.explorestack.a.z();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        hosts_.add(s);
                        break;
                    }
                    case 48: {

                        cacheEnabled_ = input.i();
                        break;
                    }
                    // Any other tag is passed to a(...) together with the unknown-field collector;
                    // a false result ends the loop in the same way as tag 0.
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
            // Attaching the partly filled message lets Builder.mergeFrom merge the fields read
            // before the failure.
            e.a = this;
            throw e;
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped so callers catch a single exception type, which
            // carries the partial message as well.
            com.explorestack.a.w wrapped = new com.explorestack.a.w(e);
            wrapped.a = this;
            throw wrapped;
        } finally {
            // Runs on success and on failure alike, so even a partial message gets its hosts list
            // converted, its unknown fields stored and P() called.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                hosts_ = hosts_.e();
            }
            this.u_2 = unknownFields.a();
            P();
        }
    }

    /**
     * Field accessors come from the AdsProto table, keyed by this class and its Builder.
     */
    @Override
    public final com.explorestack.a.t.f
    f_() {
        return AdsProto.networkConfigFieldAccessorTable
                .a(
                        NetworkConfig.class, Builder.class);
    }

    /**
     * Holds either a String or a g. Each getter converts the value to the form it needs and stores
     * that form back, so repeated calls convert only once; volatile makes the swapped-in value
     * visible to other threads.
     */
    private volatile Object endpoint_;

    public final String getEndpoint() {
        Object ref = endpoint_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            endpoint_ = s;
            return s;
        }
    }

    /**
     * Used by a(output) and g_() to decide whether field 1 is written and counted, so both methods
     * agree on the endpoint.
     */
    private com.explorestack.a.g getEndpointBytes() {
        Object ref = endpoint_;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a(
                            (String) ref);
            endpoint_ = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    boolean enabled_;

    boolean sandbox_;

    boolean testMode_;

    /**
     * After construction the message never adds to this list, which may be the same object a
     * Builder holds after buildPartial or mergeFrom.
     */
    private com.explorestack.a.aa hosts_;

    boolean cacheEnabled_;

    /**
     * -1 means not yet checked. c() has no field checks, so its first call stores 1 and every call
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

    /**
     * Every host is written as a separate field-5 entry in list order, and a false flag is
     * skipped; the stored unknown fields are written after all known fields.
     */
    @Override
    public final void a(com.explorestack.a.i output)
            throws java.io.IOException {
        if (!getEndpointBytes().c()) {
            com.explorestack.a.t.a(output, 1, endpoint_);
        }
        if (enabled_) {
            output.a(2, enabled_);
        }
        if (sandbox_) {
            output.a(3, sandbox_);
        }
        if (testMode_) {
            output.a(4, testMode_);
        }
        for (int i = 0; i < hosts_.size(); i++) {
            com.explorestack.a.t.a(output, 5, hosts_.a(i));
        }
        if (cacheEnabled_) {
            output.a(6, cacheEnabled_);
        }
        u_2.a(output);
    }

    @Override
    public final int g_() {
        // r_2 caches the result, with -1 meaning not yet computed. The first call sums exactly
        // what a(output) writes, and later calls return the stored value.
        int size = r_2;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getEndpointBytes().c()) {
            size += com.explorestack.a.t.a(1, endpoint_);
        }
        if (enabled_) {
            size += com.explorestack.a.i
                    .b(2, enabled_);
        }
        if (sandbox_) {
            size += com.explorestack.a.i
                    .b(3, sandbox_);
        }
        if (testMode_) {
            size += com.explorestack.a.i
                    .b(4, testMode_);
        }
        {
            // Each host costs its encoded length from a(...) plus one tag byte, because tag 42 is
            // below 128 and fits in one varint byte; if a(...) gives 6 and 9 for two hosts, this
            // block adds 15 + 2 = 17.
            int dataSize = 0;
            for (int i = 0; i < hosts_.size(); i++) {
                dataSize += a(hosts_.a(i));
            }
            size += dataSize;
            size += 1 * hosts_.size();
        }
        if (cacheEnabled_) {
            size += com.explorestack.a.i
                    .b(6, cacheEnabled_);
        }
        size += u_2.g_();
        r_2 = size;
        return size;
    }

    /**
     * Compares every field and the unknown fields. An argument that is not a NetworkConfig is
     * handed to super.equals instead of being rejected here.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetworkConfig)) {
            return super.equals(obj);
        }
        NetworkConfig other = (NetworkConfig) obj;

        if (!getEndpoint()
                .equals(other.getEndpoint())) return false;
        if (enabled_
                != other.enabled_) return false;
        if (sandbox_
                != other.sandbox_) return false;
        if (testMode_
                != other.testMode_) return false;
        if (!hosts_
                .equals(other.hosts_)) return false;
        if (cacheEnabled_
                != other.cacheEnabled_) return false;
        if (!u_2.equals(other.u_2)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // s_2 caches the hash, with 0 meaning not yet computed, so a hash that happens to be 0 is
        // recomputed on every call.
        if (s_2 != 0) {
            return s_2;
        }
        int hash = 41;
        hash = (19 * hash) + AdsProto.networkConfigDescriptor.hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getEndpoint().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + com.explorestack.a.v.a(
                enabled_);
        hash = (37 * hash) + 3;
        hash = (53 * hash) + com.explorestack.a.v.a(
                sandbox_);
        hash = (37 * hash) + 4;
        hash = (53 * hash) + com.explorestack.a.v.a(
                testMode_);
        // Hosts are mixed in only when the list is non-empty, so an empty list adds neither its
        // field number nor a value.
        if (hosts_.size() > 0) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + hosts_.hashCode();
        }
        hash = (37 * hash) + 6;
        hash = (53 * hash) + com.explorestack.a.v.a(
                cacheEnabled_);
        hash = (29 * hash) + u_2.hashCode();
        s_2 = hash;
        return hash;
    }

    @Override
    public final ad.a_2 k() {
        // toBuilder on the default instance returns a plain new Builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(NetworkConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Copying from the default instance is skipped because mergeFrom would return at once anyway.
     */
    public final Builder toBuilder() {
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
     * Mutable counterpart of the message. Each setter and merge calls s() after changing a field,
     * and buildPartial transfers the current values to a new message.
     */
    public static final class Builder extends
            com.explorestack.a.t.a_2 implements
            NetworkConfigOrBuilder {
        @Override
        public final com.explorestack.a.t.f
        h_() {
            return AdsProto.networkConfigFieldAccessorTable
                    .a(
                            NetworkConfig.class, NetworkConfig.Builder.class);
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
            return AdsProto.networkConfigDescriptor;
        }

        @Override
        public final ae m() {
            return NetworkConfig.getDefaultInstance();
        }

        @Override
        public final ad n() {
            return NetworkConfig.getDefaultInstance();
        }

        /**
         * The c() check on the result never fails, because NetworkConfig.c() always returns true,
         * so this yields the same message as buildPartial.
         */
        private NetworkConfig build() {
            NetworkConfig result = buildPartial();
            if (!result.c()) {
                throw c(result);
            }
            return result;
        }

        /**
         * When bit 0 is set, the builder's own list is converted with e() and the bit is cleared.
         * The message and builder then share one list, and any later host change in the builder
         * copies it first through ensureHostsIsMutable.
         */
        public final NetworkConfig buildPartial() {
            NetworkConfig result = new NetworkConfig(this);
            result.endpoint_ = endpoint_;
            result.enabled_ = enabled_;
            result.sandbox_ = sandbox_;
            result.testMode_ = testMode_;
            if (((bitField0_ & 0x00000001) != 0)) {
                hosts_ = hosts_.e();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.hosts_ = hosts_;
            result.cacheEnabled_ = cacheEnabled_;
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

        // bit 0: hosts_ holds a private mutable copy
        private int bitField0_;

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
         * The public overloads route into the private typed helpers, so setters and merges return
         * this Builder.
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
         * A NetworkConfig goes to the field-by-field merge below; any other message type is
         * handled by the superclass merge.
         */
        private Builder mergeFrom(com.explorestack.a.ad other) {
            if (other instanceof NetworkConfig) {
                return mergeFrom((NetworkConfig)other);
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

        public final Builder mergeFrom(NetworkConfig other) {
            // Merging the default instance changes nothing, so it returns before s() is called.
            if (other == NetworkConfig.getDefaultInstance()) return this;
            // Only non-default values are copied, so merging never resets a true flag to false or
            // a set endpoint to empty.
            if (!other.getEndpoint().isEmpty()) {
                endpoint_ = other.endpoint_;
                s();
            }
            if (other.enabled_) {
                setEnabled(other.enabled_);
            }
            if (other.sandbox_) {
                setSandbox(other.sandbox_);
            }
            if (other.testMode_) {
                setTestMode(other.testMode_);
            }
            // Hosts are appended, not replaced: a builder holding [a] merged with [b, c] ends up
            // with [a, b, c].
            if (!other.hosts_.isEmpty()) {
                if (hosts_.isEmpty()) {
                    // An empty builder adopts the other message's list object directly and clears
                    // bit 0, so its next change makes a copy instead of altering that message.
                    hosts_ = other.hosts_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureHostsIsMutable();
                    hosts_.addAll(other.hosts_);
                }
                s();
            }
            if (other.cacheEnabled_) {
                setCacheEnabled(other.cacheEnabled_);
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
            // Merges whatever PARSER produced, including the partial message from a failed parse.
            NetworkConfig parsedMessage = null;
            try {
                parsedMessage = PARSER.a(input, extensionRegistry);
            } catch (com.explorestack.a.w e) {
                // The parsing constructor stored the partial message on e.a, so the finally block
                // merges the fields read before the error while e.a() is thrown.
                parsedMessage = (NetworkConfig) e.a;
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

        private Object endpoint_ = "";

        private boolean enabled_;

        private Builder setEnabled(boolean value) {

            enabled_ = value;
            s();
            return this;
        }

        private boolean sandbox_;

        private Builder setSandbox(boolean value) {

            sandbox_ = value;
            s();
            return this;
        }

        private boolean testMode_;

        private Builder setTestMode(boolean value) {

            testMode_ = value;
            s();
            return this;
        }

        /**
         * Starts on the shared z.b list with bit 0 clear, so it is copied before its first change.
         */
        private com.explorestack.a.aa hosts_ = com.explorestack.a.z.b;

        /**
         * Replaces the list with a new z built from the current contents and sets bit 0, at most
         * once until buildPartial clears the bit again.
         */
        private void ensureHostsIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                hosts_ = new com.explorestack.a.z(hosts_);
                bitField0_ |= 0x00000001;
            }
        }

        private boolean cacheEnabled_;

        @Deprecated
        private Builder setCacheEnabled(boolean value) {

            cacheEnabled_ = value;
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
    private static final NetworkConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new NetworkConfig();
    }

    public static NetworkConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse runs the parsing constructor and so produces a new message.
     */
    private static final aj<NetworkConfig>
            PARSER = new com.explorestack.a.c() {
        @Override
        public final Object a(
                com.explorestack.a.h input,
                com.explorestack.a.q extensionRegistry)
                throws com.explorestack.a.w {
            return new NetworkConfig(input, extensionRegistry);
        }
    };

    public static aj<NetworkConfig> parser() {
        return PARSER;
    }

    @Override
    public final aj<NetworkConfig> i() {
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
