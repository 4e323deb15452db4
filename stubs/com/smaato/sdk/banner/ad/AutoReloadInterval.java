/* Stand-in for the Smaato SDK (an ad service, not rebuilt): only the members the project calls. */
package com.smaato.sdk.banner.ad;

public enum AutoReloadInterval { DISABLED }
