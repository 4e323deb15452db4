package com.appodeal.ads;

import android.app.Activity;

import com.adcolony.sdk.AdColonyAdOptions;
import com.appodeal.ads.adapters.adcolony.AdcolonyV3Network;
import com.appodeal.ads.adapters.adcolony.rewarded.AdColonyRewarded;
import com.appodeal.ads.adapters.adcolony.video.AdColonyVideo;
import com.appodeal.ads.adapters.admob.AdmobNetwork;
import com.appodeal.ads.adapters.admob.banner.AdmobBanner;
import com.appodeal.ads.adapters.admob.interstitial.AdmobInterstitial;
import com.appodeal.ads.adapters.admob.mrec.AdmobMrec;
import com.appodeal.ads.adapters.admob.rewarded.AdmobRewarded;
import com.appodeal.ads.adapters.chartboost.interstitial.ChartboostInterstitialAdapter;
import com.appodeal.ads.adapters.chartboost.rewarded.ChartboostRewardedAdapter;
import com.appodeal.ads.adapters.chartboost.video.ChartboostVideoAd;
import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.adapters.facebook.banner.FacebookBannerAd;
import com.appodeal.ads.adapters.facebook.interstitial.FacebookInterstitialAd;
import com.appodeal.ads.adapters.facebook.mrec.FacebookMrecAd;
import com.appodeal.ads.adapters.facebook.rewarded.FacebookRewarded;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.adapters.inmobi.banner.InmobiBanner;
import com.appodeal.ads.adapters.inmobi.e.InmobiRewardedAd;
import com.appodeal.ads.adapters.inmobi.f.InmobiVideoAd;
import com.appodeal.ads.adapters.inmobi.interstitial.InmobiInterstitial;
import com.appodeal.ads.adapters.inmobi.mrec.InmobiMrec;
import com.appodeal.ads.adapters.inmobi.nativead.InmobiNative;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.adapters.ironsource.interstitial.IronSourceInterstitialAdapter;
import com.appodeal.ads.adapters.ironsource.rewarded.IronSourceRewardedAd;
import com.appodeal.ads.adapters.ironsource.video.IronSourceVideoAd;
import com.appodeal.ads.unified.UnifiedAd;
import com.google.android.gms.ads.AdRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part for every adapter (run: mvn -q test -Dtest=AdaptersExample): each one is
 * created, loaded with its network's params, shown and destroyed, and its callback events are
 * printed. A network joins with its params and one line per adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersExample {

    private Activity activity;

    @Test
    public void driveEveryAdapter() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdmobNetwork.AdmobParams admob = new AdmobNetwork.AdmobParams("admob-unit", new AdRequest.Builder().build());
        run(new AdmobBanner(), admob);
        run(new AdmobMrec(), admob);
        run(new AdmobInterstitial(), admob);
        run(new AdmobRewarded(), admob);

        FacebookNetwork.FacebookAdParams facebook = new FacebookNetwork.FacebookAdParams("facebook-placement");
        run(new FacebookBannerAd(), facebook);
        run(new FacebookMrecAd(), facebook);
        run(new FacebookInterstitialAd(), facebook);
        run(new FacebookRewarded(), facebook);

        InmobiNetwork.InmobiParams inmobi = new InmobiNetwork.InmobiParams(1L);
        run(new InmobiBanner(), inmobi);
        run(new InmobiMrec(), inmobi);
        run(new InmobiInterstitial(), inmobi);
        run(new InmobiRewardedAd(), inmobi);
        run(new InmobiVideoAd(), inmobi);
        run(new InmobiNative(), inmobi);

        run(new AdColonyRewarded(), new AdcolonyV3Network.AdcolonyParams("rewarded-zone", new AdColonyAdOptions()));
        run(new AdColonyVideo(), new AdcolonyV3Network.AdcolonyParams("video-zone", new AdColonyAdOptions()));

        run(new ChartboostInterstitialAdapter(), new Object());
        run(new ChartboostRewardedAdapter(), new Object());
        run(new ChartboostVideoAd(), new Object());

        run(new IronSourceInterstitialAdapter(), ironSource("interstitial-instance"));
        run(new IronSourceVideoAd(), ironSource("video-instance"));
        run(new IronSourceRewardedAd(), ironSource("rewarded-instance"));
    }

    private void run(UnifiedAd<?> ad, Object networkParams) {
        System.out.println(ad.getClass().getSimpleName() + ": " + AdHost.drive(activity, ad, networkParams));
    }

    /** ironSource params name the instance and list it among the known ones. */
    static IronSourceNetwork.IronSourceParams ironSource(String instanceId) throws Exception {
        return new IronSourceNetwork.IronSourceParams(instanceId,
                new JSONObject().put("instances", new JSONArray().put(instanceId)));
    }
}
