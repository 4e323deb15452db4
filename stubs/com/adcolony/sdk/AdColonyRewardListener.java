/* Stand-in for the AdColony SDK (an ad service, not rebuilt): only the members the project calls. */
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
