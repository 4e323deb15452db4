/* Stand-in for the Ogury (Presage) SDK (an ad service, not rebuilt): only the members the project calls. */
package io.presage.common;

public final class AdConfig {
    private final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
