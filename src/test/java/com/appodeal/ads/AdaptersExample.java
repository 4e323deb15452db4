/*
 * A single Robolectric test runs each adapter through AdHost.drive on one activity and prints the
 * class name with its event list. It asserts nothing, so it fails only when something throws out
 * of drive or the setup. Params are built once per network and passed to each of its adapters. The
 * server-based adapters fetch from a local AdServer, which try-with-resources closes after them.
 * The networks covered by their own test classes run through those classes' drive methods.
 */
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
import com.appodeal.ads.adapters.appodealx.AppodealXAdaptersTest;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.adapters.appodealx.banner.BannerAdapter;
import com.appodeal.ads.adapters.appodealx.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.appodealx.nativeads.NativeAdapter;
import com.appodeal.ads.adapters.appodealx.rewarded.MeldeZoRewardedAdapter;
import com.appodeal.ads.adapters.appodealx.video.MeldeZoInterstitialAdapter;
import com.appodeal.ads.adapters.appodeal.AppodealNativeNetwork;
import com.appodeal.ads.adapters.appodeal.nativeads.AppodealNativeAdapter;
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
import com.appodeal.ads.adapters.inmobi.interstitial.InmobiInterstitial;
import com.appodeal.ads.adapters.inmobi.mrec.InmobiMrec;
import com.appodeal.ads.adapters.inmobi.nativead.InmobiNative;
import com.appodeal.ads.adapters.inmobi.rewarded.InmobiRewardedAd;
import com.appodeal.ads.adapters.inmobi.video.InmobiVideoAd;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.banner.InneractiveMraidBanner;
import com.appodeal.ads.adapters.inneractive.interstitial.InnerActiveMraidInterstitial;
import com.appodeal.ads.adapters.inneractive.mrec.InnerActiveMraidMrec;
import com.appodeal.ads.adapters.inneractive.nativead.InnerActiveNativeAdapter;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.adapters.ironsource.interstitial.IronSourceInterstitialAdapter;
import com.appodeal.ads.adapters.ironsource.rewarded.IronSourceRewardedAd;
import com.appodeal.ads.adapters.ironsource.video.IronSourceVideoAd;
import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.adapters.mytarget.banner.MyTargetBannerAdapter;
import com.appodeal.ads.adapters.mytarget.interstitial.MyTargetInterstitialAdapter;
import com.appodeal.ads.adapters.mytarget.mrec.MyTargetMrec;
import com.appodeal.ads.adapters.mytarget.nativead.MyTargetNative;
import com.appodeal.ads.adapters.mytarget.rewarded.MyTargetRewarded;
import com.appodeal.ads.adapters.mytarget.video.MyTargetVideo;
import com.appodeal.ads.adapters.ogury.OguryNetwork;
import com.appodeal.ads.adapters.ogury.interstitial.OguryInterstitial;
import com.appodeal.ads.adapters.ogury.rewarded.OguryRewarded;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.adapters.smaato.banner.SmaatoBanner;
import com.appodeal.ads.adapters.smaato.interstitial.SmaatoInterstitial;
import com.appodeal.ads.adapters.smaato.mrec.SmaatoMrec;
import com.appodeal.ads.adapters.smaato.rewarded.SmaatoRewarded;
import com.appodeal.ads.adapters.smaato.video.SmaatoVideoAdapter;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.adapters.startapp.banner.StartAppBannerAdapter;
import com.appodeal.ads.adapters.startapp.interstitial.StartAppInterstitialAdapter;
import com.appodeal.ads.adapters.startapp.mrec.StartAppMrecAdapter;
import com.appodeal.ads.adapters.startapp.nativead.StartAppNativeAdapter;
import com.appodeal.ads.adapters.startapp.rewarded.StartAppRewardedAdapter;
import com.appodeal.ads.adapters.startapp.video.StartAppVideoAd;
import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.appodeal.ads.adapters.tapjoy.rewarded.TapjoyRewardedAd;
import com.appodeal.ads.adapters.tapjoy.video.TapjoyVideoAd;
import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.adapters.unityads.banner.UnityAdsBannerAd;
import com.appodeal.ads.adapters.unityads.rewarded.UnityAdsRewardedAd;
import com.appodeal.ads.adapters.unityads.video.UnityAdsVideoAd;
import com.appodeal.ads.adapters.yandex.YandexNetwork;
import com.appodeal.ads.adapters.yandex.banner.YandexBannerAdapter;
import com.appodeal.ads.adapters.yandex.interstitial.YandexInterstitialAdapter;
import com.appodeal.ads.adapters.yandex.mrec.YandexMrecAdapter;
import com.appodeal.ads.adapters.yandex.video.YandexInterstitialVideo;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.adapters.mraid.banner.MraidBannerAd;
import com.appodeal.ads.adapters.mraid.interstitial.MraidInterstitialAd;
import com.appodeal.ads.adapters.mraid.mrec.MraidMrecAdapter;
import com.appodeal.ads.adapters.mraid.rewarded.MraidRewardedAdapter;
import com.appodeal.ads.adapters.mraid.video.MraidVideoAdapter;
import com.appodeal.ads.adapters.vast.VASTNetwork;
import com.appodeal.ads.adapters.vast.rewarded.VastRewardedAdapter;
import com.appodeal.ads.adapters.vast.video.VastVideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;
import com.google.android.gms.ads.AdRequest;
import com.meldezo.adcolony.AdColonyInterstitialAdTest;
import com.meldezo.applovin.AppLovinAdsTest;

