/*
 * Holds seventeen ints, numbered 1 to 17, in a message that is parsed from and written to a tagged
 * byte stream, with a nested Builder for making and changing entries. Parsing goes through PARSER
 * into the private parsing constructor, which assigns each known tag to its int and keeps every
 * other tag in u_2. Writing goes through a(output), sized by g_(), and both skip ints equal to
 * zero, so zero stands for an unset field. Builder setters and mergeFrom fill the Builder's own
 * ints, and buildUnchecked copies them into a new CacheEntry; newBuilder starts from
 * DEFAULT_INSTANCE, whose ints are all zero.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.ad;
import com.explorestack.a.ae;
import com.explorestack.a.aj;
import com.explorestack.a.at;

import java.io.IOException;

public final class CacheEntry extends com.explorestack.a.t
        implements CacheEntryOrBuilder {
    /**
     * -1 means c() has not run yet; the first call stores 1, and every later call returns at the
     * first check.
     */
    private byte memoizedIsInitialized = -1;

    // Use CacheEntry.newBuilder() to construct.
    private CacheEntry(com.explorestack.a.t.a_2<?> builder) {
        // Used only by buildUnchecked, which assigns the seventeen ints after this returns.
        super(builder);
    }
    /**
     * Leaves every int at zero; used for DEFAULT_INSTANCE and as the first step of the parsing
     * constructor.
     */
    private CacheEntry() {
    }

    @Override
    public final at a() {
        // For a parsed entry, u_2 holds the tags that the parsing constructor did not assign to an
        // int field.
        return this.u_2;
    }
    /**
     * Reads tags until it meets 0 or the inherited a(...) returns false for an unrecognized tag; a
     * known tag seen twice overwrites the earlier value, so the last one wins.
     */
    private CacheEntry(com.explorestack.a.h input, com.explorestack.a.q extensionRegistry)
            throws com.explorestack.a.w {
        this();
        // A null registry fails here, before any tag is read, so no partial entry is attached to
        // the exception.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        at.a_2 unknownFields =
                at.a();

        // Each field is a varint; the tag is the field number shifted left by three.
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // The default label comes before the cases, but a Java switch matches case
                    // labels in any order, so only tags other than 0 and the seventeen listed
                    // below land here. Tag 10, for instance, carries field number 1 but is not 8,
                    // so it is treated as unrecognized.
                    default: {
                        // A false result here ends the loop just as tag 0 does.
                        if (!a(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1; each case below stores the result of input.f() in its own
                    // int and leaves the other sixteen untouched.
                    case 8: {

                        int1 = input.f();
                        break;
                    }
                    case 16: {

                        int2 = input.f();
                        break;
                    }
                    case 24: {

                        int3 = input.f();
                        break;
                    }
                    case 32: {

                        int4 = input.f();
                        break;
                    }
                    case 40: {

                        int5 = input.f();
                        break;
                    }
                    case 48: {

                        int6 = input.f();
                        break;
                    }
                    case 56: {

                        int7 = input.f();
                        break;
                    }
                    case 64: {

                        int8 = input.f();
                        break;
                    }
                    case 72: {

                        int9 = input.f();
                        break;
                    }
                    case 80: {

                        int10 = input.f();
                        break;
                    }
                    case 88: {

                        int11 = input.f();
                        break;
                    }
                    case 96: {

                        int12 = input.f();
                        break;
                    }
                    case 104: {

                        int13 = input.f();
                        break;
                    }
                    case 112: {

                        int14 = input.f();
                        break;
                    }
                    case 120: {

                        int15 = input.f();
                        break;
                    }
                    case 128: {

                        int16 = input.f();
                        break;
                    }
                    // The highest known tag: field 17 gives 17 << 3 = 136.
                    case 136: {

                        int17 = input.f();
                        break;
                    }
                }
            }
        } catch (com.explorestack.a.w e) {
            // The entry built so far is attached to the exception before it is rethrown, which
            // lets Builder.mergeFrom(input, registry) merge the partial result.
            e.a = this;
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped in the same exception type and carry the partial
            // entry too, so callers deal with one kind of parse error.
            com.explorestack.a.w exception = new com.explorestack.a.w(e);
            exception.a = this;
            throw exception;
        } finally {
            // Runs on success and on failure alike, so even a partial entry attached to an
            // exception has u_2 filled from the tags gathered so far before P() is called.
            this.u_2 = unknownFields.a();
            P();
        }
    }

    @Override
    public final com.explorestack.a.t.f f_() {
        // Builder.h_() asks AdsProto for the same table with the same pair of classes.
        return AdsProto.cacheEntryFieldAccessorTable
                .a(CacheEntry.class, Builder.class);
    }

    /**
     * Each field number here equals its parsed tag shifted right by three and is the number passed
     * to output.b and com.explorestack.a.i.d; within this class the constants themselves appear
     * only in hashCode.
     */
    public static final int INT1_FIELD_NUMBER = 1;
    /**
     * Zero doubles as unset: a(output), g_() and Builder.mergeFrom all skip a zero int, though
     * equals and hashCode still include it.
     */
    int int1;

    public static final int INT2_FIELD_NUMBER = 2;
    int int2;

    public static final int INT3_FIELD_NUMBER = 3;
    int int3;

    public static final int INT4_FIELD_NUMBER = 4;
    int int4;

    public static final int INT5_FIELD_NUMBER = 5;
    int int5;

    public static final int INT6_FIELD_NUMBER = 6;
    int int6;

    public static final int INT7_FIELD_NUMBER = 7;
    int int7;

    public static final int INT8_FIELD_NUMBER = 8;
    int int8;

    public static final int INT9_FIELD_NUMBER = 9;
    int int9;

    public static final int INT10_FIELD_NUMBER = 10;
    int int10;

    public static final int INT11_FIELD_NUMBER = 11;
    int int11;

    public static final int INT12_FIELD_NUMBER = 12;
    int int12;

    public static final int INT13_FIELD_NUMBER = 13;
    int int13;

    public static final int INT14_FIELD_NUMBER = 14;
    int int14;

    public static final int INT15_FIELD_NUMBER = 15;
    int int15;

    public static final int INT16_FIELD_NUMBER = 16;
    int int16;

    public static final int INT17_FIELD_NUMBER = 17;
    int int17;

    // There are no required fields, so the message is always initialized.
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
     * Writes the nonzero ints in ascending field order and then hands the same output to u_2.
     * Example: with int2 = 7 and every other int 0, output.b is called once, with 2 and 7, before
     * u_2.a(output).
     */
    @Override
    public final void a(com.explorestack.a.i output)
            throws IOException {
        if (int1 != 0) {
            output.b(1, int1);
        }
        if (int2 != 0) {
            output.b(2, int2);
        }
        if (int3 != 0) {
            output.b(3, int3);
        }
        if (int4 != 0) {
            output.b(4, int4);
        }
        if (int5 != 0) {
            output.b(5, int5);
        }
        if (int6 != 0) {
            output.b(6, int6);
        }
        if (int7 != 0) {
            output.b(7, int7);
        }
        if (int8 != 0) {
            output.b(8, int8);
        }
        if (int9 != 0) {
            output.b(9, int9);
        }
        if (int10 != 0) {
            output.b(10, int10);
        }
        if (int11 != 0) {
            output.b(11, int11);
        }
        if (int12 != 0) {
            output.b(12, int12);
        }
        if (int13 != 0) {
            output.b(13, int13);
        }
        if (int14 != 0) {
            output.b(14, int14);
        }
        if (int15 != 0) {
            output.b(15, int15);
        }
        if (int16 != 0) {
            output.b(16, int16);
        }
        if (int17 != 0) {
            output.b(17, int17);
        }
        u_2.a(output);
    }

    @Override
    public final ae m() {
        // Returns the shared all-zero entry, the same object that n() and getDefaultInstance()
        // return.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int g_() {
        // r_2 holds the size from an earlier call; any value other than -1 is returned at once, so
        // the first computed size is reused on every later call.
        int size = r_2;
        if (size != -1) {
            return size;
        }

        // Counts only nonzero ints, matching what a(output) writes, then adds u_2.g_(). Example:
        // with only int1 set, the size is i.d(1, int1) plus u_2.g_().
        size = 0;
        if (int1 != 0) {
            size += com.explorestack.a.i
                    .d(1, int1);
        }
        if (int2 != 0) {
            size += com.explorestack.a.i
                    .d(2, int2);
        }
        if (int3 != 0) {
            size += com.explorestack.a.i
                    .d(3, int3);
        }
        if (int4 != 0) {
            size += com.explorestack.a.i
                    .d(4, int4);
        }
        if (int5 != 0) {
            size += com.explorestack.a.i
                    .d(5, int5);
        }
        if (int6 != 0) {
            size += com.explorestack.a.i
                    .d(6, int6);
        }
        if (int7 != 0) {
            size += com.explorestack.a.i
                    .d(7, int7);
        }
        if (int8 != 0) {
            size += com.explorestack.a.i
                    .d(8, int8);
        }
        if (int9 != 0) {
            size += com.explorestack.a.i
                    .d(9, int9);
        }
        if (int10 != 0) {
            size += com.explorestack.a.i
                    .d(10, int10);
        }
        if (int11 != 0) {
            size += com.explorestack.a.i
                    .d(11, int11);
        }
        if (int12 != 0) {
            size += com.explorestack.a.i
                    .d(12, int12);
        }
        if (int13 != 0) {
            size += com.explorestack.a.i
                    .d(13, int13);
        }
        if (int14 != 0) {
            size += com.explorestack.a.i
                    .d(14, int14);
        }
        if (int15 != 0) {
            size += com.explorestack.a.i
                    .d(15, int15);
        }
        if (int16 != 0) {
            size += com.explorestack.a.i
                    .d(16, int16);
        }
        if (int17 != 0) {
            size += com.explorestack.a.i
                    .d(17, int17);
        }
        size = size + u_2.g_();
        r_2 = size;
        return size;
    }

    /**
     * The same object is equal at once, and a non-CacheEntry is left to super.equals; otherwise
     * all seventeen ints and then u_2 must match.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return super.equals(obj);
        }
        CacheEntry other = (CacheEntry) obj;

        if (int1
                != other.int1) return false;
        if (int2
                != other.int2) return false;
        if (int3
                != other.int3) return false;
        if (int4
                != other.int4) return false;
        if (int5
                != other.int5) return false;
        if (int6
                != other.int6) return false;
        if (int7
                != other.int7) return false;
        if (int8
                != other.int8) return false;
        if (int9
                != other.int9) return false;
        if (int10
                != other.int10) return false;
        if (int11
                != other.int11) return false;
        if (int12
                != other.int12) return false;
        if (int13
                != other.int13) return false;
        if (int14
                != other.int14) return false;
        if (int15
                != other.int15) return false;
        if (int16
                != other.int16) return false;
        if (int17
                != other.int17) return false;
        if (!u_2.equals(other.u_2)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // s_2 caches the result, but 0 is read as not yet computed, so an entry whose hash works
        // out to exactly 0 is recomputed on every call.
        if (s_2 != 0) {
            return s_2;
        }
        // Mixes in the descriptor hash, then each field number followed by its value, then u_2.
        // Example step for field 1: hash becomes 37 * hash + 1 and then 53 times that plus int1,
        // with int arithmetic wrapping on overflow.
        int hash = 41;
        hash = (19 * hash) + AdsProto.cacheEntryDescriptor.hashCode();
        hash = (37 * hash) + INT1_FIELD_NUMBER;
        hash = (53 * hash) + int1;
        hash = (37 * hash) + INT2_FIELD_NUMBER;
        hash = (53 * hash) + int2;
        hash = (37 * hash) + INT3_FIELD_NUMBER;
        hash = (53 * hash) + int3;
        hash = (37 * hash) + INT4_FIELD_NUMBER;
        hash = (53 * hash) + int4;
        hash = (37 * hash) + INT5_FIELD_NUMBER;
        hash = (53 * hash) + int5;
        hash = (37 * hash) + INT6_FIELD_NUMBER;
        hash = (53 * hash) + int6;
        hash = (37 * hash) + INT7_FIELD_NUMBER;
        hash = (53 * hash) + int7;
        hash = (37 * hash) + INT8_FIELD_NUMBER;
        hash = (53 * hash) + int8;
        hash = (37 * hash) + INT9_FIELD_NUMBER;
        hash = (53 * hash) + int9;
        hash = (37 * hash) + INT10_FIELD_NUMBER;
        hash = (53 * hash) + int10;
        hash = (37 * hash) + INT11_FIELD_NUMBER;
        hash = (53 * hash) + int11;
        hash = (37 * hash) + INT12_FIELD_NUMBER;
        hash = (53 * hash) + int12;
        hash = (37 * hash) + INT13_FIELD_NUMBER;
        hash = (53 * hash) + int13;
        hash = (37 * hash) + INT14_FIELD_NUMBER;
        hash = (53 * hash) + int14;
        hash = (37 * hash) + INT15_FIELD_NUMBER;
        hash = (53 * hash) + int15;
        hash = (37 * hash) + INT16_FIELD_NUMBER;
        hash = (53 * hash) + int16;
        hash = (37 * hash) + INT17_FIELD_NUMBER;
        hash = (53 * hash) + int17;
        hash = (29 * hash) + u_2.hashCode();
        s_2 = hash;
        return hash;
    }

    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE skips the merge, so this is a plain empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CacheEntry prototype) {
        // Copies prototype's nonzero ints and its u_2 into a fresh Builder through
        // Builder.mergeFrom(CacheEntry).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public final Builder toBuilder() {
        // Merging into a new Builder whose ints start at zero gives the same values as a
        // field-by-field copy, because the zeros that the merge skips are zero there already.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * j() and l() copy this entry into a Builder, while k() always starts from the empty Builder,
     * whatever this entry holds.
     */
    @Override
    public final ad.a_2 j() {
        return toBuilder();
    }

    @Override
    public final ae.a_2 l() {
        return toBuilder();
    }

    @Override
    public final ad.a_2 k() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns a Builder bound to parent, with every int at zero and nothing copied from this
     * entry.
     */
    @Override
    public final ad.a_2 a(
            com.explorestack.a.t.b_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of CacheEntry with its own seventeen ints, starting at zero: setters and
     * mergeFrom change them, and buildUnchecked or buildChecked copies them into a new entry while
     * the Builder stays usable for more changes.
     */
    public static final class Builder extends
            com.explorestack.a.t.a_2
            implements CacheEntryOrBuilder {

        @Override
        public final com.explorestack.a.t.f
        h_() {
            return AdsProto.cacheEntryFieldAccessorTable
                    .a(CacheEntry.class, Builder.class);
        }

        private Builder() {
        }

        private Builder(
                com.explorestack.a.t.b_2 parent) {
            super(parent);
        }

        /**
         * The overrides from here through d(field, value) only forward: the message and stream
         * forms go to mergeFrom; a(at) and c(at) go to mergeUnknownFields while b(at) and d(at) go
         * to setUnknownFields; a(field, value) and c(field, value) go to addRepeatedField while
         * b(field, value) and d(field, value) go to setField.
         */
        @Override
        public final com.explorestack.a.a_2.a_3 a(ad message) {
            return mergeFrom(message);
        }

        @Override
        public final com.explorestack.a.a_2.a_3 a(
                com.explorestack.a.h input,
                com.explorestack.a.q extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public final com.explorestack.a.t.a_2 a(at unknownFields) {
            return mergeUnknownFields(unknownFields);
        }

        @Override
        public final com.explorestack.a.t.a_2 a(com.explorestack.a.k.f field, Object value) {
            return addRepeatedField(field, value);
        }

        @Override
        public final ad.a_2 b(ad message) {
            return mergeFrom(message);
        }

        @Override
        public final ae.a_2 b(
                com.explorestack.a.h input,
                com.explorestack.a.q extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public final com.explorestack.a.t.a_2 b(at unknownFields) {
            return setUnknownFields(unknownFields);
        }

        @Override
        public final com.explorestack.a.t.a_2 b(com.explorestack.a.k.f field, Object value) {
            return setField(field, value);
        }

        @Override
        public final com.explorestack.a.a_2.a_3 c(at unknownFields) {
            return mergeUnknownFields(unknownFields);
        }

        @Override
        public final ad.a_2 c(com.explorestack.a.k.f field, Object value) {
            return addRepeatedField(field, value);
        }

        @Override
        public final com.explorestack.a.b_2.a_2 c(
                com.explorestack.a.h input,
                com.explorestack.a.q extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public final ad.a_2 d(at unknownFields) {
            return setUnknownFields(unknownFields);
        }

        @Override
        public final ad.a_2 d(com.explorestack.a.k.f field, Object value) {
            return setField(field, value);
        }

        /**
         * i() builds without the check, while j() and k() go through buildChecked.
         */
        @Override
        public final ad i() {
            return buildUnchecked();
        }

        @Override
        public final ad j() {
            return buildChecked();
        }

        @Override
        public final ae k() {
            return buildChecked();
        }

        @Override
        public final com.explorestack.a.k.a_2 d() {
            // The same descriptor whose hash CacheEntry.hashCode() mixes in first.
            return AdsProto.cacheEntryDescriptor;
        }

        /**
         * n() and m() both return the shared all-zero entry.
         */
        @Override
        public CacheEntry n() {
            return CacheEntry.getDefaultInstance();
        }

        @Override
        public final ae m() {
            return CacheEntry.getDefaultInstance();
        }

        /**
         * Builds first, then asks the new entry's c(); if it reports false, the exception from
         * c(result) is thrown in place of the entry.
         */
        public final CacheEntry buildChecked() {
            CacheEntry result = buildUnchecked();
            if (!result.c()) {
                throw c(result);
            }
            return result;
        }

        public final CacheEntry buildUnchecked() {
            // Copies all seventeen ints, zeros included, by value, so setters called later on this
            // Builder don't alter entries already built.
            CacheEntry result = new CacheEntry(this);
            result.int1 = int1;
            result.int2 = int2;
            result.int3 = int3;
            result.int4 = int4;
            result.int5 = int5;
            result.int6 = int6;
            result.int7 = int7;
            result.int8 = int8;
            result.int9 = int9;
            result.int10 = int10;
            result.int11 = int11;
            result.int12 = int12;
            result.int13 = int13;
            result.int14 = int14;
            result.int15 = int15;
            result.int16 = int16;
            result.int17 = int17;
            q();
            return result;
        }

        private Builder setField(
                final com.explorestack.a.k.f field,
                final Object value) {
            // Narrows the inherited result to Builder so the call can be chained; addRepeatedField
            // below does the same with super.a.
            return (Builder) super.b(field, value);
        }
        private Builder addRepeatedField(
                final com.explorestack.a.k.f field,
                final Object value) {
            return (Builder) super.a(field, value);
        }
        private Builder mergeFrom(ad message) {
            // A CacheEntry goes to the field-by-field merge below; any other message type is left
            // to super.a(message).
            if (message instanceof CacheEntry) {
                return mergeFrom((CacheEntry) message);
            } else {
                super.a(message);
                return this;
            }
        }

        public final Builder mergeFrom(CacheEntry other) {
            // Merging DEFAULT_INSTANCE would change nothing, so it returns at once; the check is
            // by identity, so another all-zero entry still goes through the checks below, with the
            // same result.
            if (other == CacheEntry.getDefaultInstance()) return this;
            // Only nonzero values of other overwrite the Builder's. Example: a Builder with int3 =
            // 5 merged with other.int3 = 0 keeps 5, but merged with other.int3 = 7 it becomes 7.
            if (other.int1 != 0) {
                setInt1(other.int1);
            }
            if (other.int2 != 0) {
                setInt2(other.int2);
            }
            if (other.int3 != 0) {
                setInt3(other.int3);
            }
            if (other.int4 != 0) {
                setInt4(other.int4);
            }
            if (other.int5 != 0) {
                setInt5(other.int5);
            }
            if (other.int6 != 0) {
                setInt6(other.int6);
            }
            if (other.int7 != 0) {
                setInt7(other.int7);
            }
            if (other.int8 != 0) {
                setInt8(other.int8);
            }
            if (other.int9 != 0) {
                setInt9(other.int9);
            }
            if (other.int10 != 0) {
                setInt10(other.int10);
            }
            if (other.int11 != 0) {
                setInt11(other.int11);
            }
            if (other.int12 != 0) {
                setInt12(other.int12);
            }
            if (other.int13 != 0) {
                setInt13(other.int13);
            }
            if (other.int14 != 0) {
                setInt14(other.int14);
            }
            if (other.int15 != 0) {
                setInt15(other.int15);
            }
            if (other.int16 != 0) {
                setInt16(other.int16);
            }
            if (other.int17 != 0) {
                setInt17(other.int17);
            }
            // other's u_2 is merged after the ints, and then s() is called once for the whole
            // merge.
            mergeUnknownFields(other.u_2);
            s();
            return this;
        }

        @Override
        public final boolean c() {
            // A Builder always reports true, with no required field to check.
            return true;
        }

        // A partially parsed message is still merged before the error is rethrown.
        private Builder mergeFrom(
                com.explorestack.a.h input,
                com.explorestack.a.q extensionRegistry)
                throws IOException {
            CacheEntry parsedMessage = null;
            try {
                // PARSER builds a separate entry first, which is then merged, so only its nonzero
                // ints replace the Builder's.
                parsedMessage = CacheEntry.PARSER.a(input, extensionRegistry);
            } catch (com.explorestack.a.w e) {
                // The parsing constructor put the partial entry on e.a, so the finally block still
                // merges what was read before the failure; the exception thrown is whatever e.a()
                // returns.
                parsedMessage = (CacheEntry) e.a;
                throw e.a();
            } finally {
                // parsedMessage stays null when the failure is not of this exception type, and
                // then nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The Builder's copy of field 1, starting at zero; int2 to int17 below follow the same
         * field-and-setter pattern.
         */
        private int int1;

        public Builder setInt1(int value) {
            // Stores value as given, zero included, then calls s() and returns this for chaining;
            // a zero stored here is later skipped by a(output), so it is written the same as a
            // field that was never set.
            int1 = value;

            s();
            return this;
        }
        private int int2;

        public Builder setInt2(int value) {
            int2 = value;

            s();
            return this;
        }
        private int int3;

        public Builder setInt3(int value) {
            int3 = value;

            s();
            return this;
        }
        private int int4;

        public Builder setInt4(int value) {
            int4 = value;

            s();
            return this;
        }
        private int int5;

        public Builder setInt5(int value) {
            int5 = value;

            s();
            return this;
        }
        private int int6;

        public Builder setInt6(int value) {
            int6 = value;

            s();
            return this;
        }
        private int int7;

        public Builder setInt7(int value) {
            int7 = value;

            s();
            return this;
        }
        private int int8;

        public Builder setInt8(int value) {
            int8 = value;

            s();
            return this;
        }
        private int int9;

        public Builder setInt9(int value) {
            int9 = value;

            s();
            return this;
        }
        private int int10;

        public Builder setInt10(int value) {
            int10 = value;

            s();
            return this;
        }
        private int int11;

        public Builder setInt11(int value) {
            int11 = value;

            s();
            return this;
        }
        private int int12;

        public Builder setInt12(int value) {
            int12 = value;

            s();
            return this;
        }
        private int int13;

        public Builder setInt13(int value) {
            int13 = value;

            s();
            return this;
        }
        private int int14;

        public Builder setInt14(int value) {
            int14 = value;

            s();
            return this;
        }
        private int int15;

        public Builder setInt15(int value) {
            int15 = value;

            s();
            return this;
        }
        private int int16;

        public Builder setInt16(int value) {
            int16 = value;

            s();
            return this;
        }
        private int int17;

        public Builder setInt17(int value) {
            int17 = value;

            s();
            return this;
        }
        /**
         * setUnknownFields goes through super.b and mergeUnknownFields below goes through super.a,
         * each narrowed to Builder.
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
        public final com.explorestack.a.t.a_2 g() {
            // g(), h(), l() and clone() all return super.g(), each under its own return type, so a
            // clone is whatever that inherited call produces.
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
    }
    /**
     * Created once in the static block; newBuilder starts from it, m(), n() and
     * getDefaultInstance() return it, and Builder.mergeFrom skips it by identity.
     */
    private static final CacheEntry DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CacheEntry();
    }

    public static CacheEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final aj<CacheEntry>
            PARSER = new com.explorestack.a.c() {
        @Override
        public final Object a(
                com.explorestack.a.h input,
                com.explorestack.a.q extensionRegistry)
                throws com.explorestack.a.w {
            return new CacheEntry(input, extensionRegistry);
        }
    };

    /**
     * parser() and i() hand out the same PARSER object.
     */
    public static aj<CacheEntry> parser() {
        return PARSER;
    }

    @Override
    public final aj<CacheEntry> i() {
        return PARSER;
    }

    @Override
    public CacheEntry n() {
        return DEFAULT_INSTANCE;
    }


}
