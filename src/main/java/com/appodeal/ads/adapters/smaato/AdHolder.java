/*
 * Public mutable fields that listeners and adapters read and write directly, with no logic of
 * their own.
 */
package com.appodeal.ads.adapters.smaato;

/**
 * A full-screen ad's state between load and show: the loaded ad, and whether show was asked for
 * (an error after that is a show failure, not a load failure).
 */
public class AdHolder<T> {
    public T ad;
    public boolean showRequested;
}
