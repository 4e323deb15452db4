/*
 * Holds an immutable settings record of eleven fields: a flag, three strings, two ints, four longs
 * and one nested CacheEntry. Instances come from bytes through PARSER, which calls the private
 * stream constructor, or from Builder, whose buildPartial copies each of its fields across.
 * Writing skips every field still at its default, and g_() applies the same tests so the size it
 * reports matches the bytes a(i) writes; both the size and hashCode are cached once computed.
 * String fields hold either a String or a g and are converted lazily, with the converted form
 * stored back. The shared DEFAULT_INSTANCE seeds newBuilder and is skipped outright when merged.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.ad;
import com.explorestack.a.ae;
import com.explorestack.a.aj;
import com.explorestack.a.an;
import com.explorestack.a.at;
import com.explorestack.a.c;
import com.explorestack.a.g;
import com.explorestack.a.h;
import com.explorestack.a.i;
import com.explorestack.a.k;
import com.explorestack.a.q;
import com.explorestack.a.t;
import com.explorestack.a.v;
import com.explorestack.a.w;

import java.io.IOException;

public final class CacheSettings extends t
    implements CacheSettingsOrBuilder {

    /**
     * Field 1; false counts as unset, so it is written only when true.
     */
    boolean enabled;
    /**
     * Holds a String or a g, whichever form was last needed; volatile so a form swapped in by one
     * thread's getter is seen by others.
     */
    private volatile Object name;
    private volatile Object key;
    long lastUsed;
    private volatile Object type;
    long created;
    int count;
    /**
     * Null means field 8 is absent; getConfig then returns CacheEntry's default, and hasConfig
     * tells the two cases apart.
     */
    private com.appodeal.ads.cache.CacheEntry config;
    long sizeLimit;
    long expiry;
    int priority;
    /**
     * -1 means not yet checked, 1 true, 0 false; c() only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Leaves every field at its Java default, including null strings; buildPartial assigns all of
     * them right after.
     */
    private CacheSettings(t.a_2<?> builder) {
        super(builder);
    }

    /**
     * The string fields start at "" so getters and the emptiness tests in a(i) and g_() never meet
     * null; used by DEFAULT_INSTANCE and the stream constructor.
     */
    private CacheSettings() {
        name = "";
        key = "";
        type = "";
    }

    /**
     * Returns u_2, which the stream constructor fills with every tag no case matched.
     */
    @Override
    public final at a() {
        return u_2;
    }

    private CacheSettings(h input, q extensionRegistry)
        throws w {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        at.a_2 unknownFields = at.a();
        boolean done = false;
        try {
            int tag;
            // Reads fields by wire tag; tag 0 marks the end of the input.
            while (!done) {
                tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Each tag is the field number times eight plus a wire type, so 8 is field 1
                    // with type 0 and 66 is field 8 with type 2, matching the numbers the writer
                    // uses.
                    case 8: {
                        enabled = input.i();
                        break;
                    }
                    case 18: {
                        // The value from input.k() is stored as returned; getName decodes it on
                        // its first call.
                        name = input.k();
                        break;
                    }
                    case 26: {
                        key = input.k();
                        break;
                    }
                    case 32: {
                        lastUsed = input.e();
                        break;
                    }
                    case 42: {
                        type = input.k();
                        break;
                    }
                    case 48: {
                        created = input.e();
                        break;
                    }
                    case 56: {
                        count = input.f();
                        break;
                    }
                    case 66: {
                        // If field 8 occurs more than once, the earlier config is turned into a
                        // builder and the new one merged over it instead of simply replacing it.
                        CacheEntry.Builder subBuilder = null;
                        if (config != null) {
                            subBuilder = config.toBuilder();
                        }
                        config = input.a(CacheEntry.parser(),
                            extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(config);
                            config = subBuilder.buildUnchecked();
                        }
                        break;
                    }
                    case 72: {
                        sizeLimit = input.e();
                        break;
                    }
                    case 80: {
                        expiry = input.e();
                        break;
                    }
                    case 88: {
                        priority = input.f();
                        break;
                    }
                    // Unmatched tags go into unknownFields; when a(...) returns false, parsing
                    // stops just as it does on tag 0.
                    default: {
                        if (!a(input, unknownFields,
                            extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (w e) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge what was
            // read before the failure.
            e.a = this;
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped in a w carrying the same partial message, so callers
            // handle a single exception type.
            w wExc = new w(
                e);
            wExc.a = this;
            throw wExc;
        } finally {
            // Runs on success and failure alike, so the unknown fields gathered so far are always
            // stored before P() is called.
            u_2 = unknownFields.a();
            P();
        }
    }

    @Override
    public final t.f f_() {
        return AdsProto.cacheSettingsFieldAccessorTable.a(
            CacheSettings.class, Builder.class);
    }

    /**
     * A g value is decoded with d() and the String written back, so later calls return at once; a
     * String value is returned untouched.
     */
    public final String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            g bs =
                (g) ref;
            String s = bs.d();
            name = s;
            return s;
        }
    }

    /**
     * The reverse of getName: a String is encoded with g.a and cached as g, which the writer and
     * sizer then test with c().
     */
    private g getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            g b =
                g.a((String) ref);
            name = b;
            return b;
        } else {
            return (g) ref;
        }
    }

    /**
     * Same lazy decode-and-cache as getName, applied to key.
     */
    public final String getKey() {
        Object ref = key;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            g bs =
                (g) ref;
            String s = bs.d();
            key = s;
            return s;
        }
    }

    private g getKeyBytes() {
        Object ref = key;
        if (ref instanceof String) {
            g b =
                g.a((String) ref);
            key = b;
            return b;
        } else {
            return (g) ref;
        }
    }

    /**
     * Same lazy decode-and-cache as getName, applied to type.
     */
    public final String getType() {
        Object ref = type;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            g bs =
                (g) ref;
            String s = bs.d();
            type = s;
            return s;
        }
    }

    private g getTypeBytes() {
        Object ref = type;
        if (ref instanceof String) {
            g b =
                g.a((String) ref);
            type = b;
            return b;
        } else {
            return (g) ref;
        }
    }

    public final boolean hasConfig() {
        return config != null;
    }

    /**
     * Never returns null; callers that must tell absent from default should use hasConfig.
     */
    public final CacheEntry getConfig() {
        return config == null ? CacheEntry.getDefaultInstance() : config;
    }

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
    public final void a(i output)
        throws IOException {
        if (enabled) {
            output.a(1, enabled);
        }
        // Testing the g form converts a String name to bytes and caches that form in the field.
        if (!getNameBytes().c()) {
            a(output, 2, name);
        }
        if (!getKeyBytes().c()) {
            a(output, 3, key);
        }
        if (lastUsed != 0L) {
            output.a(4, lastUsed);
        }
        if (!getTypeBytes().c()) {
            a(output, 5, type);
        }
        if (created != 0L) {
            output.a(6, created);
        }
        if (count != 0) {
            output.b(7, count);
        }
        // Presence, not content, decides: a config set to the default instance is still written.
        if (config != null) {
            output.a(8, getConfig());
        }
        if (sizeLimit != 0L) {
            output.a(9, sizeLimit);
        }
        if (expiry != 0L) {
            output.a(10, expiry);
        }
        if (priority != 0) {
            output.b(11, priority);
        }
        u_2.a(output);
    }

    @Override
    public final int g_() {
        int size = r_2;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (enabled) {
            size += i
                .b(1, enabled);
        }
        if (!getNameBytes().c()) {
            size += a(2, name);
        }
        if (!getKeyBytes().c()) {
            size += a(3, key);
        }
        if (lastUsed != 0L) {
            size += i
                .c(4, lastUsed);
        }
        if (!getTypeBytes().c()) {
            size += a(5, type);
        }
        if (created != 0L) {
            size += i
                .c(6, created);
        }
        if (count != 0) {
            size += i
                .d(7, count);
        }
        if (config != null) {
            size += i
                .c(8, getConfig());
        }
        if (sizeLimit != 0L) {
            size += i
                .c(9, sizeLimit);
        }
        if (expiry != 0L) {
            size += i
                .c(10, expiry);
        }
        if (priority != 0) {
            size += i
                .d(11, priority);
        }
        size += u_2.g_();
        r_2 = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheSettings)) {
            return super.equals(obj);
        }
        CacheSettings other =
            (CacheSettings) obj;

        if (enabled
            != other.enabled) {
            return false;
        }
        if (!getName().equals(other.getName())) {
            return false;
        }
        if (!getKey().equals(other.getKey())) {
            return false;
        }
        if (lastUsed
            != other.lastUsed) {
            return false;
        }
        if (!getType().equals(other.getType())) {
            return false;
        }
        if (created
            != other.created) {
            return false;
        }
        if (count
            != other.count) {
            return false;
        }
        // An absent config and one set to the default instance differ here, even though getConfig
        // returns equal values for both.
        if (hasConfig() != other.hasConfig()) {
            return false;
        }
        if (hasConfig()) {
            if (!getConfig()
                .equals(other.getConfig())) {
                return false;
            }
        }
        if (sizeLimit
            != other.sizeLimit) {
            return false;
        }
        if (expiry
            != other.expiry) {
            return false;
        }
        if (priority
            != other.priority) {
            return false;
        }
        if (!u_2.equals(other.u_2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (s_2 != 0) {
            return s_2;
        }
        int hash = 779;
        hash = hash + com.appodeal.ads.cache.AdsProto.cacheSettingsDescriptor.hashCode();
        // Each field mixes in as 53 * (37 * hash + fieldNumber) + valueHash; for count = 3 at
        // field 7 that is 53 * (37 * hash + 7) + 3.
        hash = (53 * ((37 * hash) + 1)) + v.a(
            enabled);
        hash = (53 * ((37 * hash) + 2)) + getName().hashCode();
        hash = (53 * ((37 * hash) + 3)) + getKey().hashCode();
        hash = (53 * ((37 * hash) + 4)) + v.a(
            lastUsed);
        hash = (53 * ((37 * hash) + 5)) + getType().hashCode();
        hash = (53 * ((37 * hash) + 6)) + v.a(
            created);
        hash = (53 * ((37 * hash) + 7)) + count;
        // Config adds to the hash only when present, just as equals compares it only then.
        if (hasConfig()) {
            hash = (53 * ((37 * hash) + 8)) + getConfig()
                .hashCode();
        }
        hash = (53 * ((37 * hash) + 9)) + v.a(
            sizeLimit);
        hash = (53 * ((37 * hash) + 10)) + v.a(
            expiry);
        hash = (53 * ((37 * hash) + 11)) + priority;
        hash = (29 * hash) + u_2.hashCode();
        s_2 = hash;
        return hash;
    }

    /**
     * Starting from DEFAULT_INSTANCE hits the toBuilder shortcut and yields an empty builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Only the prototype's non-default fields are copied, through Builder.mergeFrom.
     */
    public static Builder newBuilder(CacheSettings prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public final Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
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

    /**
     * Creates a builder tied to the given parent, not a copy of this message.
     */
    @Override
    public final ad.a_2 a(t.b_2 parent) {
        return new Builder(parent);
    }

    @Override
    public final ad.a_2 k() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends t.a_2
        implements CacheSettingsOrBuilder {

        private boolean enabled;
        private Object name = "";
        private Object key = "";
        private long lastUsed;
        private Object type = "";
        private long created;
        private int count;
        private com.appodeal.ads.cache.CacheEntry config;
        private an<
            CacheEntry,
            CacheEntry.Builder,
            CacheEntryOrBuilder> configBuilder;
        private long sizeLimit;
        private long expiry;
        private int priority;

        private Builder() {
        }

        private Builder(t.b_2 parent) {
            super(parent);
        }

        @Override
        public final k.a_2 d() {
            return AdsProto.cacheSettingsDescriptor;
        }

        @Override
        public final t.f h_() {
            return AdsProto.cacheSettingsFieldAccessorTable.a(
                CacheSettings.class,
                Builder.class);
        }

        @Override
        public final boolean c() {
            return true;
        }

        @Override
        public final ae m() {
            return CacheSettings.getDefaultInstance();
        }

        @Override
        public final ad n() {
            return CacheSettings.getDefaultInstance();
        }

        /**
         * Throws whatever c(result) returns if the built message fails its check, which with the
         * c() above never happens.
         */
        public final CacheSettings build() {
            CacheSettings result = buildPartial();
            if (!result.c()) {
                throw c(result);
            }
            return result;
        }

        /**
         * Copies each field without validation; string fields are shared in whatever form, String
         * or g, they hold. q() runs after all fields are copied.
         */
        public final CacheSettings buildPartial() {
            CacheSettings result = new CacheSettings(this);
            result.enabled = enabled;
            result.name = name;
            result.key = key;
            result.lastUsed = lastUsed;
            result.type = type;
            result.created = created;
            result.count = count;
            if (configBuilder == null) {
                result.config = config;
            } else {
                result.config = configBuilder.c();
            }
            result.sizeLimit = sizeLimit;
            result.expiry = expiry;
            result.priority = priority;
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

        @Override
        public final t.a_2 g() {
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

        private Builder setField(k.f field, Object value) {
            return (Builder) super.a(field, value);
        }

        private Builder addRepeatedField(k.f field, Object value) {
            return (Builder) super.b(field, value);
        }

        /**
         * These overrides route calls by field descriptor to the superclass and cast the result
         * back to Builder.
         */
        @Override
        public final t.a_2 a(k.f field, Object value) {
            return setField(field, value);
        }

        @Override
        public final t.a_2 b(k.f field, Object value) {
            return addRepeatedField(field, value);
        }

        @Override
        public final ad.a_2 c(k.f field, Object value) {
            return setField(field, value);
        }

        @Override
        public final ad.a_2 d(k.f field, Object value) {
            return addRepeatedField(field, value);
        }

        private Builder mergeFrom(ad other) {
            // A CacheSettings takes the typed path below; any other message goes to the
            // superclass's general merge.
            if (other instanceof CacheSettings) {
                return mergeFrom((CacheSettings) other);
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

        public final Builder mergeFrom(CacheSettings other) {
            // Merging the default instance is a no-op. Otherwise fields equal to their defaults
            // are skipped, so a merge cannot clear a field: if other.count is 0, a builder count
            // of 5 stays 5.
            if (other == CacheSettings.getDefaultInstance()) {
                return this;
            }
            if (other.enabled != false) {
                setEnabled(other.enabled);
            }
            // Calling getName decodes and caches the String in other, so the copy below takes that
            // String form.
            if (!other.getName().isEmpty()) {
                name = other.name;
                s();
            }
            if (!other.getKey().isEmpty()) {
                key = other.key;
                s();
            }
            if (other.lastUsed != 0L) {
                setLastUsed(other.lastUsed);
            }
            if (!other.getType().isEmpty()) {
                type = other.type;
                s();
            }
            if (other.created != 0L) {
                setCreated(other.created);
            }
            if (other.count != 0) {
                setCount(other.count);
            }
            // The nested config is merged through mergeConfig, not replaced.
            if (other.hasConfig()) {
                mergeConfig(other.getConfig());
            }
            if (other.sizeLimit != 0L) {
                setSizeLimit(other.sizeLimit);
            }
            if (other.expiry != 0L) {
                setExpiry(other.expiry);
            }
            if (other.priority != 0) {
                setPriority(other.priority);
            }
            this.mergeUnknownFields(other.u_2);
            s();
            return this;
        }

        private Builder mergeFrom(
            h input,
            q extensionRegistry) throws IOException {
            CacheSettings parsedMessage = null;
            // Parses one whole message first and then merges it; on failure the partial message
            // attached to the exception is still merged in the finally block before e.a() is
            // thrown, so the builder keeps what was read.
            try {
                parsedMessage = PARSER.a(input, extensionRegistry);
            } catch (w e) {
                parsedMessage = (CacheSettings) e.a;
                throw e.a();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final com.explorestack.a.a_2.a_3 a(h input, q extensionRegistry) throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public final ae.a_2 b(h input, q extensionRegistry) throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public final com.explorestack.a.b_2.a_2 c(h input, q extensionRegistry) throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        /**
         * Each setter stores its value and calls s(); the String setters reject null, while
         * primitive setters accept any value, including 0, which the writer then skips.
         */
        public final Builder setEnabled(boolean value) {

            enabled = value;
            s();
            return this;
        }

        public final Builder setName(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            name = value;
            s();
            return this;
        }

        public final Builder setKey(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            key = value;
            s();
            return this;
        }

        public final Builder setLastUsed(long value) {

            lastUsed = value;
            s();
            return this;
        }

        public final Builder setType(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            type = value;
            s();
            return this;
        }

        public final Builder setCreated(long value) {

            created = value;
            s();
            return this;
        }

        public final Builder setCount(int value) {

            count = value;
            s();
            return this;
        }

        public final Builder setConfig(com.appodeal.ads.cache.CacheEntry value) {
            // Null is rejected only on the direct path; once configBuilder exists, the value is
            // passed to configBuilder.a unchecked.
            if (configBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                config = value;
                s();
            } else {
                configBuilder.a(value);
            }
            return this;
        }

        private Builder mergeConfig(
            com.appodeal.ads.cache.CacheEntry value) {
            if (configBuilder == null) {
                // An existing config is merged with value through a CacheEntry builder; an absent
                // one takes value as is.
                if (config != null) {
                    config =
                        CacheEntry.newBuilder(config).mergeFrom(value).buildUnchecked();
                } else {
                    config = value;
                }
                s();
            } else {
                configBuilder.b(value);
            }

            return this;
        }

        public final Builder setSizeLimit(long value) {

            sizeLimit = value;
            s();
            return this;
        }

        public final Builder setExpiry(long value) {

            expiry = value;
            s();
            return this;
        }

        public final Builder setPriority(int value) {

            priority = value;
            s();
            return this;
        }

        /**
         * Replaces the unknown fields, whereas mergeUnknownFields below combines them with what is
         * already there.
         */
        private Builder setUnknownFields(
            final at unknownFields) {
            return (Builder) super.b(unknownFields);
        }

        private Builder mergeUnknownFields(
            final at unknownFields) {
            return (Builder) super.a(unknownFields);
        }

        @Override
        public final t.a_2 a(at unknownFields) {
            return mergeUnknownFields(unknownFields);
        }

        @Override
        public final t.a_2 b(at unknownFields) {
            return setUnknownFields(unknownFields);
        }

        @Override
        public final com.explorestack.a.a_2.a_3 c(at unknownFields) {
            return mergeUnknownFields(unknownFields);
        }

        @Override
        public final ad.a_2 d(at unknownFields) {
            return setUnknownFields(unknownFields);
        }
    }

    public static CacheSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * All-default instance built once in the static block below; equality with it short-circuits
     * mergeFrom and toBuilder.
     */
    private static final CacheSettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CacheSettings();
    }

    public static aj<CacheSettings> parser() {
        return PARSER;
    }

    @Override
    public final aj<CacheSettings> i() {
        return PARSER;
    }

    /**
     * Each call builds a new message through the stream constructor, so any failure arrives as a w
     * carrying the partly parsed message.
     */
    private static final aj<CacheSettings> PARSER = new c() {
        @Override
        public final Object a(
            h input, q extensionRegistry) throws w {
            return new CacheSettings(input, extensionRegistry);
        }
    };

    @Override
    public final ae m() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ad n() {
        return DEFAULT_INSTANCE;
    }
}
