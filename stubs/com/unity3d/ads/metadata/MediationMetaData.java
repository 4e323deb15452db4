/* Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members the project calls. */
package com.unity3d.ads.metadata;

import android.content.Context;

/** What the mediation tells Unity Ads about the ads it showed; this stand-in keeps none of it. */
public class MediationMetaData {
    public MediationMetaData(Context context) {
    }

    public void setOrdinal(int ordinal) {
    }

    public void setMissedImpressionOrdinal(int missedImpressionOrdinal) {
    }

    /**
     * Commit stores and sends nothing here, unlike Unity Ads, which passes the set ordinals on to
     * the SDK.
     */
    public void commit() {
    }
}
