/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.gdpr;

/** What the consent tool stored (IAB TCF v1); an unset string is "". */
public final class CmpData {
    private final SubjectToGdpr subjectToGdpr;
    private final String consentString;
    private final String purposesString;
    private final String vendorsString;

    public CmpData(SubjectToGdpr subjectToGdpr, String consentString, String purposesString, String vendorsString) {
        this.subjectToGdpr = subjectToGdpr;
        this.consentString = consentString;
        this.purposesString = purposesString;
        this.vendorsString = vendorsString;
    }

    public SubjectToGdpr getSubjectToGdpr() {
        return subjectToGdpr;
    }

    public String getConsentString() {
        return consentString;
    }

    /** One '0'/'1' per purpose, the first for purpose 1. */
    public String getPurposesString() {
        return purposesString;
    }

    /** One '0'/'1' per vendor, the first for vendor 1. */
    public String getVendorsString() {
        return vendorsString;
    }
}
