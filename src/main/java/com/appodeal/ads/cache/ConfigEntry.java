/*
 * Holds a key string, a value string and an int priority, and converts them to and from a tagged
 * binary form. The parsing constructor fills fields by tag, a(output) writes the fields that
 * differ from their defaults, and g_() gives the size of what a(output) writes. New instances come
 * either from PARSER or from ConfigEntryBuilder, which gathers values and copies them into a fresh
 * ConfigEntry in buildPartial. Each string field holds either a String or a g value, and the
 * getters switch it lazily between the two forms. Size and hash code are computed once and then
 * cached in r_2 and s_2.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.ad;
import com.explorestack.a.ae;
import com.explorestack.a.aj;
import com.explorestack.a.at;

import java.io.IOException;

public final class ConfigEntry extends com.explorestack.a.t implements ConfigEntryOrBuilder {

  private ConfigEntry(com.explorestack.a.t.a_2<?> builder) {
    super(builder);
  }
  
  /**
   * Default-state constructor, used for DEFAULT_INSTANCE and as the start of parsing; key and
   * value begin as empty strings, and priority_ keeps its zero default.
   */
  private ConfigEntry() {
    key_ = "";
    value_ = "";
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
  public final at a() {
    return u_2;
  }

  // Reads tags until the end of input; tags not known here are kept as unknown fields.
  private ConfigEntry(com.explorestack.a.h input, com.explorestack.a.q extensionRegistry)
      throws com.explorestack.a.w {
    // Starts from the empty defaults, so a field that is absent from the input keeps its empty or
    // zero value.
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    at.a_2 unknownFields =
        at.a();
    boolean done = false;
    try {
      while (!done) {
        // A tag of 0 ends the loop.
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // A false result from a(...) also stops reading, even though input may remain.
            if (!a(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 carries field 1, the number that a(output) writes key_ under; 18 is field 2
          // (value) and 24 is field 3 (priority). A repeated tag overwrites the earlier value, so
          // the last occurrence wins.
          case 10: {
            key_ = input.k();
            break;
          }
          case 18: {
            value_ = input.k();
            break;
          }
          case 24: {
            priority_ = input.f();
            break;
          }
        }
      }
    } catch (com.explorestack.a.w e) {
      // The partly filled message is attached to the exception, so a builder's mergeFrom can still
      // merge what was read before the failure.
      e.a = this;
      throw e;
    } catch (IOException e) {
      // Other I/O failures are wrapped in the same exception type and also carry the partial
      // message.
      com.explorestack.a.w ex = new com.explorestack.a.w(e);
      ex.a = this;
      throw ex;
    } finally {
      // Runs on failure as well as on success, so a partial message still receives the collected
      // unknown fields in u_2.
      u_2 = unknownFields.a();
      P();
    }
  }

  @Override
  public final com.explorestack.a.t.f f_() {
    return ConfigProto.configEntryFieldAccessorTable.a(
        ConfigEntry.class, ConfigEntryBuilder.class);
  }

  /**
   * Holds either a String or a g value, and getKey and getKeyBytes each swap it to the form they
   * return. Code that reads key_ directly must therefore handle both forms.
   */
  private volatile Object key_;

  @Deprecated
  public final String getKey() {
    // When key_ holds a g value, the first call converts it with d() and stores the resulting
    // String; later calls then take the String branch.
    Object ref = key_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.explorestack.a.g bs = 
          (com.explorestack.a.g) ref;
      String s = bs.d();
      key_ = s;
      return s;
    }
  }

  @Deprecated
  private com.explorestack.a.g
      getKeyBytes() {
    // Turns a String into a g value and caches it in key_. Because a(output) and g_() call this,
    // serializing leaves key_ in that form until getKey switches it back.
    Object ref = key_;
    if (ref instanceof String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a((String) ref);
      key_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  /**
   * Uses the same two-form storage as key_, switched by getValue and getValueBytes.
   */
  private volatile Object value_;
  

  public final String getValue() {
    Object ref = value_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.explorestack.a.g bs = 
          (com.explorestack.a.g) ref;
      String s = bs.d();
      value_ = s;
      return s;
    }
  }

  private com.explorestack.a.g
      getValueBytes() {
    Object ref = value_;
    if (ref instanceof String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a((String) ref);
      value_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  /**
   * ConfigEntryBuilder reads and sets this field directly in buildPartial and mergeFrom; zero is
   * its default and is not written out.
   */
  int priority_;
  

  /**
   * -1 means not yet checked. This class only ever stores 1 here, so c() returns true for every
   * instance.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean c() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(com.explorestack.a.i output)
                      throws IOException {
    // Each field is written only when it is not at its default: priority only when nonzero, and
    // key and value only when c() on their g form is false. Unknown fields are appended last.
    if (!getKeyBytes().c()) {
                com.explorestack.a.t.a(output, 1, key_);
    }
    if (!getValueBytes().c()) {
                com.explorestack.a.t.a(output, 2, value_);
    }
    if (priority_ != 0) {
      output.b(3, priority_);
    }
    u_2.a(output);
  }

  @Override
  public final int g_() {
    // r_2 caches the result, with -1 meaning not yet computed. Once it is set it is returned
    // unchanged, so the fields must not change after the first call.
    int size = r_2;
    if (size != -1) return size;

    size = 0;
    if (!getKeyBytes().c()) {
                size += com.explorestack.a.t.a(1, key_);
    }
    if (!getValueBytes().c()) {
                size += com.explorestack.a.t.a(2, value_);
    }
    if (priority_ != 0) {
      size += com.explorestack.a.i
        .d(3, priority_);
    }
    // Unknown fields add their own size, so the total matches what a(output) writes.
    size += u_2.g_();
    r_2 = size;
    return size;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ConfigEntry)) {
      // Any other type goes to the superclass comparison.
      return super.equals(obj);
    }
    ConfigEntry other = (ConfigEntry) obj;

    boolean result = true;
    // Strings are compared through the getters, so an instance whose key_ holds a g value equals
    // one that holds the same text as a String.
    result = result && getKey()
        .equals(other.getKey());
    result = result && getValue()
        .equals(other.getValue());
    result = result && (priority_
        == other.priority_);
    result = result && u_2.equals(other.u_2);
    return result;
  }

  @Override
  public final int hashCode() {
    // s_2 caches the hash, with 0 meaning not computed; a hash that happens to be 0 is recomputed
    // on every call.
    if (s_2 != 0) {
      return s_2;
    }
    int hash = 41;
    // After the descriptor's hash, each field mixes in its field number (times 37) and then its
    // value (times 53).
    hash = (19 * hash) + ConfigProto.configEntryDescriptor.hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + getKey().hashCode();
    hash = (37 * hash) + 2;
    hash = (53 * hash) + getValue().hashCode();
    hash = (37 * hash) + 3;
    hash = (53 * hash) + priority_;
    hash = (29 * hash) + u_2.hashCode();
    s_2 = hash;
    return hash;
  }

  public static ConfigEntryBuilder newBuilder() {
    // A builder taken from the default instance starts with empty strings and zero priority.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static ConfigEntryBuilder newBuilder(ConfigEntry prototype) {
    // The prototype's non-default fields are merged onto an empty builder, so the builder starts
    // as a copy of them.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public final ConfigEntryBuilder toBuilder() {
    // The default instance has nothing to merge, so a fresh builder is returned directly.
    if (this == DEFAULT_INSTANCE) {
      return new ConfigEntryBuilder();
    }
    return new ConfigEntryBuilder().mergeFrom(this);
  }
  
  /**
   * Collects field values and produces ConfigEntry instances. The short-named overrides below all
   * route to the typed methods further down.
   */
  public static final class ConfigEntryBuilder extends
      com.explorestack.a.t.a_2 implements
      ConfigEntryOrBuilder {

    @Override
    public final com.explorestack.a.a_2.a_3 a(ad other) {
      return mergeFrom(other);
    }

    @Override
    public final com.explorestack.a.a_2.a_3 a(
        com.explorestack.a.h input,
        com.explorestack.a.q extensionRegistry) throws IOException {
      return mergeFrom(input, extensionRegistry);
    }

    /**
     * a(at) and c(at) merge unknown fields, while b(at) and d(at) replace them.
     */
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
        com.explorestack.a.q extensionRegistry) throws IOException {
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
        com.explorestack.a.q extensionRegistry) throws IOException {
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
      return ConfigProto.configEntryFieldAccessorTable.a(
          ConfigEntry.class, ConfigEntryBuilder.class);
    }

    private ConfigEntryBuilder() {
    }

    private ConfigEntryBuilder(com.explorestack.a.t.b_2 parent) {
      super(parent);
    }

    @Override
    public final com.explorestack.a.k.a_2 d() {
      return ConfigProto.configEntryDescriptor;
    }

    public final ConfigEntry build() {
      ConfigEntry result = buildPartial();
      // ConfigEntry.c() always returns true, so this check never throws.
      if (!result.c()) {
        throw c(result);
      }
      return result;
    }

    public final ConfigEntry buildPartial() {
      // Copies the builder's fields as they are into a new instance, including a key or value
      // still held as a g value. No check is run, which is what separates this from build().
      ConfigEntry result = new ConfigEntry(this);
      result.key_ = key_;
      result.value_ = value_;
      result.priority_ = priority_;
      q();
      return result;
    }
    
    private ConfigEntryBuilder addRepeatedField(
        com.explorestack.a.k.f field,
        Object value) {
      return (ConfigEntryBuilder) super.b(field, value);
    }
    
    private ConfigEntryBuilder setField(
        com.explorestack.a.k.f field,
        Object value) {
      return (ConfigEntryBuilder) super.a(field, value);
    }
    
    private ConfigEntryBuilder mergeFrom(ad other) {
      if (other instanceof ConfigEntry) {
        return mergeFrom((ConfigEntry)other);
      } else {
        super.a(other);
        return this;
      }
    }

    public final ConfigEntryBuilder mergeFrom(ConfigEntry other) {
      // Only non-default values overwrite. For example, a builder with key "a" merged with an
      // entry whose key is empty keeps "a", and a priority of 0 in other leaves the builder's
      // priority unchanged. A merge therefore never clears a field back to empty or zero.
      if (other == ConfigEntry.getDefaultInstance()) return this;
      if (!other.getKey()
          .isEmpty()) {
        // The raw field is copied in whichever of its two forms it currently holds.
        key_ = other.key_;
        s();
      }
      if (!other.getValue()
          .isEmpty()) {
        value_ = other.value_;
        s();
      }
      if (other.priority_ != 0) {
        setPriority(other.priority_);
      }
      mergeUnknownFields(other.u_2);
      s();
      return this;
    }

    // Merges whatever was parsed, also when parsing stopped with an error.
    private ConfigEntryBuilder mergeFrom(
        com.explorestack.a.h input,
        com.explorestack.a.q extensionRegistry)
        throws IOException {
      ConfigEntry parsedMessage = null;
      try {
        parsedMessage = PARSER.a(input, extensionRegistry);
      } catch (com.explorestack.a.w e) {
        // The parsing constructor stored its partial result in e.a. The exception from e.a() is
        // rethrown, but the finally block first merges that partial message into this builder.
        parsedMessage = (ConfigEntry) e.a;
        throw e.a();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private Object key_ = "";
    @Deprecated public final ConfigEntryBuilder setKey(
        String value) {
      // Null is rejected; an empty string is accepted and stores the default.
      if (value == null) {
        throw new NullPointerException();
      }

      key_ = value;
      s();
      return this;
    }
    

    private Object value_ = "";
    public final ConfigEntryBuilder setValue(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      value_ = value;
      s();
      return this;
    }
    
    

    private int priority_ ;
    

    public final ConfigEntryBuilder setPriority(int value) {
      
      // Any int is stored, zero included; zero is the default and ConfigEntry does not write it.
      priority_ = value;
      s();
      return this;
    }
    
    
    private ConfigEntryBuilder setUnknownFields(
        final at unknownFields) {
      return (ConfigEntryBuilder) super.b(unknownFields);
    }

    private ConfigEntryBuilder mergeUnknownFields(
        final at unknownFields) {
      return (ConfigEntryBuilder) super.a(unknownFields);
    }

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
      return ConfigEntry.getDefaultInstance();
    }

    @Override
    public final ad n() {
      return ConfigEntry.getDefaultInstance();
    }

    @Override
    public final com.explorestack.a.b_2.a_2 l() {
      return super.g();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
      return super.g();
    }

    @Override
    public final boolean c() {
      // The builder always reports itself ready, matching ConfigEntry.c().
      return true;
    }
    
  }

  private static final ConfigEntry DEFAULT_INSTANCE;
  static {
    // The shared default, with empty key and value and zero priority. toBuilder and mergeFrom
    // compare against it by identity.
    DEFAULT_INSTANCE = new ConfigEntry();
  }

  public static ConfigEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final aj<ConfigEntry>
      PARSER = new com.explorestack.a.c() {
    @Override
    public final Object a(
        com.explorestack.a.h input,
        com.explorestack.a.q extensionRegistry)
        throws com.explorestack.a.w {
      return new ConfigEntry(input, extensionRegistry);
    }
  };

  public static aj<ConfigEntry> parser() {
    return PARSER;
  }

  @Override
  public final aj<ConfigEntry> i() {
    return PARSER;
  }

  @Override
  public final ad.a_2 a(com.explorestack.a.t.b_2 parent) {
    return new ConfigEntryBuilder(parent);
  }

  @Override
  public final ad.a_2 k() {
    return DEFAULT_INSTANCE.toBuilder();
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
