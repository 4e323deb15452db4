package com.appodeal.ads.cache;

import com.explorestack.a.ag;

/**
 * Shared by CacheSettings and CacheSettings.Builder. It adds no members beyond ag.
 */
public interface CacheSettingsOrBuilder extends
        ag {
}
