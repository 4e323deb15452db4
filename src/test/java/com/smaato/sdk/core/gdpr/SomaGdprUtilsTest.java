/*
 * Feeds CmpData built from a subject flag, a consent string, a purposes bit string and a vendors
 * bit string into SomaGdprUtils.createSomaGdprData, and compares the result's toString. Each
 * expected string shows the subject, the quoted consent and the GPS and IP flags that decide which
 * personal data may be sent.
 */
package com.smaato.sdk.core.gdpr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Which personal data the GDPR gate lets through; see PiiParam for the purposes each needs. */
public class SomaGdprUtilsTest {

    /**
     * 82 characters whose only 1 is the last, bit 82 counting from one.
     */
    private static final String VENDOR_82 = "0".repeat(81) + "1";

    /**
     * Returns the result's string form, so a whole outcome is checked in one assertion.
     */
    private static String gate(SubjectToGdpr subject, String consent, String purposes, String vendors) {
        return new SomaGdprUtils().createSomaGdprData(new CmpData(subject, consent, purposes, vendors)).toString();
    }

    @Test
    public void theConsentFlagsDecideWithoutLookingAtBits() {
        assertEquals("CMP_GDPR_DISABLED '0' {GPS=true, IP=true}", gate(SubjectToGdpr.CMP_GDPR_DISABLED, "0", "", ""));
        assertEquals("CMP_GDPR_ENABLED '0' {GPS=false, IP=false}", gate(SubjectToGdpr.CMP_GDPR_ENABLED, "0", "11", VENDOR_82));
        assertEquals("CMP_GDPR_ENABLED '' {GPS=false, IP=false}", gate(SubjectToGdpr.CMP_GDPR_ENABLED, "", "111", VENDOR_82));
        assertEquals("CMP_GDPR_ENABLED '1' {GPS=false, IP=true}", gate(SubjectToGdpr.CMP_GDPR_ENABLED, "1", "", ""));
    }

    @Test
    public void aConsentStringNeedsTheVendorBitAndEveryPurposeBit() {
        assertEquals("CMP_GDPR_ENABLED 'BOconsent' {GPS=true, IP=true}",
                gate(SubjectToGdpr.CMP_GDPR_ENABLED, "BOconsent", "101", VENDOR_82));
        assertEquals("CMP_GDPR_ENABLED 'BOconsent' {GPS=false, IP=true}",
                gate(SubjectToGdpr.CMP_GDPR_ENABLED, "BOconsent", "001", VENDOR_82));
        assertEquals("CMP_GDPR_ENABLED 'BOconsent' {GPS=false, IP=false}",
                gate(SubjectToGdpr.CMP_GDPR_ENABLED, "BOconsent", "101", "1".repeat(81) + "0"));
    }
}
