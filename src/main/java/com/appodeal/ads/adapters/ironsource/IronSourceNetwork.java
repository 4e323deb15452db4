/*
 * Shares ironSource's single demand-only interstitial listener among many ads. Loading the class
 * installs one instance with ironSource. Adapters then register a listener per instance id, and
 * each event is looked up by that id and forwarded, or dropped if no listener is registered. The
 * set of known ids, the listener map and a loading flag are static and shared by all adapters.
 * Registering a listener makes that instance unavailable until removeInterstitialListener frees it
 * again.
 */
package com.appodeal.ads.adapters.ironsource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the ironSource adapters share. ironSource has one demand-only interstitial listener; this
 * class installs itself as that listener and hands each event to the listener set for its
 * instance id. An instance is available while it is known and no ad holds it.
 */
public final class IronSourceNetwork implements ISDemandOnlyInterstitialListener {

    /**
     * Ids only ever accumulate: addInstances adds them, nothing here removes them, and duplicates
     * collapse in the set.
     */
    private static final Set<String> instances = new HashSet<>();
    /**
     * Holds at most one listener per id; registering again for the same id replaces the earlier
     * listener.
     */
    private static final Map<String, ISDemandOnlyInterstitialListener> interstitialListeners =
            new HashMap<>();
    /**
     * One flag covers all instances rather than each id. It is only set and read through the
     * methods below; no event here changes it.
     */
    private static boolean interstitialLoading;

    static {
        // This runs once, when the class is first used, so the forwarding listener is in place
        // before any adapter registers its own.
        IronSource.setISDemandOnlyInterstitialListener(new IronSourceNetwork());
    }

    private IronSourceNetwork() {
    }

    public static void addInstances(@Nullable JSONArray instanceIds) {
        if (instanceIds != null) {
            for (int i = 0; i < instanceIds.length(); i++) {
                // optString turns a non-string entry into its text form; for example, the number
                // 123 becomes "123".
                instances.add(instanceIds.optString(i));
            }
        }
    }

    public static boolean isInstanceAvailable(String instanceId) {
        // For example, after addInstances(["a"]) and setInterstitialListener("a", l), "a" stays
        // unavailable until removeInterstitialListener("a"). An id that was never added is never
        // available.
        return instances.contains(instanceId) && !interstitialListeners.containsKey(instanceId);
    }

    public static void setInterstitialListener(String instanceId,
                                              @NonNull ISDemandOnlyInterstitialListener listener) {
        interstitialListeners.put(instanceId, listener);
    }

    public static void removeInterstitialListener(String instanceId) {
        interstitialListeners.remove(instanceId);
    }

    public static void setInterstitialLoading(boolean loading) {
        interstitialLoading = loading;
    }

    public static boolean isInterstitialLoading() {
        return interstitialLoading;
    }

    public static void resetInterstitialLoading() {
        // Has the same effect as setInterstitialLoading(false).
        interstitialLoading = false;
    }

    /**
     * 509 (no ads to show) is no fill and 520 (no internet) a connection error. Any other code
     * counts as an internal error.
     */
    @NonNull
    public static LoadingError mapError(int errorCode) {
        switch (errorCode) {
            case 509:
                return LoadingError.NoFill;
            case 520:
                return LoadingError.ConnectionError;
            default:
                return LoadingError.InternalError;
        }
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        // Each forwarder looks up the listener at event time, so a listener removed before its
        // event arrives never hears it.
        ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
        if (listener != null) {
            listener.onInterstitialAdReady(instanceId);
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
        if (listener != null) {
            listener.onInterstitialAdLoadFailed(instanceId, error);
        }
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
        if (listener != null) {
            listener.onInterstitialAdOpened(instanceId);
        }
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
        if (listener != null) {
            listener.onInterstitialAdClosed(instanceId);
        }
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
        if (listener != null) {
            listener.onInterstitialAdShowFailed(instanceId, error);
        }
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
        if (listener != null) {
            listener.onInterstitialAdClicked(instanceId);
        }
    }

    public static final class IronSourceParams {
        @NonNull
        public final String instanceId;
        @NonNull
        public final JSONObject jsonData;

        public IronSourceParams(@NonNull String instanceId, @NonNull JSONObject jsonData) {
            this.instanceId = instanceId;
            this.jsonData = jsonData;
        }
    }
}
