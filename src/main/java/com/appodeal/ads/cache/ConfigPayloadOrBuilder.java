package com.appodeal.ads.cache;

import com.explorestack.a.ag;

/**
 * Shared by ConfigPayload and ConfigPayload.Builder. It adds no members beyond ag.
 */
public interface ConfigPayloadOrBuilder extends
        ag {
}
