/*
 * Common type of CacheEntry and its Builder; declares nothing beyond ag.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.ag;

public interface CacheEntryOrBuilder extends
        ag {


}
