package com.appodeal.ads.cache;

import com.explorestack.a.ag;

/**
 * Shared by PrivacyConfig and PrivacyConfig.Builder. It adds no members beyond ag.
 */
public interface PrivacyConfigOrBuilder extends
        ag {
}
