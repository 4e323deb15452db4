/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.util.collections;

import com.smaato.sdk.core.util.fi.Predicate;

public final class Lists {
    private Lists() {
    }

    /** True when every item passes predicate (so also when there are none). */
    public static <T> boolean all(Iterable<T> items, Predicate<T> predicate) {
        for (T item : items) {
            if (!predicate.test(item)) {
                return false;
            }
        }
        return true;
    }
}
