/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T value);
}
