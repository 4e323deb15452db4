/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.gdpr;

public enum SubjectToGdpr { CMP_GDPR_ENABLED, CMP_GDPR_DISABLED, CMP_GDPR_UNKNOWN }
