package com.appodeal.ads.cache;

import com.explorestack.a.ag;

/**
 * Shared by NetworkConfig and NetworkConfig.Builder. It adds no members beyond ag.
 */
public interface NetworkConfigOrBuilder extends
        ag {
}
