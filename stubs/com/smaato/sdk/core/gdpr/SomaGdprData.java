/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.gdpr;

import java.util.Map;

/** Whether GDPR applies, the consent string, and which personal data may be sent. */
public final class SomaGdprData {
    private final SubjectToGdpr subjectToGdpr;
    private final String consentString;
    private final Map<PiiParam, Boolean> piiParamsAllow;

    public SomaGdprData(SubjectToGdpr subjectToGdpr, String consentString, Map<PiiParam, Boolean> piiParamsAllow) {
        this.subjectToGdpr = subjectToGdpr;
        this.consentString = consentString;
        this.piiParamsAllow = piiParamsAllow;
    }

    @Override
    public String toString() {
        return subjectToGdpr + " '" + consentString + "' " + piiParamsAllow;
    }
}
