package com.appodeal.ads.cache;

import com.explorestack.a.ag;

/**
 * Shared by ConfigEntry and ConfigEntry.Builder. It adds no members beyond ag.
 */
public interface ConfigEntryOrBuilder extends
        ag {
}
