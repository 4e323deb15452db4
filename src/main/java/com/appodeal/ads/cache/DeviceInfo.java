/*
 * Holds one set of device parameters as a message that is read from and written to the protobuf
 * wire format, together with a mutable Builder for making new ones. Parsing goes through the
 * shared parser object, which calls the stream constructor; that constructor fills fields tag by
 * tag and hands every tag without a case to the inherited a(...) along with an unknownFields
 * collector, whose result ends up in u_2. Writing, sizing, equality and hashing all walk the same
 * eighteen fields in field-number order, and writing and sizing skip fields that hold their
 * default. Each string field holds either a String or a g value and switches lazily to whichever
 * form was last asked for. The Builder collects values through setters or merges, and buildPartial
 * then copies every field into a fresh instance.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.ad;
import com.explorestack.a.ae;
import com.explorestack.a.aj;
import com.explorestack.a.ak;
import com.explorestack.a.at;

import java.io.IOException;

/**
 * Device parameters message, serialized in protobuf wire format.
 */
public final class DeviceInfo extends com.explorestack.a.t
        implements DeviceInfoOrBuilder {
    /**
     * Built by the no-arg constructor, so every field holds its empty default. toBuilder and
     * Builder.mergeFrom compare against this exact reference to take shortcuts.
     */
    private static final DeviceInfo defaultInstance = new DeviceInfo();
    /**
     * One parser is shared by all callers, and each call builds a new DeviceInfo through the
     * stream-reading constructor, so parse failures come out of that constructor's catch blocks.
     */
    private static final aj<DeviceInfo> parser =
            new com.explorestack.a.c() {
                @Override
                public final Object a(
                        com.explorestack.a.h input,
                        com.explorestack.a.q extensionRegistry)
                        throws com.explorestack.a.w {
                    return new DeviceInfo(input, extensionRegistry);
                }
            };
    /**
     * Declared as Object because the field holds either a String or a g value. The getters and the
     * private ...Bytes methods replace it with the form they return, and volatile makes the
     * replaced reference visible to other threads.
     */
    private volatile Object manufacturer;
    private volatile Object model;
    private volatile Object osVersion;
    /**
     * Enum fields such as deviceType and connectionType keep the raw wire number. A number that
     * matches no constant is therefore kept as it is rather than dropped.
     */
    int width;
    int height;
    float density;
    int deviceType;
    private volatile Object language;
    private volatile Object timezone;
    boolean emulator;
    private volatile Object carrier;
    int mobileCountryCode;
    private volatile Object ipAddress;
    private volatile Object userAgent;
    int connectionType;
    private volatile Object networkOperator;
    int orientation;
    boolean limitAdTracking;
    /**
     * Cache for c(). A value of -1 means the check has not run yet, and 1 means it passed.
     */
    private byte memoizedIsInitialized = -1;

    // Use DeviceInfo.newBuilder() to construct.
    private DeviceInfo(Builder builder) {
        super(builder);
    }

    /**
     * Strings start empty and both enum numbers start at 0, which is the number of
     * DEVICETYPE_UNKNOWN and CONNECTIONTYPE_UNKNOWN. The other numbers and booleans keep Java's
     * zero defaults. The default instance and the parsing constructor both start from here.
     */
    private DeviceInfo() {
        manufacturer = "";
        model = "";
        osVersion = "";
        deviceType = 0;
        language = "";
        timezone = "";
        carrier = "";
        ipAddress = "";
        userAgent = "";
        connectionType = 0;
        networkOperator = "";
    }

    // Reads fields by tag (field number << 3 | wire type) until the end of input.
    private DeviceInfo(
            com.explorestack.a.h input,
            com.explorestack.a.q extensionRegistry)
            throws com.explorestack.a.w {
        this();
        // The null check runs before any reading, so a null registry fails with
        // NullPointerException and the stream is never touched.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        at.a_2 unknownFields =
                at.a();
        try {
            boolean done = false;
            // The loop ends on tag 0, which the first case treats as end of input, or when the
            // call in the default branch returns false.
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any tag without its own case comes here, including a known field number that
                    // arrives with another wire type. For example, field 4 sent with wire type 2
                    // arrives as tag 34.
                    default: {
                        if (!a(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // A tag is the field number shifted left by 3, combined with the wire type.
                    // Tag 10 is 1 << 3 | 2, which is field 1 as a length-delimited string, and the
                    // other string cases follow the same pattern.
                    case 10: {
                        String s = input.k();

                        manufacturer = s;
                        break;
                    }
                    case 18: {
                        String s = input.k();

                        model = s;
                        break;
                    }
                    case 26: {
                        String s = input.k();

                        osVersion = s;
                        break;
                    }
                    // Tag 32 is 4 << 3 | 0, which is field 4 as a varint. Height,
                    // mobileCountryCode and orientation are read the same way.
                    case 32: {

                        width = input.f();
                        break;
                    }
                    case 40: {

                        height = input.f();
                        break;
                    }
                    // Tag 53 is 6 << 3 | 5, which is field 6 with wire type 5, the fixed 32-bit
                    // form that a float uses.
                    case 53: {

                        density = input.c();
                        break;
                    }
                    case 56: {
                        // The number is stored without checking it against DeviceType, so getters,
                        // equals and a later write all see exactly what was on the wire.
                        int rawValue = input.n();

                        deviceType = rawValue;
                        break;
                    }
                    case 66: {
                        String s = input.k();

                        language = s;
                        break;
                    }
                    case 74: {
                        String s = input.k();

                        timezone = s;
                        break;
                    }
                    case 80: {

                        emulator = input.i();
                        break;
                    }
                    case 90: {
                        String s = input.k();

                        carrier = s;
                        break;
                    }
                    case 96: {

                        mobileCountryCode = input.f();
                        break;
                    }
                    case 106: {
                        String s = input.k();

                        ipAddress = s;
                        break;
                    }
                    case 114: {
                        String s = input.k();

                        userAgent = s;
                        break;
                    }
                    case 120: {
                        int rawValue = input.n();

                        connectionType = rawValue;
                        break;
                    }
                    // Field 16 gives 16 << 3 | 2 = 130. This is above 127, so the tag takes two
                    // varint bytes on the wire.
                    case 130: {
                        String s = input.k();

                        networkOperator = s;
                        break;
                    }
                    case 136: {

                        orientation = input.f();
                        break;
                    }
                    case 144: {

                        limitAdTracking = input.i();
                        break;
                    }
                }
            }
        } catch (com.explorestack.a.w e) {
            // Attaching the partly filled message to the exception lets a caller keep the fields
            // read before the failure. Builder.mergeFrom(input, ...) relies on this.
            e.a = this;
            throw e;
        } catch (IOException e) {
            // Plain I/O errors are wrapped so that callers see one exception type, and the wrapper
            // carries the partial message too.
            com.explorestack.a.w exception = new com.explorestack.a.w(e);
            exception.a = this;
            throw exception;
        } finally {
            // This runs on success and on failure alike, so even a partial message gets the
            // unknown fields collected so far. P() runs only after u_2 is set.
            u_2 = unknownFields.a();
            P();
        }
    }

    /**
     * j() and l() both return toBuilder(), so the new builder starts with this message's
     * non-default fields.
     */
    @Override
    public final ad.a_2 j() {
        return toBuilder();
    }

    @Override
    public final ae.a_2 l() {
        return toBuilder();
    }

    /**
     * Returns u_2, which the parsing constructor sets in its finally block.
     */
    @Override
    public final at a() {
        return u_2;
    }

    public static DeviceInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static aj<DeviceInfo> parser() {
        return parser;
    }

    /**
     * defaultInstance.toBuilder() takes its shortcut branch, so the result is an empty Builder.
     */
    public static DeviceInfo.Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * Starts from an empty builder and copies only the prototype's non-default fields. Because an
     * empty builder holds only defaults, the result matches the prototype field by field.
     */
    public static DeviceInfo.Builder newBuilderFrom(DeviceInfo prototype) {
        return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder.h_() performs the same lookup with the same class pair.
     */
    @Override
    public final com.explorestack.a.t.f f_() {
        return AdsProto.deviceInfoFieldAccessorTable
                .a(
                        DeviceInfo.class, Builder.class);
    }

    /**
     * When the field holds a g value, the String from d() replaces it, so later calls skip the
     * conversion. A later call to getManufacturerBytes swaps the stored form back.
     */
    public final String getManufacturer() {
        Object ref = manufacturer;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            manufacturer = s;
            return s;
        }
    }

    /**
     * This is the inverse of the getter: a String is converted once through g.a and the result is
     * stored. The write and size methods, which test this form for every string field, reuse it
     * afterwards.
     */
    private com.explorestack.a.g
    getManufacturerBytes() {
        Object ref = manufacturer;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a((String) ref);
            manufacturer = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    public final String getModel() {
        Object ref = model;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            model = s;
            return s;
        }
    }

    private com.explorestack.a.g
    getModelBytes() {
        Object ref = model;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a((String) ref);
            model = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    public final String getOsVersion() {
        Object ref = osVersion;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            osVersion = s;
            return s;
        }
    }

    private com.explorestack.a.g
    getOsVersionBytes() {
        Object ref = osVersion;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a((String) ref);
            osVersion = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    public final String getLanguage() {
        Object ref = language;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            language = s;
            return s;
        }
    }

    private com.explorestack.a.g
    getLanguageBytes() {
        Object ref = language;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a((String) ref);
            language = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    public final String getTimezone() {
        Object ref = timezone;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            timezone = s;
            return s;
        }
    }

    private com.explorestack.a.g
    getTimezoneBytes() {
        Object ref = timezone;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a((String) ref);
            timezone = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    /**
     * Although marked deprecated, it is still read by equals, hashCode and mergeFrom, and the
     * field is still written as field 11.
     */
    @Deprecated
    public final String getCarrier() {
        Object ref = carrier;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            carrier = s;
            return s;
        }
    }

    @Deprecated
    private com.explorestack.a.g
    getCarrierBytes() {
        Object ref = carrier;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a((String) ref);
            carrier = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    public final String getIpAddress() {
        Object ref = ipAddress;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            ipAddress = s;
            return s;
        }
    }

    private com.explorestack.a.g
    getIpAddressBytes() {
        Object ref = ipAddress;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a((String) ref);
            ipAddress = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    public final String getUserAgent() {
        Object ref = userAgent;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            userAgent = s;
            return s;
        }
    }

    private com.explorestack.a.g
    getUserAgentBytes() {
        Object ref = userAgent;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a((String) ref);
            userAgent = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    public final String getNetworkOperator() {
        Object ref = networkOperator;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.explorestack.a.g bs =
                    (com.explorestack.a.g) ref;
            String s = bs.d();
            networkOperator = s;
            return s;
        }
    }

    private com.explorestack.a.g
    getNetworkOperatorBytes() {
        Object ref = networkOperator;
        if (ref instanceof String) {
            com.explorestack.a.g b =
                    com.explorestack.a.g.a((String) ref);
            networkOperator = b;
            return b;
        } else {
            return (com.explorestack.a.g) ref;
        }
    }

    /**
     * The cache is read first. The first call stores 1 and returns true, and later calls return
     * true from the cache.
     */
    @Override
    public final boolean c() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in field-number order, each one only when it differs from its default, and
     * passes the output to u_2 last. Because defaults are skipped, a width of 0 and a width never
     * set produce the same bytes. String fields are tested in their g form, which also leaves that
     * form cached in the field.
     */
    @Override
    public final void a(com.explorestack.a.i output)
            throws IOException {
        if (!getManufacturerBytes().c()) {
            com.explorestack.a.t.a(output, 1, manufacturer);
        }
        if (!getModelBytes().c()) {
            com.explorestack.a.t.a(output, 2, model);
        }
        if (!getOsVersionBytes().c()) {
            com.explorestack.a.t.a(output, 3, osVersion);
        }
        if (width != 0) {
            output.b(4, width);
        }
        if (height != 0) {
            output.b(5, height);
        }
        if (density != 0F) {
            output.a(6, density);
        }
        // The UNKNOWN constant's number is 0, so an enum field is skipped exactly when its raw
        // value is 0. A raw number with no constant, such as 9, is still written.
        if (deviceType != DeviceType.DEVICETYPE_UNKNOWN.n_()) {
            output.b(7, deviceType);
        }
        if (!getLanguageBytes().c()) {
            com.explorestack.a.t.a(output, 8, language);
        }
        if (!getTimezoneBytes().c()) {
            com.explorestack.a.t.a(output, 9, timezone);
        }
        if (emulator != false) {
            output.a(10, emulator);
        }
        if (!getCarrierBytes().c()) {
            com.explorestack.a.t.a(output, 11, carrier);
        }
        if (mobileCountryCode != 0) {
            output.b(12, mobileCountryCode);
        }
        if (!getIpAddressBytes().c()) {
            com.explorestack.a.t.a(output, 13, ipAddress);
        }
        if (!getUserAgentBytes().c()) {
            com.explorestack.a.t.a(output, 14, userAgent);
        }
        if (connectionType != ConnectionType.CONNECTIONTYPE_UNKNOWN.n_()) {
            output.b(15, connectionType);
        }
        if (!getNetworkOperatorBytes().c()) {
            com.explorestack.a.t.a(output, 16, networkOperator);
        }
        if (orientation != 0) {
            output.b(17, orientation);
        }
        if (limitAdTracking != false) {
            output.a(18, limitAdTracking);
        }
        u_2.a(output);
    }

    /**
     * The size is computed once and kept in r_2, where -1 means not yet computed, so a field
     * changed after the first call is not reflected. The per-field tests must stay identical to
     * those in a(output), or the stored size would disagree with the bytes written.
     */
    @Override
    public final int g_() {
        int size = r_2;
        if (size != -1) return size;

        size = 0;
        if (!getManufacturerBytes().c()) {
            size += com.explorestack.a.t.a(1, manufacturer);
        }
        if (!getModelBytes().c()) {
            size += com.explorestack.a.t.a(2, model);
        }
        if (!getOsVersionBytes().c()) {
            size += com.explorestack.a.t.a(3, osVersion);
        }
        if (width != 0) {
            size += com.explorestack.a.i
                    .d(4, width);
        }
        if (height != 0) {
            size += com.explorestack.a.i
                    .d(5, height);
        }
        if (density != 0F) {
            size += com.explorestack.a.i
                    .b(6, density);
        }
        // Enum fields are sized with f(...) while plain ints use d(...). Both are skipped under
        // the same zero test as in a(output).
        if (deviceType != DeviceType.DEVICETYPE_UNKNOWN.n_()) {
            size += com.explorestack.a.i
                    .f(7, deviceType);
        }
        if (!getLanguageBytes().c()) {
            size += com.explorestack.a.t.a(8, language);
        }
        if (!getTimezoneBytes().c()) {
            size += com.explorestack.a.t.a(9, timezone);
        }
        if (emulator != false) {
            size += com.explorestack.a.i
                    .b(10, emulator);
        }
        if (!getCarrierBytes().c()) {
            size += com.explorestack.a.t.a(11, carrier);
        }
        if (mobileCountryCode != 0) {
            size += com.explorestack.a.i
                    .d(12, mobileCountryCode);
        }
        if (!getIpAddressBytes().c()) {
            size += com.explorestack.a.t.a(13, ipAddress);
        }
        if (!getUserAgentBytes().c()) {
            size += com.explorestack.a.t.a(14, userAgent);
        }
        if (connectionType != ConnectionType.CONNECTIONTYPE_UNKNOWN.n_()) {
            size += com.explorestack.a.i
                    .f(15, connectionType);
        }
        if (!getNetworkOperatorBytes().c()) {
            size += com.explorestack.a.t.a(16, networkOperator);
        }
        if (orientation != 0) {
            size += com.explorestack.a.i
                    .d(17, orientation);
        }
        if (limitAdTracking != false) {
            size += com.explorestack.a.i
                    .b(18, limitAdTracking);
        }
        // Unknown fields count toward the total, matching the way a(output) writes them last.
        size += u_2.g_();
        r_2 = size;
        return size;
    }

    /**
     * An identical reference returns true at once, and anything that is not a DeviceInfo goes to
     * the inherited equals. Strings are compared through their getters, which can convert and
     * cache the String form on both objects.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return super.equals(obj);
        }
        DeviceInfo other = (DeviceInfo) obj;

        boolean result = true;
        result = result && getManufacturer()
                .equals(other.getManufacturer());
        result = result && getModel()
                .equals(other.getModel());
        result = result && getOsVersion()
                .equals(other.getOsVersion());
        result = result && (width
                == other.width);
        result = result && (height
                == other.height);
        // floatToIntBits treats NaN as equal to NaN and keeps 0.0F and -0.0F apart, which == would
        // not do.
        result = result && (
                java.lang.Float.floatToIntBits(density)
                        == java.lang.Float.floatToIntBits(
                        other.density));
        // Enum fields compare raw numbers, so two values with no matching constant must be the
        // same number to be equal.
        result = result && deviceType == other.deviceType;
        result = result && getLanguage()
                .equals(other.getLanguage());
        result = result && getTimezone()
                .equals(other.getTimezone());
        result = result && (emulator
                == other.emulator);
        result = result && getCarrier()
                .equals(other.getCarrier());
        result = result && (mobileCountryCode
                == other.mobileCountryCode);
        result = result && getIpAddress()
                .equals(other.getIpAddress());
        result = result && getUserAgent()
                .equals(other.getUserAgent());
        result = result && connectionType == other.connectionType;
        result = result && getNetworkOperator()
                .equals(other.getNetworkOperator());
        result = result && (orientation
                == other.orientation);
        result = result && (limitAdTracking
                == other.limitAdTracking);
        // Two messages whose fields all match but whose u_2 differs are unequal.
        result = result && u_2.equals(other.u_2);
        return result;
    }

    /**
     * The hash is kept in s_2, where 0 means not yet computed. A hash that itself comes out as 0
     * is therefore recomputed on every call.
     */
    @Override
    public final int hashCode() {
        if (s_2 != 0) {
            return s_2;
        }
        int hash = 41;
        // Starting from 41, the seed is 19 * 41 = 779 plus the descriptor's hash. Each field then
        // adds 37 times the running hash plus its field number, and after that 53 times the
        // running hash plus its value. Every field equals compares takes part, so messages equal
        // under equals get equal hashes.
        hash = (19 * hash) + AdsProto.deviceInfoDescriptor.hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getManufacturer().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getModel().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getOsVersion().hashCode();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + width;
        hash = (37 * hash) + 5;
        hash = (53 * hash) + height;
        hash = (37 * hash) + 6;
        // This uses the same floatToIntBits form as equals, so the two stay consistent for NaN and
        // negative zero.
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                density);
        hash = (37 * hash) + 7;
        hash = (53 * hash) + deviceType;
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getLanguage().hashCode();
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getTimezone().hashCode();
        hash = (37 * hash) + 10;
        hash = (53 * hash) + com.explorestack.a.v.a(
                emulator);
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getCarrier().hashCode();
        hash = (37 * hash) + 12;
        hash = (53 * hash) + mobileCountryCode;
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getIpAddress().hashCode();
        hash = (37 * hash) + 14;
        hash = (53 * hash) + getUserAgent().hashCode();
        hash = (37 * hash) + 15;
        hash = (53 * hash) + connectionType;
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getNetworkOperator().hashCode();
        hash = (37 * hash) + 17;
        hash = (53 * hash) + orientation;
        hash = (37 * hash) + 18;
        hash = (53 * hash) + com.explorestack.a.v.a(
                limitAdTracking);
        hash = (29 * hash) + u_2.hashCode();
        s_2 = hash;
        return hash;
    }

    /**
     * The default instance gets a fresh empty Builder directly, because merging it would copy
     * nothing. Builder.mergeFrom also returns early for it.
     */
    public final Builder toBuilder() {
        return this == defaultInstance
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public final aj<DeviceInfo> i() {
        return parser;
    }

    /**
     * Unlike toBuilder, this builder is tied to the given parent and starts empty.
     */
    @Override
    public final ad.a_2 a(com.explorestack.a.t.b_2 parent) {
        return new Builder(parent);
    }

    /**
     * Always returns an empty builder, whatever this message holds.
     */
    @Override
    public final ad.a_2 k() {
        return defaultInstance.toBuilder();
    }

    /**
     * m() and n() both return the shared default instance, whatever this message holds.
     */
    @Override
    public final ae m() {
        return defaultInstance;
    }

    @Override
    public final ad n() {
        return defaultInstance;
    }

    /**
     * Device kinds with their wire numbers; no constant has 1, 2 or 3. UNRECOGNIZED carries -1 and
     * has no usable number, because n_() throws for it.
     */
    public enum DeviceType implements ak {
        DEVICETYPE_UNKNOWN(0),
        PHONE(4),
        TABLET(5),
        UNRECOGNIZED(-1);

        private static final com.explorestack.a.v.b_2<DeviceType> INTERNAL_VALUE_MAP =
                new com.explorestack.a.v.b_2<DeviceType>() {
                };
        private static final DeviceType[] VALUES = values();
        private final int value;

        private DeviceType(int value) {
            this.value = value;
        }

        @Override
        public final int n_() {
            // Because of this throw, setDeviceType(UNRECOGNIZED) fails with
            // IllegalArgumentException before deviceType changes.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Connection kinds numbered 0 to 6 on the wire. As in DeviceType, n_() throws for
     * UNRECOGNIZED, so setConnectionType rejects that constant.
     */
    public enum ConnectionType implements ak {
        CONNECTIONTYPE_UNKNOWN(0),
        ETHERNET(1),
        WIFI(2),
        MOBILE_UNKNOWN(3),
        MOBILE_2G(4),
        MOBILE_3G(5),
        MOBILE_4G(6),
        UNRECOGNIZED(-1);

        private static final com.explorestack.a.v.b_2<ConnectionType> INTERNAL_VALUE_MAP =
                new com.explorestack.a.v.b_2<ConnectionType>() {
                };
        private static final ConnectionType[] VALUES = values();
        private final int value;

        private ConnectionType(int value) {
            this.value = value;
        }

        @Override
        public final int n_() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Mutable counterpart holding the same eighteen fields, with the same defaults as the no-arg
     * DeviceInfo constructor. Setters change one field and then call s(), and buildPartial copies
     * every field into a new message.
     */
    public static final class Builder extends
            com.explorestack.a.t.a_2
            implements DeviceInfoOrBuilder {
        private Object manufacturer = "";
        private Object model = "";
        private Object osVersion = "";
        private int width;
        private int height;
        private float density;
        private int deviceType = 0;
        private Object language = "";
        private Object timezone = "";
        private boolean emulator;
        private Object carrier = "";
        private int mobileCountryCode;
        private Object ipAddress = "";
        private Object userAgent = "";
        private int connectionType = 0;
        private Object networkOperator = "";
        private int orientation;
        private boolean limitAdTracking;

        // Construct using com.appodeal.ads.cache.DeviceInfo.newBuilder()
        private Builder() {
        }

        private Builder(
                com.explorestack.a.t.b_2 parent) {
            super(parent);
        }

        /**
         * The single-letter overrides below only forward inherited entry points to the named
         * methods further down. b(at) and d(at) go to setUnknownFields, while a(at) and c(at) go
         * to mergeUnknownFields.
         */
        @Override
        public final com.explorestack.a.a_2.a_3 a(ad other) {
            return mergeFrom(other);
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
            return setField(field, value);
        }

        @Override
        public final ad.a_2 b(ad other) {
            return mergeFrom(other);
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
            return addRepeatedField(field, value);
        }

        @Override
        public final com.explorestack.a.a_2.a_3 c(at unknownFields) {
            return mergeUnknownFields(unknownFields);
        }

        @Override
        public final ad.a_2 c(com.explorestack.a.k.f field, Object value) {
            return setField(field, value);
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
            return addRepeatedField(field, value);
        }

        /**
         * i() returns buildPartial(), while j() and k() go through build().
         */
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
        public final com.explorestack.a.t.f h_() {
            return AdsProto.deviceInfoFieldAccessorTable
                    .a(
                            DeviceInfo.class, Builder.class);
        }

        @Override
        public final com.explorestack.a.k.a_2 d() {
            return AdsProto.deviceInfoDescriptor;
        }

        /**
         * Runs c() on the built result. DeviceInfo.c() as written returns true, so the result is
         * returned.
         */
        public final DeviceInfo build() {
            DeviceInfo result = buildPartial();
            if (!result.c()) {
                throw c(result);
            }
            return result;
        }

        /**
         * Copies every field, including the raw String or g references, so the new message and
         * this builder share the same string objects. Enum fields carry their raw numbers
         * unchanged. q() runs only after all fields are copied.
         */
        public final DeviceInfo buildPartial() {
            DeviceInfo result = new DeviceInfo(this);
            result.manufacturer = manufacturer;
            result.model = model;
            result.osVersion = osVersion;
            result.width = width;
            result.height = height;
            result.density = density;
            result.deviceType = deviceType;
            result.language = language;
            result.timezone = timezone;
            result.emulator = emulator;
            result.carrier = carrier;
            result.mobileCountryCode = mobileCountryCode;
            result.ipAddress = ipAddress;
            result.userAgent = userAgent;
            result.connectionType = connectionType;
            result.networkOperator = networkOperator;
            result.orientation = orientation;
            result.limitAdTracking = limitAdTracking;
            q();
            return result;
        }

        private Builder addRepeatedField(
                com.explorestack.a.k.f field,
                Object value) {
            return (Builder) super.b(field, value);
        }

        private Builder setField(
                com.explorestack.a.k.f field,
                Object value) {
            return (Builder) super.a(field, value);
        }

        /**
         * A DeviceInfo takes the typed merge below, and any other message goes to the inherited
         * a(other).
         */
        private Builder mergeFrom(ad other) {
            if (other instanceof DeviceInfo) {
                return mergeFrom((DeviceInfo) other);
            } else {
                super.a(other);
                return this;
            }
        }

        /**
         * Copies only fields that differ from their default, so a merge can set a value but never
         * clear one. For example, a builder with width 1080 merged with a message whose width is 0
         * keeps 1080. String fields copy the raw reference after testing the String form.
         */
        public final Builder mergeFrom(DeviceInfo other) {
            // The default instance holds only defaults, so skipping it changes nothing.
            if (other == DeviceInfo.getDefaultInstance()) return this;
            if (!other.getManufacturer().isEmpty()) {
                manufacturer = other.manufacturer;
                s();
            }
            if (!other.getModel().isEmpty()) {
                model = other.model;
                s();
            }
            if (!other.getOsVersion().isEmpty()) {
                osVersion = other.osVersion;
                s();
            }
            if (other.width != 0) {
                setWidth(other.width);
            }
            if (other.height != 0) {
                setHeight(other.height);
            }
            if (other.density != 0F) {
                setDensity(other.density);
            }
            // Uses the raw-number setter, so an enum number with no constant copies over without
            // passing through n_(), which throws for UNRECOGNIZED.
            if (other.deviceType != 0) {
                setDeviceTypeValue(other.deviceType);
            }
            if (!other.getLanguage().isEmpty()) {
                language = other.language;
                s();
            }
            if (!other.getTimezone().isEmpty()) {
                timezone = other.timezone;
                s();
            }
            if (other.emulator != false) {
                setEmulator(other.emulator);
            }
            if (!other.getCarrier().isEmpty()) {
                carrier = other.carrier;
                s();
            }
            if (other.mobileCountryCode != 0) {
                setMobileCountryCode(other.mobileCountryCode);
            }
            if (!other.getIpAddress().isEmpty()) {
                ipAddress = other.ipAddress;
                s();
            }
            if (!other.getUserAgent().isEmpty()) {
                userAgent = other.userAgent;
                s();
            }
            if (other.connectionType != 0) {
                setConnectionTypeValue(other.connectionType);
            }
            if (!other.getNetworkOperator().isEmpty()) {
                networkOperator = other.networkOperator;
                s();
            }
            if (other.orientation != 0) {
                setOrientation(other.orientation);
            }
            if (other.limitAdTracking != false) {
                setLimitAdTracking(other.limitAdTracking);
            }
            // Unknown fields are merged after all known fields, and s() then runs once more for
            // the whole merge.
            mergeUnknownFields(other.u_2);
            s();
            return this;
        }

        /**
         * On a parse failure, the exception's a field holds the partial message the constructor
         * attached. The finally block merges it before e.a()'s result is thrown, so fields read
         * before the error stay in this builder.
         */
        private Builder mergeFrom(
                com.explorestack.a.h input,
                com.explorestack.a.q extensionRegistry)
                throws IOException {
            DeviceInfo parsedMessage = null;
            try {
                parsedMessage = parser.a(input, extensionRegistry);
            } catch (com.explorestack.a.w e) {
                parsedMessage = (DeviceInfo) e.a;
                throw e.a();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Null is rejected before anything changes. An empty string is accepted, but a(output)
         * then leaves the field out.
         */
        public final Builder setManufacturer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            manufacturer = value;
            s();
            return this;
        }

        public final Builder setModel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            model = value;
            s();
            return this;
        }

        public final Builder setOsVersion(
                String value) {
            osVersion = value;
            s();
            return this;
        }

        /**
         * Any int is accepted, but 0 cannot be told apart from unset: a(output) skips it and
         * mergeFrom ignores it.
         */
        public final Builder setWidth(int value) {

            width = value;
            s();
            return this;
        }

        public final Builder setHeight(int value) {

            height = value;
            s();
            return this;
        }

        public final Builder setDensity(float value) {

            density = value;
            s();
            return this;
        }

        /**
         * This private raw-number setter is used by mergeFrom. Unlike setDeviceType, it accepts
         * any int, including numbers with no constant.
         */
        private Builder setDeviceTypeValue(int value) {
            deviceType = value;
            s();
            return this;
        }

        /**
         * Stores the constant's number, so PHONE stores 4. Passing UNRECOGNIZED throws from n_()
         * and leaves deviceType unchanged.
         */
        public final Builder setDeviceType(DeviceType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            deviceType = value.n_();
            s();
            return this;
        }

        public final Builder setLanguage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            language = value;
            s();
            return this;
        }

        public final Builder setTimezone(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            timezone = value;
            s();
            return this;
        }

        /**
         * false is the default, so setting false adds nothing to the output and a merge never
         * carries it over.
         */
        @Deprecated
        public final Builder setEmulator(boolean value) {

            emulator = value;
            s();
            return this;
        }

        @Deprecated
        public final Builder setCarrier(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            carrier = value;
            s();
            return this;
        }

        /**
         * As with width, 0 counts as unset for both writing and merging.
         */
        public final Builder setMobileCountryCode(int value) {

            mobileCountryCode = value;
            s();
            return this;
        }

        public final Builder setIpAddress(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ipAddress = value;
            s();
            return this;
        }

        public final Builder setUserAgent(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userAgent = value;
            s();
            return this;
        }

        private Builder setConnectionTypeValue(int value) {
            connectionType = value;
            s();
            return this;
        }

        /**
         * WIFI stores 2 and MOBILE_4G stores 6. UNRECOGNIZED throws before connectionType changes.
         */
        public final Builder setConnectionType(ConnectionType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            connectionType = value.n_();
            s();
            return this;
        }

        public final Builder setNetworkOperator(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            networkOperator = value;
            s();
            return this;
        }

        public final Builder setOrientation(int value) {

            orientation = value;
            s();
            return this;
        }

        /**
         * As with emulator, only true reaches the output, and mergeFrom cannot turn a true back to
         * false.
         */
        public final Builder setLimitAdTracking(boolean value) {

            limitAdTracking = value;
            s();
            return this;
        }

        /**
         * Both helpers cast the inherited result to Builder so that calls can be chained.
         */
        private Builder setUnknownFields(
                final at unknownFields) {
            return (Builder) super.b(unknownFields);
        }

        private Builder mergeUnknownFields(
                final at unknownFields) {
            return (Builder) super.a(unknownFields);
        }

        /**
         * g(), h(), l() and clone() all return super.g().
         */
        @Override
        public final com.explorestack.a.t.a_2 g() {
            return super.g();
        }

        @Override
        public final com.explorestack.a.a_2.a_3 h() {
            return super.g();
        }

        /**
         * m() and n() both return the shared default DeviceInfo, not a copy.
         */
        @Override
        public final ae m() {
            return DeviceInfo.getDefaultInstance();
        }

        @Override
        public final ad n() {
            return DeviceInfo.getDefaultInstance();
        }

        @Override
        public final com.explorestack.a.b_2.a_2 l() {
            return super.g();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return super.g();
        }

        /**
         * The builder reports itself ready whatever it holds, because no field is checked.
         */
        @Override
        public final boolean c() {
            return true;
        }
    }
}
