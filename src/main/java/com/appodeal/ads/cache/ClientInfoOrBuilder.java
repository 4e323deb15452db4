package com.appodeal.ads.cache;

import com.explorestack.a.ag;

/**
 * Shared by ClientInfo and ClientInfo.Builder. It adds no members beyond ag.
 */
public interface ClientInfoOrBuilder extends
        ag {
}
