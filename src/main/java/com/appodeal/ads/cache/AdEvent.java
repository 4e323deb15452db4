/*
 * Holds one ad event of five fields (an event type, placement, sequence, network name and price)
 * and converts it to and from the protobuf wire format. The parsing constructor reads tags from a
 * CodedInputStream, and PARSER and Builder.mergeFrom both go through it. writeTo and
 * getSerializedSize skip every field that holds its default. The Builder collects values and
 * copies them into a new instance in buildPartial. Both string fields cache either a String or a
 * ByteString form in a volatile field and swap between them on demand.
 */
package com.appodeal.ads.cache;

import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.Parser;
import com.explorestack.protobuf.ProtocolMessageEnum;
import com.explorestack.protobuf.UnknownFieldSet;

@SuppressWarnings("ALL")
public final class AdEvent extends
    com.explorestack.protobuf.GeneratedMessageV3 implements
    AdEventOrBuilder {
  /**
   * Used only by buildPartial, which copies the builder's field values in after this call.
   */
  private AdEvent(com.explorestack.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every field to its default, so DEFAULT_INSTANCE and the start of parsing both begin from
   * an empty event. sequence_ and price_ rely on Java's zero defaults.
   */
  private AdEvent() {
    type_ = 0;
    placement_ = "";
    networkName_ = "";
  }

  @SuppressWarnings({"unused"})
  @java.lang.Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields until tag 0 or until parseUnknownField reports that it should stop. A later
   * occurrence of the same field number overwrites the earlier one. A null extensionRegistry
   * throws NullPointerException before anything is read.
   */
  private AdEvent(
      com.explorestack.protobuf.CodedInputStream input,
      com.explorestack.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.explorestack.protobuf.InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      for (;!done;) {
        // A tag is the field number shifted left three bits, OR'd with the wire type. For example,
        // 18 is (2 << 3) | 2, meaning field 2 with length-delimited data.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 marks the end of the input.
          case 0:
            done = true;
            break;
          // Tags of unknown fields are kept in unknownFields.
          default: {
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // The raw number is stored without checking it against EventType, so an unknown value
            // such as 9 is kept and written back unchanged.
            int rawValue = input.readEnum();

            type_ = rawValue;
            break;
          }
          case 18: {
            // Input that isn't valid UTF-8 is rejected here rather than stored.
            String s = input.readStringRequireUtf8();

            placement_ = s;
            break;
          }
          case 24: {

            sequence_ = input.readInt32();
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            networkName_ = s;
            break;
          }
          // 45 is (5 << 3) | 5, meaning field 5 with the fixed 32-bit wire type, which carries the
          // float price.
          case 45: {
            price_ = input.readFloat();
            break;
          }
        }
      }
    } catch (com.explorestack.protobuf.InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets Builder.mergeFrom keep the fields read before the
      // failure.
      e.unfinishedMessage = this;
      throw e;
    } catch (java.io.IOException e) {
      com.explorestack.protobuf.InvalidProtocolBufferException  exception = new com.explorestack.protobuf.InvalidProtocolBufferException(e);
      exception.unfinishedMessage = this;
      throw exception;
    } finally {
      // Runs on failure as well, so a partial message still carries the unknown fields read so
      // far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  @java.lang.Override
  public final com.explorestack.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.appodeal.ads.cache.AdsProto.adEventFieldAccessorTable
        .ensureFieldAccessorsInitialized(AdEvent.class, AdEvent.Builder.class);
  }

  /**
   * Holds the raw enum number rather than an EventType, which keeps values outside the enum.
   */
  private int type_;

  /**
   * Holds either a String or a ByteString. Each getter replaces it with the form it returns, so
   * repeated calls don't convert again.
   */
  private volatile Object placement_;
  
  public final String getPlacement() {
    Object ref = placement_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // Decodes once and caches the String over the ByteString.
      String s = ((com.explorestack.protobuf.ByteString) ref).toStringUtf8();
      placement_ = s;
      return s;
    }
  }
  
  private com.explorestack.protobuf.ByteString
      getPlacementBytes() {
    Object ref = placement_;
    if (ref instanceof String) {
      // Encodes once and caches the bytes, which writeTo and getSerializedSize use to test for
      // emptiness.
      com.explorestack.protobuf.ByteString b =
          com.explorestack.protobuf.ByteString.copyFromUtf8((String) ref);
      placement_ = b;
      return b;
    } else {
      return (com.explorestack.protobuf.ByteString) ref;
    }
  }

  private int sequence_;

  /**
   * Holds either a String or a ByteString, cached the same way as placement_.
   */
  private volatile Object networkName_;
  
  public final String getNetworkName() {
    Object ref = networkName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      String s = ((com.explorestack.protobuf.ByteString) ref).toStringUtf8();
      networkName_ = s;
      return s;
    }
  }
  
  private com.explorestack.protobuf.ByteString
      getNetworkNameBytes() {
    Object ref = networkName_;
    if (ref instanceof String) {
      com.explorestack.protobuf.ByteString b =
          com.explorestack.protobuf.ByteString.copyFromUtf8((String) ref);
      networkName_ = b;
      return b;
    } else {
      return (com.explorestack.protobuf.ByteString) ref;
    }
  }

  private float price_;

  /**
   * -1 means not yet computed. This message has no required fields, so the check always ends at 1.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  // Fields holding their default value are not written.
  @java.lang.Override
  public final void writeTo(com.explorestack.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // EventType.INSTALL is number 0, so an INSTALL event writes no type field.
    if (type_ != EventType.INSTALL.getNumber()) {
      output.writeInt32(1, type_);
    }
    if (!getPlacementBytes().isEmpty()) {
      com.explorestack.protobuf.GeneratedMessageV3.writeString(output, 2, placement_);
    }
    if (sequence_ != 0) {
      output.writeInt32(3, sequence_);
    }
    if (!getNetworkNameBytes().isEmpty()) {
      com.explorestack.protobuf.GeneratedMessageV3.writeString(output, 4, networkName_);
    }
    // -0.0F equals 0F under !=, so a price of -0.0 is not written and parses back as 0.0.
    if (price_ != 0F) {
      output.writeFloat(5, price_);
    }
    // Unknown fields are written after the known ones, so unrecognised data survives a
    // parse-and-write round trip.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public final int getSerializedSize() {
    // The size is cached after the first call. This is valid only while the fields don't change,
    // which holds because the message exposes no setters.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // The same default checks as writeTo, so the size matches exactly what writeTo emits.
    if (type_ != EventType.INSTALL.getNumber()) {
      size += com.explorestack.protobuf.CodedOutputStream
        .computeEnumSize(1, type_);
    }
    if (!getPlacementBytes().isEmpty()) {
      size += com.explorestack.protobuf.GeneratedMessageV3.computeStringSize(2, placement_);
    }
    if (sequence_ != 0) {
      size += com.explorestack.protobuf.CodedOutputStream
        .computeInt32Size(3, sequence_);
    }
    if (!getNetworkNameBytes().isEmpty()) {
      size += com.explorestack.protobuf.GeneratedMessageV3.computeStringSize(4, networkName_);
    }
    if (price_ != 0F) {
      size += com.explorestack.protobuf.CodedOutputStream
        .computeFloatSize(5, price_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AdEvent)) {
      return super.equals(obj);
    }
    AdEvent other = (AdEvent) obj;

    if (type_ != other.type_) return false;
    // The comparison goes through the getters, so a String form and a ByteString form holding the
    // same text compare equal.
    if (!getPlacement()
        .equals(other.getPlacement())) return false;
    if (sequence_ != other.sequence_) return false;
    if (!getNetworkName()
        .equals(other.getNetworkName())) return false;
    // Comparing bit patterns makes NaN equal NaN, and makes 0.0 differ from -0.0.
    if (Float.floatToIntBits(price_) != Float.floatToIntBits(other.price_)) {
      return false;
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  // Each field number is mixed in before the field's value.
  @java.lang.Override
  public final int hashCode() {
    // 0 means not computed. A hash that happens to be 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + com.appodeal.ads.cache.AdsProto.adEventDescriptor.hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + type_;
    hash = (37 * hash) + 2;
    hash = (53 * hash) + getPlacement().hashCode();
    hash = (37 * hash) + 3;
    hash = (53 * hash) + sequence_;
    hash = (37 * hash) + 4;
    hash = (53 * hash) + getNetworkName().hashCode();
    hash = (37 * hash) + 5;
    hash = (53 * hash) + Float.floatToIntBits(
        price_);
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @java.lang.Override
  public final Builder newBuilderForType() { return DEFAULT_INSTANCE.toBuilder(); }
  public static Builder newBuilder(AdEvent prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public final Builder toBuilder() {
    // The default instance has nothing to copy, so a fresh builder is returned. Any other message
    // is merged into a new builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  public final Builder newBuilderForType(
      com.explorestack.protobuf.GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  
  /**
   * Collects field values through the merge methods and produces immutable AdEvent instances
   * through build or buildPartial.
   */
  public static final class Builder extends
      com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> implements
      AdEventOrBuilder {
    @java.lang.Override
    public final com.explorestack.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.appodeal.ads.cache.AdsProto.adEventFieldAccessorTable
          .ensureFieldAccessorsInitialized(AdEvent.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.explorestack.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (AdEvent.alwaysUseFieldBuilders) {
      }
    }
    @java.lang.Override
    public final Builder clone() {
      return super.clone();
    }

    @java.lang.Override
    public final com.explorestack.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.appodeal.ads.cache.AdsProto.adEventDescriptor;
    }

    @java.lang.Override
    public final AdEvent getDefaultInstanceForType() {
      return AdEvent.getDefaultInstance();
    }

    @java.lang.Override
    public final AdEvent build() {
      // Goes through isInitialized, which for this message never fails, so build returns the same
      // result as buildPartial.
      AdEvent result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public final AdEvent buildPartial() {
      // Copies the string fields in whichever form, String or ByteString, the builder currently
      // holds.
      AdEvent result = new AdEvent(this);
      result.type_ = type_;
      result.placement_ = placement_;
      result.sequence_ = sequence_;
      result.networkName_ = networkName_;
      result.price_ = price_;
      onBuilt();
      return result;
    }

    @java.lang.Override
    public final Builder mergeFrom(Message other) {
      // Any other message type goes to the superclass's generic merge.
      if (other instanceof AdEvent) {
        return mergeFrom((AdEvent)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public final Builder mergeFrom(AdEvent other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == AdEvent.getDefaultInstance()) return this;
      // Only non-default values overwrite. For example, merging an event with sequence 0 into a
      // builder holding sequence 7 leaves 7 in place.
      if (other.type_ != 0) {
        setTypeValue(other.type_);
      }
      if (!other.getPlacement().isEmpty()) {
        placement_ = other.placement_;
        onChanged();
      }
      if (other.sequence_ != 0) {
        setSequence(other.sequence_);
      }
      if (!other.getNetworkName().isEmpty()) {
        networkName_ = other.networkName_;
        onChanged();
      }
      if (other.price_ != 0F) {
        setPrice(other.price_);
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public final Builder mergeFrom(
        com.explorestack.protobuf.CodedInputStream input,
        com.explorestack.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      AdEvent parsedMessage = null;
      try {
        // Parses a whole AdEvent through PARSER and then merges it. On failure, the fields read so
        // far are still merged before the exception is rethrown.
        parsedMessage = AdEvent.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.explorestack.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (AdEvent) e.unfinishedMessage;
        // unwrapIOException rethrows an underlying IOException when one caused the failure.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * The builder's fields mirror the message's fields and start at the same defaults.
     */
    private int type_ = 0;
    
    private Builder setTypeValue(int value) {
      type_ = value;
      onChanged();
      return this;
    }

    /**
     * Holds either a String or a ByteString, copied as-is from mergeFrom and into buildPartial.
     */
    private Object placement_ = "";

    private int sequence_ ;
    
    private Builder setSequence(int value) {
      
      sequence_ = value;
      onChanged();
      return this;
    }

    private Object networkName_ = "";

    private float price_ ;
    
    private Builder setPrice(float value) {
      
      price_ = value;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder a(
        com.explorestack.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.a(field, value);
    }

    @java.lang.Override
    public final Builder b(
        com.explorestack.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.b(field, value);
    }

    @java.lang.Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  /**
   * A shared empty event, used as the merge shortcut and as the starting point of
   * newBuilderForType.
   */
  private static final AdEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AdEvent();
  }

  public static AdEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse builds a new AdEvent through the parsing constructor.
   */
  private static final Parser<AdEvent>
      PARSER = new com.explorestack.protobuf.AbstractParser<AdEvent>() {
    @java.lang.Override
    public AdEvent parsePartialFrom(
        com.explorestack.protobuf.CodedInputStream input,
        com.explorestack.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.explorestack.protobuf.InvalidProtocolBufferException {
      return new AdEvent(input, extensionRegistry);
    }
  };

  public static Parser<AdEvent> parser() {
    return PARSER;
  }

  @java.lang.Override
  public final Parser<AdEvent> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public final AdEvent getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  
  public enum EventType implements
      ProtocolMessageEnum {
    
    /**
     * Number 0 is the proto3 default, so INSTALL is the type of an event with no type field.
     */
    INSTALL(0),
    
    IAP(1),
    
    SHOW(2),
    
    CLICK(3),
    
    FINISH(4),
    /**
     * Stands for any number outside the listed ones and has no wire value of its own.
     */
    UNRECOGNIZED(-1),
    ;

    private static final com.explorestack.protobuf.Internal.EnumLiteMap<
        EventType> internalValueMap =
          new com.explorestack.protobuf.Internal.EnumLiteMap<EventType>() {
          };

    private static final EventType[] VALUES =
        values();

    private final int value;

    @java.lang.Override
    public final int getNumber() {
      // UNRECOGNIZED has no real number, so asking for one throws IllegalArgumentException rather
      // than returning -1.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    private EventType(int value) {
      this.value = value;
    }
  }

}
