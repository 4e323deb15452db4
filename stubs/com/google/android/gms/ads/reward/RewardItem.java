/* Stand-in for Google Mobile Ads (legacy API; an ad service, not rebuilt): only the members the project calls. */
package com.google.android.gms.ads.reward;

/**
 * Empty here; the SDK's reward item gives a type and an amount.
 */
public interface RewardItem {
}
