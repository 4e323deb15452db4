/* Stand-in for the ironSource SDK (an ad service, not rebuilt): only the members the project calls, under the obfuscated names it calls. */
package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.d.b_2;
import com.ironsource.mediationsdk.g.g;
import com.ironsource.mediationsdk.g.h;

import java.util.HashSet;
import java.util.Set;

/**
 * Demand-only ads by instance id. Every answer goes, on the main looper, to the one interstitial
 * listener or the one rewarded video listener: a non-empty instance loads, an empty one fails
 * (509, no ads to show); show answers opened, (rewarded,) closed.
 * Names: a = set the listener, h / f / g = interstitial ready / load / show,
 * e / c / d = rewarded video available / load / show.
 */
public final class IronSource {
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static g interstitialListener;
    private static h rewardedVideoListener;

    private IronSource() {
    }

    public static void a(g listener) {
        interstitialListener = listener;
    }

    public static void a(h listener) {
        rewardedVideoListener = listener;
    }

    public static boolean h(String instanceId) {
        return interstitials.contains(instanceId);
    }

    public static void f(String instanceId) {
        post(() -> {
            g listener = interstitialListener;
            if (TextUtils.isEmpty(instanceId)) {
                if (listener != null) {
                    listener.a(instanceId, new b_2("No ads to show", 509));
                }
            } else {
                interstitials.add(instanceId);
                if (listener != null) {
                    listener.a(instanceId);
                }
            }
        });
    }

    public static void g(String instanceId) {
        if (interstitials.remove(instanceId)) {
            post(() -> {
                g listener = interstitialListener;
                if (listener != null) {
                    listener.b(instanceId);
                    listener.c(instanceId);
                }
            });
        }
    }

    public static boolean e(String instanceId) {
        return rewardedVideos.contains(instanceId);
    }

    public static void c(String instanceId) {
        post(() -> {
            h listener = rewardedVideoListener;
            if (TextUtils.isEmpty(instanceId)) {
                if (listener != null) {
                    listener.a(instanceId, new b_2("No ads to show", 509));
                }
            } else {
                rewardedVideos.add(instanceId);
                if (listener != null) {
                    listener.c(instanceId);
                }
            }
        });
    }

    public static void d(String instanceId) {
        if (rewardedVideos.remove(instanceId)) {
            post(() -> {
                h listener = rewardedVideoListener;
                if (listener != null) {
                    listener.a(instanceId);
                    listener.d(instanceId);
                    listener.b(instanceId);
                }
            });
        }
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
