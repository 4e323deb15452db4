/*
 * Puts one fixed AdColony listener on an interstitial and relays each callback to the replaceable
 * `listener` field. The target can then be swapped, or cleared with null, without calling
 * setListener again. Each relay checks for null first, so callbacks that arrive while no target is
 * set are dropped. Every callback except onRequestFilled runs the base class version before
 * forwarding. Opening or expiring the interstitial also reports it to
 * AdColonyAdapter.onInterstitialConsumed after forwarding, so the current target sees the event
 * before the adapter does.
 */
package com.meldezo.adcolony;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

final class AdColonyListenerForwarder {
    @NonNull
    AdColonyInterstitial interstitial;

    @Nullable
    AdColonyInterstitialListener listener;

    AdColonyListenerForwarder(@NonNull AdColonyInterstitial interstitial) {
        this.interstitial = interstitial;

        // The listener is installed during construction, so callbacks can reach the forwarder only
        // once the constructor has finished this call.
        interstitial.setListener(
                new AdColonyInterstitialListener() {
                    @Override
                    public final void onRequestFilled(AdColonyInterstitial ad) {
                        if (AdColonyListenerForwarder.this.listener != null) {
                            AdColonyListenerForwarder.this.listener.onRequestFilled(ad);
                        }
                    }

                    @Override
                    public final void onRequestNotFilled(AdColonyZone zone) {
                        super.onRequestNotFilled(zone);
                        if (AdColonyListenerForwarder.this.listener != null) {
                            AdColonyListenerForwarder.this.listener.onRequestNotFilled(zone);
                        }
                    }

                    @Override
                    public final void onClicked(AdColonyInterstitial ad) {
                        super.onClicked(ad);
                        if (AdColonyListenerForwarder.this.listener != null) {
                            AdColonyListenerForwarder.this.listener.onClicked(ad);
                        }
                    }

                    @Override
                    public final void onClosed(AdColonyInterstitial ad) {
                        super.onClosed(ad);
                        if (AdColonyListenerForwarder.this.listener != null) {
                            AdColonyListenerForwarder.this.listener.onClosed(ad);
                        }
                    }

                    @Override
                    public final void onExpiring(AdColonyInterstitial ad) {
                        super.onExpiring(ad);
                        if (AdColonyListenerForwarder.this.listener != null) {
                            AdColonyListenerForwarder.this.listener.onExpiring(ad);
                        }

                        // An expiring interstitial can no longer be shown. The adapter is told
                        // after the target has handled onExpiring.
                        AdColonyAdapter.onInterstitialConsumed(AdColonyListenerForwarder.this);
                    }

                    @Override
                    public final void onOpened(AdColonyInterstitial ad) {
                        super.onOpened(ad);
                        if (AdColonyListenerForwarder.this.listener != null) {
                            AdColonyListenerForwarder.this.listener.onOpened(ad);
                        }

                        // Opening also counts as consuming, so a shown interstitial is reported to
                        // the adapter just as an expired one is.
                        AdColonyAdapter.onInterstitialConsumed(AdColonyListenerForwarder.this);
                    }

                    @Override
                    public final void onLeftApplication(AdColonyInterstitial ad) {
                        super.onLeftApplication(ad);
                        if (AdColonyListenerForwarder.this.listener != null) {
                            AdColonyListenerForwarder.this.listener.onLeftApplication(ad);
                        }
                    }
                }
        );
    }
}
