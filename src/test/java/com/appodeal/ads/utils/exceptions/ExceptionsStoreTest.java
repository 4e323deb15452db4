/*
 * Checks the persisted exception store. Entries come back in insertion order, can be removed by
 * value and cleared, and a store full at ten entries evicts by the fatal flag in each entry's
 * JSON. A state string written through one instance is seen by a new instance on the same context.
 */
package com.appodeal.ads.utils.exceptions;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExceptionsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExceptionsStore store = new ExceptionsStore(context);

    /**
     * Builds a JSON entry such as {"fatal":true,"n":0}; the distinct n keeps every entry unequal,
     * so list comparisons show exactly which one was evicted.
     */
    private static String exception(boolean fatal, int n) {
        return "{\"fatal\":" + fatal + ",\"n\":" + n + "}";
    }

    @Test
    public void storesGetsAndRemovesExceptions() {
        assertTrue(store.hasNoExceptions(context));
        store.storeException(context, "a");
        store.storeException(context, "b");
        store.storeException(context, "c");
        assertEquals(Arrays.asList("a", "b", "c"), store.getExceptions(context, true));
        assertEquals(Arrays.asList("a", "b"), store.getExceptions(context, false));
        store.removeExceptions(context, Arrays.asList("b"));
        assertEquals(Arrays.asList("a", "c"), store.getExceptions(context, true));
        assertEquals(Arrays.asList("a", "c"), store.getExceptions(context, false));
        store.clearStoredExceptions(context);
        assertTrue(store.hasNoExceptions(context));
    }

    @Test
    public void aFullStoreDropsTheOldestNonFatalOneOrForAFatalOneTheOldest() {
        List<String> expected = new ArrayList<>();
        // Only the first of the ten entries is fatal (n 0). An eleventh non-fatal entry evicts the
        // oldest non-fatal one (n 1), so the expected list drops index 1 and appends n 10.
        for (int i = 0; i < 10; i++) {
            expected.add(exception(i == 0, i));
            store.storeException(context, expected.get(i));
        }
        store.storeException(context, exception(false, 10));
        expected.remove(1);
        expected.add(exception(false, 10));
        assertEquals(expected, store.getExceptions(context, true));

        store.clearStoredExceptions(context);
        // When all ten are fatal, an eleventh evicts the oldest entry (n 0): the size stays 10 and
        // n 1 comes first.
        for (int i = 0; i < 10; i++) {
            store.storeException(context, exception(true, i));
        }
        store.storeException(context, exception(true, 10));
        List<String> stored = store.getExceptions(context, true);
        assertEquals(10, stored.size());
        assertEquals(exception(true, 1), stored.get(0));
    }

    @Test
    public void stateIsSavedAndReadBack() {
        assertFalse(store.isActive());
        store.setState(context, "active");
        assertTrue(store.isActive());
        // A fresh instance reports active, so the state is stored through the context and not just
        // kept on the instance.
        assertTrue(new ExceptionsStore(context).isActive());
    }
}
