/* Stand-in for the Smaato SDK (an ad service, not rebuilt): only the members the project calls. */
package com.smaato.sdk.rewarded;

public final class RewardedRequestError {
    private final RewardedError rewardedError;

    RewardedRequestError(RewardedError rewardedError) {
        this.rewardedError = rewardedError;
    }

    public RewardedError getRewardedError() {
        return rewardedError;
    }
}
