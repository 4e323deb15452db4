/* Stand-in for the AdColony SDK (an ad service, not rebuilt): only the members the project calls. */
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
