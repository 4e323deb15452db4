/* Stand-in for the Ogury (Presage) SDK (an ad service, not rebuilt): only the members the project calls. */
package io.presage.common.network.models;

public final class RewardItem {
}
