/*
 * Checks that file stores named "a" and "b" keep separate contents and marks. A key never saved
 * loads null and is unmarked, each save reads back under its own key, and marking "a" leaves "b"
 * unmarked.
 */
package com.appodeal.ads.utils.storage;

import static org.junit.Assert.*;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesLoadsAndMarksEachKey() throws Exception {
        Store a = new FileStore("a");
        Store b = new FileStore("b");
        assertNull(a.load(context));
        assertFalse(a.isMarked(context));
        a.save(context, new JSONObject("{x:1}"));
        b.save(context, new JSONObject("{y:2}"));
        assertEquals(1, a.load(context).getInt("x"));
        assertEquals(2, b.load(context).getInt("y"));
        a.mark(context);
        assertTrue(a.isMarked(context));
        assertFalse(b.isMarked(context));
    }
}
