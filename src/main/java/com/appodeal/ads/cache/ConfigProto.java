package com.appodeal.ads.cache;

import com.explorestack.a.k;
import com.explorestack.a.t;

/**
 * Descriptor and accessor table of each message kept in the config proto file: ConfigEntry and
 * ConfigPayload.
 */
public final class ConfigProto {
    static final k.a_2 ConfigEntryDescriptor = new k.a_2();
    static final t.f ConfigEntryFieldAccessorTable = new t.f();
    static final k.a_2 ConfigPayloadDescriptor = new k.a_2();
    static final t.f ConfigPayloadFieldAccessorTable = new t.f();

    private ConfigProto() {
    }
}
