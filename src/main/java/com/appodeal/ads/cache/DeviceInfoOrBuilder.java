package com.appodeal.ads.cache;

import com.explorestack.a.ag;

/**
 * Shared by DeviceInfo and DeviceInfo.Builder. It adds no members beyond ag.
 */
public interface DeviceInfoOrBuilder extends
        ag {
}
