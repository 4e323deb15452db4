/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.gdpr;

import java.util.Arrays;
import java.util.Collection;

/*
 * The callers name only GPS and show that each parameter needs all of its purposes; these are the
 * fewest the gate's branches need: GPS, which needs two purposes, and one other parameter (IP).
 */
public enum PiiParam {
    GPS(CmpPurpose.STORAGE_AND_ACCESS, CmpPurpose.AD_SELECTION), IP(CmpPurpose.AD_SELECTION);

    public final Collection<CmpPurpose> purposes;

    PiiParam(CmpPurpose... purposes) {
        this.purposes = Arrays.asList(purposes);
    }
}
