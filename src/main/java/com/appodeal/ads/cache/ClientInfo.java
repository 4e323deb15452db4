/*
 * Defines an immutable message record of client details (package, version, device, locale, agent,
 * app key and several time and counter values) together with its mutable Builder, a wire-format
 * parser and a serializer. Parsing runs through the private stream constructor, which PARSER
 * calls; it fills the fields by tag and keeps any unrecognised tags in u_2. Builders collect
 * values through setters or mergeFrom, and buildPartial copies them into a new instance. The size,
 * hash and initialization checks are each computed once and cached in the instance, so its field
 * values must not change after it is built or parsed.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.ad;
import com.explorestack.a.ae;
import com.explorestack.a.aj;
import com.explorestack.a.at;

import java.io.IOException;

/**
 * Each string field is stored as a volatile Object holding either a String or a g value, converted
 * lazily in whichever direction a getter asks for; numeric and boolean fields are plain
 * package-private fields so Builder.buildPartial can write them directly.
 */
public final class ClientInfo extends com.explorestack.a.t implements ClientInfoOrBuilder {

  /**
   * Used only by Builder.buildPartial, which assigns every field straight after this call.
   */
  private ClientInfo(com.explorestack.a.t.a_2<?> builder) {
    super(builder);
  }

  /**
   * Gives every string field an empty value and leaves the numeric fields at zero and enabled_ at
   * false; the default instance and the parsing constructor both start from this state.
   */
  private ClientInfo() {
    packageName_ = "";
    versionName_ = "";
    deviceId_ = "";
    countryCode_ = "";
    language_ = "";
    region_ = "";
    userAgent_ = "";
    appKey_ = "";
  }

  @Override
  public final at a() {
    // Returns u_2, the unrecognised fields kept by the parsing constructor; the serializer writes
    // them after the known fields.
    return u_2;
  }

