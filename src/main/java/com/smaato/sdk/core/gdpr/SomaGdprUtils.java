/*
 * Turns consent-management data into per-parameter permissions for personal data.
 * createSomaGdprData reads the GDPR applicability and the consent string. For each PiiParam it
 * decides allowed or not, falling back to bit strings of purposes and vendors when the consent
 * string is neither empty, "0" nor "1". It returns these flags with the original inputs as a
 * SomaGdprData.
 */
package com.smaato.sdk.core.gdpr;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.collections.Lists;

import java.util.EnumMap;

public final class SomaGdprUtils {

    @NonNull
    public final SomaGdprData createSomaGdprData(@NonNull CmpData cmpData) {
        Objects.requireNonNull(cmpData, "cmpData must not be null for SomaGdprData::from");
        final SubjectToGdpr subjectToGdpr = cmpData.getSubjectToGdpr();
        final String consentString = cmpData.getConsentString();

        // Every PiiParam gets exactly one entry, defaulting to allowed unless a case below clears
        // it.
        final EnumMap<PiiParam, Boolean> piiParamsAllow = new EnumMap<>(PiiParam.class);
        for (PiiParam piiParam : PiiParam.values()) {
            boolean shouldAllow = true;
            switch (cmpData.getSubjectToGdpr()) {
                case CMP_GDPR_ENABLED:
                    if (consentString.isEmpty() || consentString.equals("0")) { // no consent
                        shouldAllow = false;
                    } else if (consentString.equals("1")) {
                        // "1" allows every parameter except GPS.
                        shouldAllow = piiParam != PiiParam.GPS;
                    } else { // purpose and vendor consent checks
                        final String purposesString = cmpData.getPurposesString();
                        // Only strings made of 0s and 1s, or empty ones, are checked. If either
                        // string has other characters, the parameter stays allowed.
                        if (purposesString.isEmpty() || purposesString.matches("[01]+")) {
                            final String vendorsString = cmpData.getVendorsString();
                            if (vendorsString.isEmpty() || vendorsString.matches("[01]+")) {
                                // Needs vendor position 82 set, so the vendors string must be at
                                // least 82 characters long, and every purpose listed on the
                                // parameter must have its bit set. An empty vendors string always
                                // fails here.
                                if (!isConsentBitSet(cmpData.getVendorsString(), 82)
                                        || !Lists.all(piiParam.purposes,
                                                purpose -> hasPurposeConsent(cmpData, purpose))) {
                                    shouldAllow = false;
                                }
                            }
                        }
                    }
                    break;
                case CMP_GDPR_DISABLED:
                    // When GDPR does not apply, every parameter stays allowed.
                    break;
                default:
                    // Applicability is unknown: an empty or unrecognized consent string leaves the
                    // parameter allowed, while "0" and "1" behave as in the enabled case.
                    if (consentString.isEmpty() ) {
                        shouldAllow = true;
                    } else {
                        if (consentString.equals("0")) {
                            shouldAllow = false;
                        } else if (consentString.equals("1")) {
                            shouldAllow = piiParam != PiiParam.GPS;
                        }
                    }
                    break;
            }
            piiParamsAllow.put(piiParam, shouldAllow);
        }
        return new SomaGdprData(
                subjectToGdpr, consentString, piiParamsAllow
        );
    }

    private boolean hasPurposeConsent(CmpData cmpData, CmpPurpose purpose) {
        return isConsentBitSet(cmpData.getPurposesString(), purpose.id);
    }

    // Checks whether the one-based position in the consent bit string is set to '1'.
    @VisibleForTesting
    private static boolean isConsentBitSet(@NonNull String consentString, int idOneBased) {
        // Example: for "0101", id 2 reads charAt(1) = '1', giving true. Id 5 exceeds the length
        // and id 0 is out of range, so both give false.
        return idOneBased <= consentString.length() && idOneBased > 0 && '1' == consentString.charAt(idOneBased - 1);
    }
}
