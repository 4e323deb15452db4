/* Stand-in for the Ogury (Presage) SDK (an ad service, not rebuilt): only the members the project calls. */
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;

public interface PresageOptinVideoCallback {
    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdRewarded(RewardItem rewardItem);

    void onAdClosed();

    /** 0 load failed, 1 no internet, 2 ad disabled, 3 config not synced, 4 ad expired. */
    void onAdError(int code);
}
