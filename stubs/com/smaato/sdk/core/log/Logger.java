/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.log;

/** The SDK's log; the project only checks it is there. */
public interface Logger {
}