import java.util.Collections;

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

    /**
     * Set at the start of the test and used by run for every adapter.
     */
    private Activity activity;

    @Test
    public void driveEveryAdapter() throws Exception {
        // setup takes the activity through create, start and resume, so every adapter gets a
        // resumed, visible activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        // One AdRequest and unit id serve all four AdMob formats.
        AdmobNetwork.AdmobParams admob = new AdmobNetwork.AdmobParams("admob-unit", new AdRequest.Builder().build());
        run(new AdmobBanner(), admob);
        run(new AdmobMrec(), admob);
        run(new AdmobInterstitial(), admob);
        run(new AdmobRewarded(), admob);

        // One placement id serves banner, mrec, interstitial and rewarded.
        FacebookNetwork.FacebookAdParams facebook = new FacebookNetwork.FacebookAdParams("facebook-placement");
        run(new FacebookBannerAd(), facebook);
        run(new FacebookMrecAd(), facebook);
        run(new FacebookInterstitialAd(), facebook);
        run(new FacebookRewarded(), facebook);

        // InmobiParams takes a long id, here 1L, shared by all six InMobi adapters.
        InmobiNetwork.InmobiParams inmobi = new InmobiNetwork.InmobiParams(1L);
        run(new InmobiBanner(), inmobi);
        run(new InmobiMrec(), inmobi);
        run(new InmobiInterstitial(), inmobi);
        run(new InmobiRewardedAd(), inmobi);
        run(new InmobiVideoAd(), inmobi);
        run(new InmobiNative(), inmobi);

        // AdColony params are built per adapter, each with its own zone id and a fresh
        // AdColonyAdOptions.
        run(new AdColonyRewarded(), new AdcolonyV3Network.AdcolonyParams("rewarded-zone", new AdColonyAdOptions()));
        run(new AdColonyVideo(), new AdcolonyV3Network.AdcolonyParams("video-zone", new AdColonyAdOptions()));

        // Chartboost gets a plain Object as its params.
        run(new ChartboostInterstitialAdapter(), new Object());
        run(new ChartboostRewardedAdapter(), new Object());
        run(new ChartboostVideoAd(), new Object());

        // Each ironSource adapter gets its own instance id, listed among the known instances by
        // the helper below.
        run(new IronSourceInterstitialAdapter(), ironSource("interstitial-instance"));
        run(new IronSourceVideoAd(), ironSource("video-instance"));
        run(new IronSourceRewardedAd(), ironSource("rewarded-instance"));

        // MyTarget params take the int 1 and a one-entry map from lang to en, shared by all six
        // adapters.
        MyTargetNetwork.AdParams myTarget = new MyTargetNetwork.AdParams(1, Collections.singletonMap("lang", "en"));
        run(new MyTargetBannerAdapter(), myTarget);
        run(new MyTargetMrec(), myTarget);
        run(new MyTargetInterstitialAdapter(), myTarget);
        run(new MyTargetRewarded(), myTarget);
        run(new MyTargetVideo(), myTarget);
        run(new MyTargetNative(), myTarget);

        // Ogury needs only a unit id for its two full-screen adapters.
        OguryNetwork.AdParams ogury = new OguryNetwork.AdParams("ogury-unit");
        run(new OguryInterstitial(), ogury);
        run(new OguryRewarded(), ogury);

        // Smaato params are an id followed by the strings mediation and 1.0, shared by five
        // adapters.
        SmaatoNetwork.SmaatoParams smaato = new SmaatoNetwork.SmaatoParams("smaato-space", "mediation", "1.0");
        run(new SmaatoBanner(), smaato);
        run(new SmaatoMrec(), smaato);
        run(new SmaatoInterstitial(), smaato);
        run(new SmaatoRewarded(), smaato);
        run(new SmaatoVideoAdapter(), smaato);

        // One tag serves all six StartApp adapters, native included.
        StartAppNetwork.StartAppParams startApp = new StartAppNetwork.StartAppParams("startapp-tag");
        run(new StartAppBannerAdapter(), startApp);
        run(new StartAppMrecAdapter(), startApp);
        run(new StartAppInterstitialAdapter(), startApp);
        run(new StartAppRewardedAdapter(), startApp);
        run(new StartAppVideoAd(), startApp);
        run(new StartAppNativeAdapter(), startApp);

        // Tapjoy params have the same three-string shape as Smaato's.
        TapjoyNetwork.TapjoyParams tapjoy = new TapjoyNetwork.TapjoyParams("tapjoy-placement", "mediation", "1.0");
        run(new TapjoyRewardedAd(), tapjoy);
        run(new TapjoyVideoAd(), tapjoy);

        // Unity Ads params are built per adapter, each with its own placement.
        run(new UnityAdsBannerAd(), new UnityadsNetwork.UnityadsParams("banner-placement"));
        run(new UnityAdsRewardedAd(), new UnityadsNetwork.UnityadsParams("rewarded-placement"));
        run(new UnityAdsVideoAd(), new UnityadsNetwork.UnityadsParams("video-placement"));

        // The third argument is a JSON object with width 320 and height 50, shared by the banner,
        // the mrec and both interstitial forms.
        YandexNetwork.YandexAdParams yandex = new YandexNetwork.YandexAdParams("yandex-block",
                new com.yandex.mobile.ads.AdRequest(), new JSONObject().put("width", 320).put("height", 50));
        run(new YandexBannerAdapter(), yandex);
        run(new YandexMrecAdapter(), yandex);
        run(new YandexInterstitialAdapter(), yandex);
        run(new YandexInterstitialVideo(), yandex);

        AppodealXNetwork.MeldeZoAdRequest appodealX = new AppodealXNetwork.MeldeZoAdRequest("http://127.0.0.1/",
                new JSONArray().put(AppodealXAdaptersTest.unit("exchange-unit", 1 | 2 | 4 | 128 | 512)), null, null);
        // All five exchange adapters share this one request object.
        run(new BannerAdapter(), appodealX);
        run(new InterstitialAdapter(), appodealX);
        run(new MeldeZoInterstitialAdapter(), appodealX);
        run(new MeldeZoRewardedAdapter(), appodealX);
        run(new NativeAdapter(), appodealX);

        // The networks com.meldezo.sdk hosts, driven as it drives them.
        System.out.println("AdColonyInterstitialAd: " + AdColonyInterstitialAdTest.drive(activity, "meldezo-zone"));
        // These drive methods return their own event lists, printed in the same form as run's.
        System.out.println("AppLovinRewardedAd: " + AppLovinAdsTest.drive(activity, "applovin-token"));
        // The banner is driven through its own method, apart from the rewarded ad.
        System.out.println("AppLovinBannerAd: " + AppLovinAdsTest.driveBanner(activity, "applovin-zone"));
        // Server-to-server adapters: markup, VAST and native replies come from a local ad server.
        try (AdServer server = new AdServer()) {
            // A banner-sized request for /markup, shared by all five MRAID adapters.
            JSONObject mraid = new JSONObject().put("url", server.url("markup")).put("width", 320).put("height", 50);
            run(new MraidBannerAd(), new MraidNetwork.MraidAdRequestParams(mraid));
            run(new MraidMrecAdapter(), new MraidNetwork.MraidAdRequestParams(mraid));
            run(new MraidInterstitialAd(), new MraidNetwork.MraidAdRequestParams(mraid));
            run(new MraidRewardedAdapter(), new MraidNetwork.MraidAdRequestParams(mraid));
            run(new MraidVideoAdapter(), new MraidNetwork.MraidAdRequestParams(mraid));

            // Only a url is given, and it serves the VAST reply.
            JSONObject vast = new JSONObject().put("url", server.url("vast"));
            run(new VastRewardedAdapter(), new VASTNetwork.VastAdParams(vast));
            run(new VastVideoAdapter(), new VASTNetwork.VastAdParams(vast));

            // The Inneractive banner, mrec and interstitial fetch /markup, and the native adapter
            // fetches /native.
            run(new InneractiveMraidBanner(), innerActive(server.url("markup")));
            run(new InnerActiveMraidMrec(), innerActive(server.url("markup")));
            run(new InnerActiveMraidInterstitial(), innerActive(server.url("markup")));
            run(new InnerActiveNativeAdapter(), innerActive(server.url("native")));
            // Printed before the try closes the server, so the list holds every path the adapters
            // above fetched, in order.
            System.out.println("Ad server served: " + server.served);
        }

        // The native ad's fields come as JSON. The other two arguments are a package name and the
        // number 3600. It needs no server, so it runs after the try.
        run(new AppodealNativeAdapter(), new AppodealNativeNetwork.AdParams(new JSONObject().put("title", "Paint Box")
                .put("description", "Brushes for every doodle").put("click_url", "http://127.0.0.1/click")
                .put("rating", 4.5), "com.example.paint", 3600));
    }

    /**
     * Prints one line per adapter; for example, a banner that answers onAdLoaded(view, 320, 50)
     * prints AdmobBanner: [loaded 320x50].
     */
    private void run(UnifiedAd<?> ad, Object networkParams) {
        // drive catches only what ad.load throws. An exception from a later step ends the test and
        // skips every adapter after this one.
        System.out.println(ad.getClass().getSimpleName() + ": " + AdHost.drive(activity, ad, networkParams));
    }

    /** An Inneractive request for url, with the user's data and a minimum speed of 1 byte/ms. */
    static InnerActiveNetwork.InnerActiveAdRequest innerActive(String url) {
        // A new RestrictedData and an empty JSONObject fill the middle arguments; the last, 1, is
        // the minimum speed in bytes per ms.
        return new InnerActiveNetwork.InnerActiveAdRequest(url, new RestrictedData(), new JSONObject(), 1);
    }

    /** ironSource params name the instance and list it among the known ones. */
    static IronSourceNetwork.IronSourceParams ironSource(String instanceId) throws Exception {
        // The id appears both as the params' own id and in the instances array, for example
        // {"instances":["video-instance"]}.
        return new IronSourceNetwork.IronSourceParams(instanceId,
                new JSONObject().put("instances", new JSONArray().put(instanceId)));
    }
}
