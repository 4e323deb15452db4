/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.util;

/** The one value of a change that carries no data. */
public enum Whatever { INSTANCE }
