/*
 * Static holder, created at class load, of the descriptor and accessor-table pairs for ConfigEntry
 * and ConfigPayload; the private constructor keeps it from being instantiated.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.k;
import com.explorestack.a.t;

/**
 * Descriptor and accessor table of each message kept in the config proto file: ConfigEntry and
 * ConfigPayload.
 */
public final class ConfigProto {
    static final k.a_2 configEntryDescriptor = new k.a_2();
    static final t.f configEntryFieldAccessorTable = new t.f();
    static final k.a_2 configPayloadDescriptor = new k.a_2();
    static final t.f configPayloadFieldAccessorTable = new t.f();

    private ConfigProto() {
    }
}
