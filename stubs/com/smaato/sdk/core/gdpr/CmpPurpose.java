/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.gdpr;

/*
 * The callers show only that a purpose has a one-based id (its bit in the purposes string); these
 * are the fewest the gate's branches need: two IAB TCF v1 purposes, with ids that differ from
 * their order.
 */
public enum CmpPurpose {
    STORAGE_AND_ACCESS(1), AD_SELECTION(3);

    public final int id;

    CmpPurpose(int id) {
        this.id = id;
    }
}
