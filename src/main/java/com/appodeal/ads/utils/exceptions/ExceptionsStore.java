/*
 * Keeps a bounded log of exception strings and an activity state in a SharedPreferences store
 * named "exceptions". All entries live in one string under the key "exceptions", glued with ":::"
 * by join and cut apart by split, and every write reads the whole list, changes it and writes it
 * back. storeException caps the list at maxExceptions, with trimFatal choosing which entry gives
 * way, and getExceptions can return just the first partialLimit entries. The state under "active"
 * is read once in the constructor and then mirrored in activeState by setState.
 */
package com.appodeal.ads.utils.exceptions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Constants;
import com.appodeal.ads.PrefsStore;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ExceptionsStore {
    /**
     * Filled lazily by getPreferences and kept for the life of the object; it stays null until
     * some call passes a non-null context.
     */
    private SharedPreferences preferences;
    /**
     * Number of entries getExceptions returns when full entries are not asked for.
     */
    @VisibleForTesting final int partialLimit;
    @VisibleForTesting final int maxExceptions;
    public String activeState;

    /**
     * Returns null only when nothing is cached yet and context is null, which is why every caller
     * checks the result before use.
     */
    @VisibleForTesting final SharedPreferences getPreferences(Context context) {
        if (preferences == null && context != null) {
            preferences = PrefsStore.getInstance(context, "exceptions").preferences;
        }
        return preferences;
    }

    public final boolean isActive() {
        // The store counts as active whenever the state differs from Constants.DEFAULT_STATE, so a
        // state that fell back to the default reads as inactive.
        return !activeState.equals(Constants.DEFAULT_STATE);
    }

    public ExceptionsStore(@NonNull Context context) {
        partialLimit = 2;
        maxExceptions = 10;
        // The persisted state is read only here; later changes go through setState, which updates
        // activeState directly.
        activeState = loadState(context);
        Log.log("ExceptionsStore", "loadState", activeState);
    }

    /**
     * The delimiter goes only between items, so one item comes back unchanged and an empty
     * collection gives an empty string.
     */
    private static String join(Collection<String> collection, String delimiter) {
        StringBuilder ret = new StringBuilder();
        int i = 0;
        for (String item : collection) {
            ret.append(item);
            i++;
            if (i < collection.size()) {
                ret.append(delimiter);
            }
        }

        return ret.toString();
    }

    /**
     * Splits input on a regular expression and keeps at most limit pieces, or all of them when
     * limit is 0. For "a:::b:::c" with limit 2 the loop takes "a" and "b" and stops, and the tail
     * is skipped because the list is full; with limit 0 the tail "c" is added after the loop.
     */
    @VisibleForTesting
    private static List<String> split(String input, int limit, String delimeterRegexp) {
        Pattern delim = Pattern.compile(delimeterRegexp, Pattern.CASE_INSENSITIVE);
        Matcher m = delim.matcher(input);

        ArrayList<String> result = new ArrayList<String>(limit);
        int off = 0;
        int next;
        while (m.find() && (result.size() < limit || limit == 0)) {
            next = m.start();
            result.add(input.subSequence(off, next).toString());
            off = m.end();
        }

        if (off > 0 && (limit == 0 || result.size() < limit)) {
            result.add(input.subSequence(off, input.length()).toString());
        }

        // With no delimiter in the input the loop adds nothing and off stays 0, so a non-empty
        // input comes back as a single piece and an empty input gives an empty list.
        if (input.length() > 0 && result.size() == 0) {
            result.add(input);
        }

        return result;
    }

    // Makes room by dropping the oldest non-fatal entry; if there is none,
    // drops the oldest entry only when the new one is fatal.
    private synchronized void trimFatal(List<String> exceptions, String exception) {
        // A stored entry that fails to parse as JSON ends the trim through the catch and leaves
        // the list as it was, and storeException still appends after that.
        try {
            boolean fatalReplaced = false;
            Iterator<String> iterator = exceptions.iterator();
            while (iterator.hasNext() && !fatalReplaced) {
                String oldException = iterator.next();
                JSONObject json = new JSONObject(oldException);
                if (!json.optBoolean("fatal")) {
                    iterator.remove();
                    fatalReplaced = true;
                }
            }
            // Reached only when every stored entry is fatal: a new fatal entry pushes out the
            // first, oldest one, while a new non-fatal one removes nothing, so ten fatal entries
            // plus it give eleven.
            if (!fatalReplaced) {
                JSONObject json = new JSONObject(exception);
                if (json.optBoolean("fatal")) {
                    exceptions.remove(0);
                }
            }
        } catch (Exception ignored) {}
    }

    private String loadState(@NonNull Context context) {
        String value = Constants.DEFAULT_STATE;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            try {
                value = preferences.getString("active", Constants.DEFAULT_STATE);
            } catch (Exception e) {
                // A read that throws, such as a value of another type under "active", wipes both
                // keys and leaves value at the default.
                clearStoredExceptions(context);
            }
        }
        return value;
    }

    public final List<String> getExceptions(@NonNull Context context, boolean fullExceptions) {
        ArrayList<String> exceptions = new ArrayList<String>();
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String data = preferences.getString("exceptions", "");
            if (!TextUtils.isEmpty(data)) {
                // Without fullExceptions only the first partialLimit (2) entries come back. The
                // cast holds because split always builds an ArrayList.
                exceptions = (ArrayList<String>) split(data, fullExceptions ? 0 : partialLimit, ":::");
            }
        }
        return exceptions;
    }

    @SuppressLint("ApplySharedPref")
    public synchronized final void storeException(@NonNull Context context, String exception) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null && exception != null && exception.length() > 0) {
            List<String> list = getExceptions(context, true);
            // With ten entries stored, trimFatal frees a slot before the append, so the list
            // normally stays at maxExceptions.
            if (list.size() >= maxExceptions) {
                trimFatal(list, exception);
            }
            list.add(exception);
            // commit writes synchronously, unlike the apply calls elsewhere in the class.
            preferences.edit().putString("exceptions", join(list, ":::")).commit();
            Log.log("ExceptionsStore", "storeException", "done");
        } else {
            Log.log("ExceptionsStore", "storeException", "skip");
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    synchronized final void removeExceptions(@NonNull Context context, List<String> exceptions) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null && exceptions != null && exceptions.size() > 0) {
            List<String> list = getExceptions(context, true);
            // removeAll matches by string equality and drops every copy of a matching entry;
            // nothing is written when no entry matched.
            if (list.removeAll(exceptions)) {
                preferences.edit().putString("exceptions", join(list, ":::")).apply();
            }
        }
    }

    public final void setState(@NonNull Context context, String state) {
        Log.log("ExceptionsStore", "setState", state);
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putString("active", state).apply();
        }
        // The in-memory state changes even when no preferences are available, so isActive follows
        // it for this object only.
        this.activeState = state;
    }

    public final boolean hasNoExceptions(@NonNull Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String data = preferences.getString("exceptions", "");
            return TextUtils.isEmpty(data);
        } else {
            // Without preferences the store is treated as empty.
            return true;
        }
    }

    public final void clearStoredExceptions(@NonNull Context context) {
        Log.log("ExceptionsStore", "clearStoredExceptions");
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // Removing "active" does not touch activeState, which keeps its value until setState
            // runs or a new instance reloads it.
            preferences.edit().remove("exceptions").remove("active").apply();
        }
    }

    public final boolean canRetry(@NonNull Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // A missing "retry" falls back to the current time, so retrying is allowed; nothing in
            // this class writes that key.
            long value = preferences.getLong("retry", System.currentTimeMillis());
            return value <= System.currentTimeMillis();
        } else {
            return true;
        }
    }
}
