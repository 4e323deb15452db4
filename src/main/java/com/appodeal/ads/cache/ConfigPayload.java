/*
 * Holds a boolean flag, a nested ConfigEntry called settings and a name string, and reads and
 * writes them in the same tagged form as ConfigEntry, with the nested entry written as a field of
 * its own. The parsing constructor fills fields by tag, and a(output) and g_() write and size the
 * fields that differ from their defaults. ConfigPayloadBuilder gathers values and copies them into
 * a new instance in buildPartial. Settings may be absent (null) or present. Serialization,
 * equality and hashing keep an absent entry distinct from a present default one, while getSettings
 * hides the difference by returning the default entry.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.ad;
import com.explorestack.a.ae;
import com.explorestack.a.aj;
import com.explorestack.a.an;
import com.explorestack.a.at;

import java.io.IOException;

public final class ConfigPayload extends com.explorestack.a.t implements ConfigPayloadOrBuilder {

  private ConfigPayload(com.explorestack.a.t.a_2<?> builder) {
    super(builder);
  }
  
  /**
   * Default state: name empty, enabled false and settings null, meaning absent.
   */
  private ConfigPayload() {
    name_ = "";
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
  private ConfigPayload(com.explorestack.a.h input, com.explorestack.a.q extensionRegistry)
      throws com.explorestack.a.w {
    // Starts from the defaults, so fields missing from the input stay false, null or empty.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    at.a_2 unknownFields =
        at.a();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!a(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 carries field 1 (enabled), 18 field 2 (settings) and 26 field 3 (name), matching
          // the numbers a(output) writes them under.
          case 8: {
            enabled_ = input.i();
            break;
          }
          case 18: {
            // A repeated settings field is merged, not replaced. The earlier entry becomes a
            // builder, the new entry is merged onto it, and only the new entry's non-default
            // values win. For example, key "a" with priority 5 followed by key "b" with priority 0
            // gives key "b" and priority 5.
            ConfigEntry.ConfigEntryBuilder subBuilder = null;
            if (settings_ != null) {
              subBuilder = settings_.toBuilder();
            }
            settings_ = input.a(ConfigEntry.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(settings_);
              settings_ = subBuilder.buildPartial();
            }

            break;
          }
          case 26: {
            // As with enabled, a repeated name overwrites the earlier one, so the last occurrence
            // wins.
            name_ = input.k();
            break;
          }
        }
      }
    } catch (com.explorestack.a.w e) {
      // The partial message is attached before rethrowing, so a builder can still merge what was
      // read.
      e.a = this;
      throw e;
    } catch (IOException e) {
      com.explorestack.a.w ex = new com.explorestack.a.w(e);
      ex.a = this;
      throw ex;
    } finally {
      // Runs after failures too, so a partial message keeps its unknown fields.
      u_2 = unknownFields.a();
      P();
    }
  }

  @Override
  public final com.explorestack.a.t.f f_() {
    return ConfigProto.configPayloadFieldAccessorTable.a(
        ConfigPayload.class, ConfigPayloadBuilder.class);
  }

  /**
   * The builder reads and sets this field directly; false is the default and is not written.
   */
  boolean enabled_;
  /**
   * Null means no settings were set or read; hasSettings reports exactly that.
   */
  private ConfigEntry settings_;
  
  /**
   * Holds a String or a g value, which getName and getNameBytes swap to the form each returns.
   */
  private volatile Object name_;

  public final boolean hasSettings() {
    return settings_ != null;
  }

  public final ConfigEntry getSettings() {
    // Never returns null: absent settings read as the shared default ConfigEntry, so callers that
    // need to tell absence apart must use hasSettings.
    return settings_ == null ? ConfigEntry.getDefaultInstance() : settings_;
  }


  public final String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.explorestack.a.g bs = 
          (com.explorestack.a.g) ref;
      // The converted String replaces the g value, so later calls return it directly.
      String s = bs.d();
      name_ = s;
      return s;
    }
  }

  private com.explorestack.a.g
      getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      com.explorestack.a.g b =
          com.explorestack.a.g.a((String) ref);
      name_ = b;
      return b;
    } else {
      return (com.explorestack.a.g) ref;
    }
  }

  /**
   * Only 1 is ever stored here, so c() returns true for every instance.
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
    if (enabled_ != false) {
      output.a(1, enabled_);
    }
    // Presence decides, not content: settings that are non-null but equal to the default entry are
    // still written.
    if (settings_ != null) {
      output.a(2, getSettings());
    }
    if (!getNameBytes().c()) {
                com.explorestack.a.t.a(output, 3, name_);
    }
    u_2.a(output);
  }

  @Override
  public final int g_() {
    // r_2 caches the size, with -1 meaning not computed yet; the fields must not change after the
    // first call.
    int size = r_2;
    if (size != -1) return size;

    size = 0;
    if (enabled_ != false) {
      size += com.explorestack.a.i
        .b(1, enabled_);
    }
    if (settings_ != null) {
      size += com.explorestack.a.i
        .c(2, getSettings());
    }
    if (!getNameBytes().c()) {
                size += com.explorestack.a.t.a(3, name_);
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
    if (!(obj instanceof ConfigPayload)) {
      return super.equals(obj);
    }
    ConfigPayload other = (ConfigPayload) obj;

    boolean result = true;
    result = result && (enabled_
        == other.enabled_);
    // Presence is compared first. A payload whose settings are set to the default entry is
    // therefore not equal to one without settings, even though getSettings returns equal values
    // for both.
    result = result && (hasSettings() == other.hasSettings());
    if (hasSettings()) {
      result = result && getSettings()
          .equals(other.getSettings());
    }
    result = result && getName()
        .equals(other.getName());
    result = result && u_2.equals(other.u_2);
    return result;
  }

  @Override
  public final int hashCode() {
    // s_2 caches the hash, with 0 meaning not computed.
    if (s_2 != 0) {
      return s_2;
    }
    int hash = 41;
    hash = (19 * hash) + ConfigProto.configPayloadDescriptor.hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + com.explorestack.a.v.a(
        enabled_);
    // Settings count only when present, which keeps the hash in line with equals, since equals
    // also separates absent from present.
    if (hasSettings()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getSettings().hashCode();
    }
    hash = (37 * hash) + 3;
    hash = (53 * hash) + getName().hashCode();
    hash = (29 * hash) + u_2.hashCode();
    s_2 = hash;
    return hash;
  }

  public static ConfigPayloadBuilder newBuilder() {
    // Starts with enabled false, settings absent and an empty name.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static ConfigPayloadBuilder newBuilder(ConfigPayload prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public final ConfigPayloadBuilder toBuilder() {
    // The default instance has nothing to copy, so a fresh builder is returned directly.
    if (this == DEFAULT_INSTANCE) {
      return new ConfigPayloadBuilder();
    }
    return new ConfigPayloadBuilder().mergeFrom(this);
  }
  
  /**
   * Collects payload values, and the short-named overrides route to the typed methods below.
   * Settings live either in settings_ or, when settingsBuilder_ is set, in that builder, and each
   * settings method checks which one applies.
   */
  public static final class ConfigPayloadBuilder extends
      com.explorestack.a.t.a_2 implements
      ConfigPayloadOrBuilder {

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
      return ConfigProto.configPayloadFieldAccessorTable.a(
          ConfigPayload.class, ConfigPayloadBuilder.class);
    }

    private ConfigPayloadBuilder() {
    }

    private ConfigPayloadBuilder(com.explorestack.a.t.b_2 parent) {
      super(parent);
    }

    @Override
    public final com.explorestack.a.k.a_2 d() {
      return ConfigProto.configPayloadDescriptor;
    }

    public final ConfigPayload build() {
      ConfigPayload result = buildPartial();
      // c() returns true for every ConfigPayload, so this never throws.
      if (!result.c()) {
        throw c(result);
      }
      return result;
    }

    public final ConfigPayload buildPartial() {
      ConfigPayload result = new ConfigPayload(this);
      result.enabled_ = enabled_;
      // Without settingsBuilder_, the stored entry is handed over as is, null included, so unset
      // settings stay absent in the result.
      if (settingsBuilder_ == null) {
        result.settings_ = settings_;
      } else {
        result.settings_ = settingsBuilder_.c();
      }
      // name_ is copied in whichever of its two forms it holds.
      result.name_ = name_;
      q();
      return result;
    }
    
    private ConfigPayloadBuilder addRepeatedField(
        com.explorestack.a.k.f field,
        Object value) {
      return (ConfigPayloadBuilder) super.b(field, value);
    }
    
    private ConfigPayloadBuilder setField(
        com.explorestack.a.k.f field,
        Object value) {
      return (ConfigPayloadBuilder) super.a(field, value);
    }
    
    private ConfigPayloadBuilder mergeFrom(ad other) {
      if (other instanceof ConfigPayload) {
        return mergeFrom((ConfigPayload)other);
      } else {
        super.a(other);
        return this;
      }
    }

    public final ConfigPayloadBuilder mergeFrom(ConfigPayload other) {
      // Merging the default instance changes nothing.
      if (other == ConfigPayload.getDefaultInstance()) return this;
      // Only true is copied, so a merge can turn enabled on but never off. For example, a builder
      // holding true merged with a payload holding false keeps true.
      if (other.enabled_ != false) {
        setEnabled(other.enabled_);
      }
      // Present settings are merged field by field into any existing ones rather than replacing
      // them.
      if (other.hasSettings()) {
        mergeSettings(other.getSettings());
      }
      // An empty name leaves the builder's name unchanged.
      if (!other.getName()
          .isEmpty()) {
        name_ = other.name_;
        s();
      }
      mergeUnknownFields(other.u_2);
      s();
      return this;
    }

    // Merges whatever was parsed, also when parsing stopped with an error.
    private ConfigPayloadBuilder mergeFrom(
        com.explorestack.a.h input,
        com.explorestack.a.q extensionRegistry)
        throws IOException {
      ConfigPayload parsedMessage = null;
      try {
        parsedMessage = PARSER.a(input, extensionRegistry);
      } catch (com.explorestack.a.w e) {
        // The partial message comes from the parsing constructor, and the finally block merges it
        // before the rethrown exception leaves this method.
        parsedMessage = (ConfigPayload) e.a;
        throw e.a();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private boolean enabled_ ;
    
    public final ConfigPayloadBuilder setEnabled(boolean value) {
      
      enabled_ = value;
      s();
      return this;
    }
    
    

    /**
     * Null until settings are set or merged; buildPartial passes null on as absent settings.
     */
    private ConfigEntry settings_ = null;
    private an<
        ConfigEntry, ConfigEntry.ConfigEntryBuilder, ConfigEntryOrBuilder> settingsBuilder_;
    public final ConfigPayloadBuilder setSettings(ConfigEntry value) {
      if (settingsBuilder_ == null) {
        // Null is rejected only on this path; when settingsBuilder_ is set, the value goes to its
        // a(...) without this check.
        if (value == null) {
          throw new NullPointerException();
        }
        settings_ = value;
        s();
      } else {
        settingsBuilder_.a(value);
      }

      return this;
    }

    private ConfigPayloadBuilder mergeSettings(ConfigEntry value) {
      if (settingsBuilder_ == null) {
        // Existing settings are combined through ConfigEntry's builder, so only the non-default
        // fields of value override them. For example, an existing priority of 5 merged with a
        // value whose priority is 0 keeps 5.
        if (settings_ != null) {
          settings_ =
            ConfigEntry.newBuilder(settings_).mergeFrom(value).buildPartial();
        } else {
          // With nothing stored yet, the given instance itself is stored.
          settings_ = value;
        }
        s();
      } else {
        settingsBuilder_.b(value);
      }
      return this;
    }

    private Object name_ = "";
    public final ConfigPayloadBuilder setName(
        String value) {
      if (value == null) {
        // Null is rejected; an empty string sets name back to its default.
        throw new NullPointerException();
      }

      name_ = value;
      s();
      return this;
    }
    
    
    private ConfigPayloadBuilder setUnknownFields(
        final at unknownFields) {
      return (ConfigPayloadBuilder) super.b(unknownFields);
    }

    private ConfigPayloadBuilder mergeUnknownFields(
        final at unknownFields) {
      return (ConfigPayloadBuilder) super.a(unknownFields);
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
      return ConfigPayload.getDefaultInstance();
    }

    @Override
    public final ad n() {
      return ConfigPayload.getDefaultInstance();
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
      // Always ready, like ConfigPayload.c().
      return true;
    }
    
  }

  private static final ConfigPayload DEFAULT_INSTANCE;
  static {
    // The shared default, with enabled false, settings absent and name empty. mergeFrom and
    // toBuilder test for it by identity.
    DEFAULT_INSTANCE = new ConfigPayload();
  }

  public static ConfigPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final aj<ConfigPayload>
      PARSER = new com.explorestack.a.c() {
    @Override
    public final Object a(
        com.explorestack.a.h input,
        com.explorestack.a.q extensionRegistry)
        throws com.explorestack.a.w {
      return new ConfigPayload(input, extensionRegistry);
    }
  };

  public static aj<ConfigPayload> parser() {
    return PARSER;
  }

  @Override
  public final aj<ConfigPayload> i() {
    return PARSER;
  }

  @Override
  public final ad.a_2 a(com.explorestack.a.t.b_2 parent) {
    return new ConfigPayloadBuilder(parent);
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
