/* Stand-in for the StartApp SDK (an ad service, not rebuilt): only the members the project calls. */
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}
