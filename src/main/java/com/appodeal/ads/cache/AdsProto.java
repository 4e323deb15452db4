/*
 * Static holder of the descriptor and accessor-table objects for the messages of the ads proto
 * file; each message class reaches its pair through these package-private fields. All of them are
 * created when the class first loads and are never reassigned.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.k;
import com.explorestack.a.t;

/**
 * Descriptor and accessor table of each message kept in the ads proto file: PrivacyConfig,
 * NetworkConfig, CacheSettings, CacheEntry, DeviceInfo and AdEvent.
 */
public final class AdsProto {
    /**
     * Fields come in pairs, one descriptor and one accessor table per message, in the order the
     * messages are listed.
     */
    static final k.a_2 privacyConfigDescriptor = new k.a_2();
    static final t.f privacyConfigFieldAccessorTable = new t.f();
    static final k.a_2 networkConfigDescriptor = new k.a_2();
    static final t.f networkConfigFieldAccessorTable = new t.f();
    static final k.a_2 cacheSettingsDescriptor = new k.a_2();
    static final t.f cacheSettingsFieldAccessorTable = new t.f();
    static final k.a_2 cacheEntryDescriptor = new k.a_2();
    static final t.f cacheEntryFieldAccessorTable = new t.f();
    static final k.a_2 deviceInfoDescriptor = new k.a_2();
    static final t.f deviceInfoFieldAccessorTable = new t.f();
    /**
     * AdEvent's pair uses the com.explorestack.protobuf Descriptor and FieldAccessorTable types
     * instead of the types the other pairs use.
     */
    static final com.explorestack.protobuf.Descriptors.Descriptor adEventDescriptor =
            new com.explorestack.protobuf.Descriptors.Descriptor();
    static final com.explorestack.protobuf.GeneratedMessageV3.FieldAccessorTable
            adEventFieldAccessorTable =
                    new com.explorestack.protobuf.GeneratedMessageV3.FieldAccessorTable();

    private AdsProto() {
    }
}
