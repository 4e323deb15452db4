package com.appodeal.ads.cache;

/**
 * Shared by AdEvent and AdEvent.Builder. It has no members.
 */
public interface AdEventOrBuilder {
}