  // Each tag is (field number << 3) | wire type; unrecognised tags go to the unknown fields.
  private ClientInfo(com.explorestack.a.h input, com.explorestack.a.q extensionRegistry)
      throws com.explorestack.a.w {
    // Starts from the defaults, so any field whose tag never appears in the input stays empty or
    // zero.
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    at.a_2 unknownFields = at.a();
    boolean done = false;
    try {
      while (!done) {
        // A tag of 0 ends the loop; every other tag picks one case below or falls to the default
        // branch.
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags not matched below are passed to a(...) along with unknownFields; a false result
            // stops the loop as if input had ended.
            if (!a(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 10 = (1 << 3) | 2, so field 1 with wire type 2; cases 18, 34, 42, 58, 66, 90 and 98
          // are fields 2, 4, 5, 7, 8, 11 and 12 with the same wire type.
          case 10: {
            java.lang.String s = input.k();

            packageName_ = s;
            break;
          }
          case 18: {
            java.lang.String s = input.k();

            versionName_ = s;
            break;
          }
          // 24 = (3 << 3) | 0, field 3 with wire type 0; likewise 48, 72, 80, 104 and 112 are
          // fields 6, 9, 10, 13 and 14.
          case 24: {

            timestamp_ = input.e();
            break;
          }
          case 34: {
            java.lang.String s = input.k();

            deviceId_ = s;
            break;
          }
          case 42: {
            java.lang.String s = input.k();

            countryCode_ = s;
            break;
          }
          case 48: {

            enabled_ = input.i();
            break;
          }
          case 58: {
            java.lang.String s = input.k();

            language_ = s;
            break;
          }
          case 66: {
            java.lang.String s = input.k();

            region_ = s;
            break;
          }
          case 72: {

            sdkVersion_ = input.f();
            break;
          }
          case 80: {

            sessionTime_ = input.e();
            break;
          }
          case 90: {
            java.lang.String s = input.k();

            userAgent_ = s;
            break;
          }
          case 98: {
            java.lang.String s = input.k();

            appKey_ = s;
            break;
          }
          case 104: {

            startTime_ = input.e();
            break;
          }
          case 112: {

            endTime_ = input.e();
            break;
          }
        }
      }
    } catch (com.explorestack.a.w e) {
      // Attaches this partly filled message to the exception so a caller can still reach the
      // fields read before the failure.
      e.a = this;
      throw e;
    } catch (IOException e) {
      // Other I/O failures are wrapped in the parse exception type and carry the partial message
      // the same way.
      com.explorestack.a.w wrapped = new com.explorestack.a.w(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // Runs on success and on failure, so the partial message attached to an exception also holds
      // the unknown fields seen so far; P() is then called in every case.
      this.u_2 = unknownFields.a();
      P();
    }
  }

  @Override
  public final com.explorestack.a.t.f f_() {
    return ClientInfoProto.clientInfoFieldAccessorTable
        .a(ClientInfo.class, ClientInfo.Builder.class);
  }

  /**
   * Holds a String or a g; both accessors below replace the stored object with the converted form,
   * so each conversion happens at most once per direction.
   */
  private volatile java.lang.Object packageName_;

  /**
   * Returns a stored String as is; otherwise converts the g via d(), caches the String in the
   * field and returns it.
   */
  public final java.lang.String getPackageName() {
    java.lang.Object ref = packageName_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.explorestack.a.g bs =
          (com.explorestack.a.g) ref;
      java.lang.String s = bs.d();
      packageName_ = s;
      return s;
    }
  }

  /**
   * Inverse of the getter: converts a stored String with g.a and caches the result, so
   * serialization and size calculation reuse one converted value.
   */
  private com.explorestack.a.g
      getPackageNameBytes() {
    java.lang.Object ref = packageName_;
    if (ref instanceof java.lang.String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a(
              (java.lang.String) ref);
      packageName_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  /**
   * Uses the same String-or-g caching as packageName_, as do the remaining string fields.
   */
  private volatile java.lang.Object versionName_;

  public final java.lang.String getVersionName() {
    java.lang.Object ref = versionName_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.explorestack.a.g bs =
          (com.explorestack.a.g) ref;
      java.lang.String s = bs.d();
      versionName_ = s;
      return s;
    }
  }

  private com.explorestack.a.g
      getVersionNameBytes() {
    java.lang.Object ref = versionName_;
    if (ref instanceof java.lang.String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a(
              (java.lang.String) ref);
      versionName_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  /**
   * Package-private so the Builder can copy it in buildPartial; it holds the value read for field
   * 3.
   */
  long timestamp_;

  private volatile java.lang.Object deviceId_;

  public final java.lang.String getDeviceId() {
    java.lang.Object ref = deviceId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.explorestack.a.g bs =
          (com.explorestack.a.g) ref;
      java.lang.String s = bs.d();
      deviceId_ = s;
      return s;
    }
  }

  private com.explorestack.a.g
      getDeviceIdBytes() {
    java.lang.Object ref = deviceId_;
    if (ref instanceof java.lang.String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a(
              (java.lang.String) ref);
      deviceId_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  private volatile java.lang.Object countryCode_;

  public final java.lang.String getCountryCode() {
    java.lang.Object ref = countryCode_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.explorestack.a.g bs =
          (com.explorestack.a.g) ref;
      java.lang.String s = bs.d();
      countryCode_ = s;
      return s;
    }
  }

  private com.explorestack.a.g
      getCountryCodeBytes() {
    java.lang.Object ref = countryCode_;
    if (ref instanceof java.lang.String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a(
              (java.lang.String) ref);
      countryCode_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  boolean enabled_;

  private volatile java.lang.Object language_;

  public final java.lang.String getLanguage() {
    java.lang.Object ref = language_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.explorestack.a.g bs =
          (com.explorestack.a.g) ref;
      java.lang.String s = bs.d();
      language_ = s;
      return s;
    }
  }

  private com.explorestack.a.g
      getLanguageBytes() {
    java.lang.Object ref = language_;
    if (ref instanceof java.lang.String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a(
              (java.lang.String) ref);
      language_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  private volatile java.lang.Object region_;

  public final java.lang.String getRegion() {
    java.lang.Object ref = region_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.explorestack.a.g bs =
          (com.explorestack.a.g) ref;
      java.lang.String s = bs.d();
      region_ = s;
      return s;
    }
  }

  private com.explorestack.a.g
      getRegionBytes() {
    java.lang.Object ref = region_;
    if (ref instanceof java.lang.String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a(
              (java.lang.String) ref);
      region_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  int sdkVersion_;

  long sessionTime_;

  private volatile java.lang.Object userAgent_;

  public final java.lang.String getUserAgent() {
    java.lang.Object ref = userAgent_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.explorestack.a.g bs =
          (com.explorestack.a.g) ref;
      java.lang.String s = bs.d();
      userAgent_ = s;
      return s;
    }
  }

  private com.explorestack.a.g
      getUserAgentBytes() {
    java.lang.Object ref = userAgent_;
    if (ref instanceof java.lang.String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a(
              (java.lang.String) ref);
      userAgent_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  private volatile java.lang.Object appKey_;

  public final java.lang.String getAppKey() {
    java.lang.Object ref = appKey_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.explorestack.a.g bs =
          (com.explorestack.a.g) ref;
      java.lang.String s = bs.d();
      appKey_ = s;
      return s;
    }
  }

  private com.explorestack.a.g
      getAppKeyBytes() {
    java.lang.Object ref = appKey_;
    if (ref instanceof java.lang.String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a(
              (java.lang.String) ref);
      appKey_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  long startTime_;

  long endTime_;

  /**
   * -1 means not yet checked, 1 means initialized; the shown code only ever stores 1.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean c() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field here is checked, so the first call records 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(com.explorestack.a.i output)
      throws IOException {
    // Writes fields in ascending number order, 1 to 14; a string field is written only when c() on
    // its converted value returns false.
    if (!getPackageNameBytes().c()) {
      a(output, 1, packageName_);
    }
    if (!getVersionNameBytes().c()) {
      a(output, 2, versionName_);
    }
    // Numeric and boolean fields equal to zero or false are skipped, and the parser then leaves
    // them at their defaults, so a skipped field reads back unchanged.
    if (timestamp_ != 0L) {
      output.a(3, timestamp_);
    }
    if (!getDeviceIdBytes().c()) {
      a(output, 4, deviceId_);
    }
    if (!getCountryCodeBytes().c()) {
      a(output, 5, countryCode_);
    }
    if (enabled_ != false) {
      output.a(6, enabled_);
    }
    if (!getLanguageBytes().c()) {
      a(output, 7, language_);
    }
    if (!getRegionBytes().c()) {
      a(output, 8, region_);
    }
    if (sdkVersion_ != 0) {
      output.b(9, sdkVersion_);
    }
    if (sessionTime_ != 0L) {
      output.a(10, sessionTime_);
    }
    if (!getUserAgentBytes().c()) {
      a(output, 11, userAgent_);
    }
    if (!getAppKeyBytes().c()) {
      a(output, 12, appKey_);
    }
    if (startTime_ != 0L) {
      output.a(13, startTime_);
    }
    if (endTime_ != 0L) {
      output.a(14, endTime_);
    }
    // Unknown fields kept from parsing are written last, after field 14.
    u_2.a(output);
  }

  @Override
  public final int g_() {
    // r_2 caches the encoded size; -1 means not yet computed, and any other value is returned at
    // once.
    int size = r_2;
    if (size != -1) return size;

    // Adds the size of each field under exactly the same conditions the serializer uses, so the
    // cached size matches the bytes a(output) produces.
    size = 0;
    if (!getPackageNameBytes().c()) {
      size += a(1, packageName_);
    }
    if (!getVersionNameBytes().c()) {
      size += a(2, versionName_);
    }
    if (timestamp_ != 0L) {
      size += com.explorestack.a.i
        .c(3, timestamp_);
    }
    if (!getDeviceIdBytes().c()) {
      size += a(4, deviceId_);
    }
    if (!getCountryCodeBytes().c()) {
      size += a(5, countryCode_);
    }
    if (enabled_ != false) {
      size += com.explorestack.a.i
        .b(6, enabled_);
    }
    if (!getLanguageBytes().c()) {
      size += a(7, language_);
    }
    if (!getRegionBytes().c()) {
      size += a(8, region_);
    }
    if (sdkVersion_ != 0) {
      size += com.explorestack.a.i
        .d(9, sdkVersion_);
    }
    if (sessionTime_ != 0L) {
      size += com.explorestack.a.i
        .c(10, sessionTime_);
    }
    if (!getUserAgentBytes().c()) {
      size += a(11, userAgent_);
    }
    if (!getAppKeyBytes().c()) {
      size += a(12, appKey_);
    }
    if (startTime_ != 0L) {
      size += com.explorestack.a.i
        .c(13, startTime_);
    }
    if (endTime_ != 0L) {
      size += com.explorestack.a.i
        .c(14, endTime_);
    }
    size += u_2.g_();
    // Caching relies on the instance not changing after it is built or parsed.
    r_2 = size;
    return size;
  }

  @Override
  public final boolean equals(final java.lang.Object obj) {
    // Same reference is equal without comparing fields.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ClientInfo)) {
      // Objects that are not ClientInfo are handed to the superclass comparison rather than
      // answered false here.
      return super.equals(obj);
    }
    ClientInfo other = (ClientInfo) obj;

    // Strings are compared through the getters, so one side storing a g and the other a String
    // still compares by decoded text.
    if (!getPackageName()
        .equals(other.getPackageName())) return false;
    if (!getVersionName()
        .equals(other.getVersionName())) return false;
    if (timestamp_
        != other.timestamp_) return false;
    if (!getDeviceId()
        .equals(other.getDeviceId())) return false;
    if (!getCountryCode()
        .equals(other.getCountryCode())) return false;
    if (enabled_
        != other.enabled_) return false;
    if (!getLanguage()
        .equals(other.getLanguage())) return false;
    if (!getRegion()
        .equals(other.getRegion())) return false;
    if (sdkVersion_
        != other.sdkVersion_) return false;
    if (sessionTime_
        != other.sessionTime_) return false;
    if (!getUserAgent()
        .equals(other.getUserAgent())) return false;
    if (!getAppKey()
        .equals(other.getAppKey())) return false;
    if (startTime_
        != other.startTime_) return false;
    if (endTime_
        != other.endTime_) return false;
    // Unknown fields take part too, so two messages with equal known fields but different
    // unrecognised data are not equal.
    if (!u_2.equals(other.u_2)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // s_2 caches the hash; zero is treated as not yet computed, so a hash that works out to 0 is
    // recomputed on each call.
    if (s_2 != 0) {
      return s_2;
    }
    // Mixes in the descriptor hash, then per field number n does hash = 37 * hash + n and hash =
    // 53 * hash + value; for field 9 with sdkVersion_ 5, a running hash h becomes 53 * (37 * h +
    // 9) + 5.
    int hash = 41;
    hash = (19 * hash) + ClientInfoProto.clientInfoDescriptor.hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + getPackageName().hashCode();
    hash = (37 * hash) + 2;
    hash = (53 * hash) + getVersionName().hashCode();
    hash = (37 * hash) + 3;
    hash = (53 * hash) + com.explorestack.a.v.a(
        timestamp_);
    hash = (37 * hash) + 4;
    hash = (53 * hash) + getDeviceId().hashCode();
    hash = (37 * hash) + 5;
    hash = (53 * hash) + getCountryCode().hashCode();
    hash = (37 * hash) + 6;
    hash = (53 * hash) + com.explorestack.a.v.a(
        enabled_);
    hash = (37 * hash) + 7;
    hash = (53 * hash) + getLanguage().hashCode();
    hash = (37 * hash) + 8;
    hash = (53 * hash) + getRegion().hashCode();
    hash = (37 * hash) + 9;
    hash = (53 * hash) + sdkVersion_;
    hash = (37 * hash) + 10;
    hash = (53 * hash) + com.explorestack.a.v.a(
        sessionTime_);
    hash = (37 * hash) + 11;
    hash = (53 * hash) + getUserAgent().hashCode();
    hash = (37 * hash) + 12;
    hash = (53 * hash) + getAppKey().hashCode();
    hash = (37 * hash) + 13;
    hash = (53 * hash) + com.explorestack.a.v.a(
        startTime_);
    hash = (37 * hash) + 14;
    hash = (53 * hash) + com.explorestack.a.v.a(
        endTime_);
    // Unknown fields enter last with multiplier 29, matching their part in equals.
    hash = (29 * hash) + u_2.hashCode();
    s_2 = hash;
    return hash;
  }

  public static ClientInfo.Builder newBuilder() {
    // The default instance yields an empty Builder, so this is a builder with every field at its
    // default.
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Starts from an empty Builder and copies the prototype's non-default fields into it.
   */
  public static ClientInfo.Builder newBuilder(ClientInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public final ClientInfo.Builder toBuilder() {
    // Merging from the default instance would copy nothing, so that case just creates an empty
    // Builder.
    return this == DEFAULT_INSTANCE
        ? new ClientInfo.Builder() : new ClientInfo.Builder().mergeFrom(this);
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
    // Creates a Builder tied to the given parent object; no fields are copied from this message.
    ClientInfo.Builder builder = new ClientInfo.Builder(parent);
    return builder;
  }

  @Override
  public final ad.a_2 k() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Mutable counterpart of ClientInfo with its own copy of every field; setters and mergeFrom
   * change it, and build or buildPartial produce a new message from its current values.
   */
  public static final class Builder extends
      com.explorestack.a.t.a_2 implements
      ClientInfoOrBuilder {

    // Library overrides that forward to the typed implementations below.
    @Override
    public final com.explorestack.a.a_2.a_3 a(ad other) {
      // These overrides only forward to the typed methods below, casting nothing themselves.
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
      return mergeUnknownFieldsInternal(unknownFields);
    }

    @Override
    public final com.explorestack.a.t.a_2 a(
        com.explorestack.a.k.f field,
        java.lang.Object value) {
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
      return setUnknownFieldsInternal(unknownFields);
    }

    @Override
    public final com.explorestack.a.t.a_2 b(
        com.explorestack.a.k.f field,
        java.lang.Object value) {
      return addRepeatedField(field, value);
    }

    @Override
    public final com.explorestack.a.a_2.a_3 c(at unknownFields) {
      return mergeUnknownFieldsInternal(unknownFields);
    }

    @Override
    public final ad.a_2 c(
        com.explorestack.a.k.f field,
        java.lang.Object value) {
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
      return setUnknownFieldsInternal(unknownFields);
    }

    @Override
    public final ad.a_2 d(
        com.explorestack.a.k.f field,
        java.lang.Object value) {
      return addRepeatedField(field, value);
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
    public final com.explorestack.a.t.f
        h_() {
      return ClientInfoProto.clientInfoFieldAccessorTable
          .a(ClientInfo.class, ClientInfo.Builder.class);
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
      return ClientInfoProto.clientInfoDescriptor;
    }

    public final ClientInfo build() {
      // Builds first, then checks with c(); ClientInfo.c() returns true for every instance, so
      // this returns what buildPartial produced.
      ClientInfo result = buildPartial();
      if (!result.c()) {
        throw c(result);
      }
      return result;
    }

    public final ClientInfo buildPartial() {
      // Copies each field as stored, so a string field may pass on as either a String or a g.
      ClientInfo result = new ClientInfo(this);
      result.packageName_ = packageName_;
      result.versionName_ = versionName_;
      result.timestamp_ = timestamp_;
      result.deviceId_ = deviceId_;
      result.countryCode_ = countryCode_;
      result.enabled_ = enabled_;
      result.language_ = language_;
      result.region_ = region_;
      result.sdkVersion_ = sdkVersion_;
      result.sessionTime_ = sessionTime_;
      result.userAgent_ = userAgent_;
      result.appKey_ = appKey_;
      result.startTime_ = startTime_;
      result.endTime_ = endTime_;
      // q() runs after all fields have been copied and before the result is returned.
      q();
      return result;
    }

    private ClientInfo.Builder addRepeatedField(
        com.explorestack.a.k.f field,
        java.lang.Object value) {
      return (ClientInfo.Builder) super.b(field, value);
    }

    private ClientInfo.Builder setField(
        com.explorestack.a.k.f field,
        java.lang.Object value) {
      return (ClientInfo.Builder) super.a(field, value);
    }

    private ClientInfo.Builder mergeFrom(ad other) {
      // A ClientInfo takes the typed field-by-field merge; any other message goes to the
      // superclass merge.
      if (other instanceof ClientInfo) {
        return mergeFrom((ClientInfo) other);
      } else {
        super.a(other);
        return this;
      }
    }

    public final ClientInfo.Builder mergeFrom(ClientInfo other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == ClientInfo.getDefaultInstance()) return this;
      // Only non-empty strings and non-zero numbers or true booleans are copied, so an empty or
      // zero field in other never clears a value already set here; merging one with sdkVersion_ 0
      // keeps the current sdkVersion_.
      if (!other.getPackageName().isEmpty()) {
        packageName_ = other.packageName_;
        s();
      }
      if (!other.getVersionName().isEmpty()) {
        versionName_ = other.versionName_;
        s();
      }
      if (other.timestamp_ != 0L) {
        setTimestamp(other.timestamp_);
      }
      if (!other.getDeviceId().isEmpty()) {
        deviceId_ = other.deviceId_;
        s();
      }
      if (!other.getCountryCode().isEmpty()) {
        countryCode_ = other.countryCode_;
        s();
      }
      if (other.enabled_ != false) {
        setEnabled(other.enabled_);
      }
      if (!other.getLanguage().isEmpty()) {
        language_ = other.language_;
        s();
      }
      if (!other.getRegion().isEmpty()) {
        region_ = other.region_;
        s();
      }
      if (other.sdkVersion_ != 0) {
        setSdkVersion(other.sdkVersion_);
      }
      if (other.sessionTime_ != 0L) {
        setSessionTime(other.sessionTime_);
      }
      if (!other.getUserAgent().isEmpty()) {
        userAgent_ = other.userAgent_;
        s();
      }
      if (!other.getAppKey().isEmpty()) {
        appKey_ = other.appKey_;
        s();
      }
      if (other.startTime_ != 0L) {
        setStartTime(other.startTime_);
      }
      if (other.endTime_ != 0L) {
        setEndTime(other.endTime_);
      }
      // Unknown fields from other are merged in, then s() is called once more.
      this.mergeUnknownFieldsInternal(other.u_2);
      s();
      return this;
    }

    private ClientInfo.Builder mergeFrom(
        com.explorestack.a.h input,
        com.explorestack.a.q extensionRegistry)
        throws IOException {
      ClientInfo parsedMessage = null;
      try {
        // Parses a whole message from the stream and then merges it into this Builder.
        parsedMessage = ClientInfo.PARSER.a(input, extensionRegistry);
      } catch (com.explorestack.a.w e) {
        // On a parse error the partial message attached by the parsing constructor is taken so its
        // fields are still merged before the exception from e.a() is thrown.
        parsedMessage = (ClientInfo) e.a;
        throw e.a();
      } finally {
        // Runs on success and failure; a null message, when nothing was parsed and nothing
        // attached, merges nothing.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Holds a String from a setter, or whatever form mergeFrom copied from another message.
     */
    private java.lang.Object packageName_ = "";

    /**
     * Null is rejected; every setter in this Builder stores the value, calls s() and returns this
     * for chaining.
     */
    public final ClientInfo.Builder setPackageName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      packageName_ = value;
      s();
      return this;
    }

    private java.lang.Object versionName_ = "";

    public final ClientInfo.Builder setVersionName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      versionName_ = value;
      s();
      return this;
    }

    private long timestamp_ ;

    /**
     * Any long is accepted, including 0, which the message later omits when writing.
     */
    public final ClientInfo.Builder setTimestamp(long value) {

      timestamp_ = value;
      s();
      return this;
    }

    private java.lang.Object deviceId_ = "";

    public final ClientInfo.Builder setDeviceId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      deviceId_ = value;
      s();
      return this;
    }

    private java.lang.Object countryCode_ = "";

    public final ClientInfo.Builder setCountryCode(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      countryCode_ = value;
      s();
      return this;
    }

    private boolean enabled_ ;

    /**
     * Marked deprecated but still stores the value like the other setters.
     */
    @java.lang.Deprecated
    public final ClientInfo.Builder setEnabled(boolean value) {

      enabled_ = value;
      s();
      return this;
    }

    private java.lang.Object language_ = "";

    public final ClientInfo.Builder setLanguage(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      language_ = value;
      s();
      return this;
    }

    private java.lang.Object region_ = "";

    public final ClientInfo.Builder setRegion(
        java.lang.String value) {

      region_ = value;
      s();
      return this;
    }

    private int sdkVersion_ ;

    public final ClientInfo.Builder setSdkVersion(int value) {

      sdkVersion_ = value;
      s();
      return this;
    }

    private long sessionTime_ ;

    public final ClientInfo.Builder setSessionTime(long value) {

      sessionTime_ = value;
      s();
      return this;
    }

    private java.lang.Object userAgent_ = "";

    public final ClientInfo.Builder setUserAgent(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      userAgent_ = value;
      s();
      return this;
    }

    private java.lang.Object appKey_ = "";

    public final ClientInfo.Builder setAppKey(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      appKey_ = value;
      s();
      return this;
    }

    private long startTime_ ;

    public final ClientInfo.Builder setStartTime(long value) {

      startTime_ = value;
      s();
      return this;
    }

    private long endTime_ ;

    public final ClientInfo.Builder setEndTime(long value) {

      endTime_ = value;
      s();
      return this;
    }

    private ClientInfo.Builder setUnknownFieldsInternal(
        at unknownFields) {
      return (ClientInfo.Builder) super.b(unknownFields);
    }

    private ClientInfo.Builder mergeUnknownFieldsInternal(
        at unknownFields) {
      return (ClientInfo.Builder) super.a(unknownFields);
    }

    /**
     * g(), h(), l() and clone() all return the result of super.g().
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
    public final ae m() {
      // The default message type for this Builder is ClientInfo's shared default instance.
      return ClientInfo.getDefaultInstance();
    }

    @Override
    public final ad n() {
      return ClientInfo.getDefaultInstance();
    }

    @Override
    public final com.explorestack.a.b_2.a_2 l() {
      return super.g();
    }

    @Override
    public final java.lang.Object clone() throws CloneNotSupportedException {
      return super.g();
    }

    /**
     * The Builder has no fields to check, so it always reports itself initialized.
     */
    @Override
    public final boolean c() {
      return true;
    }
  }

  private static final ClientInfo DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so every field holds its default; toBuilder and
    // mergeFrom compare against this exact object.
    DEFAULT_INSTANCE = new ClientInfo();
  }

  public static ClientInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final aj<ClientInfo>
      PARSER = new com.explorestack.a.c() {
    @Override
    public final java.lang.Object a(
            com.explorestack.a.h input,
            com.explorestack.a.q extensionRegistry)
        throws com.explorestack.a.w {
      return new ClientInfo(input, extensionRegistry);
    }
  };

  /**
   * The same PARSER instance is returned here and by i() below.
   */
  public static aj<ClientInfo> parser() {
    return PARSER;
  }

  @Override
  public final aj<ClientInfo> i() {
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
