/*
 * Persists JSON objects per key in two shared files in the external storage root, each holding one
 * whole JSON object as Base64 text. load and save use ".appodeal", where each key maps to the
 * data's string form, while mark and isMarked use ".appodeal2", where a key maps to the time it
 * was marked. Every write reads the whole file, changes one key and writes the object back, so
 * instances with different keys share a file. The Context arguments are unused, and failures are
 * logged and turned into null, false or a skipped write.
 */
package com.appodeal.ads.utils.storage;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.appodeal.ads.utils.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.json.JSONObject;

public final class FileStore implements Store {
    /**
     * Name of this instance's entry in both files.
     */
    private final String key;

    public FileStore(String key) {
        this.key = key;
    }

    /**
     * Load Base64-encoded json from external storage
     */
    static JSONObject readJson(String fileName) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            if (file.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                StringBuilder text = new StringBuilder();
                try {
                    String line;
                    // Lines are joined without their breaks, which drops the line wrapping that
                    // Base64.DEFAULT adds when writing.
                    while ((line = reader.readLine()) != null)
                        text.append(line);
                    byte[] data = Base64.decode(text.toString(), Base64.DEFAULT);
                    return new JSONObject(new String(data, "UTF-8"));
                } finally {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        Log.log(e);
                    }
                }
            }
        } catch (Exception exception) {
            Log.log(exception);
        }
        // Reached when the file does not exist or when reading, decoding or parsing threw.
        return null;
    }

    /**
     * Store json Base64-encoded to external storage
     */
    static void writeJson(String json, String fileName) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            // FileWriter replaces any existing content, so the file holds only the object passed
            // in.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            try {
                String data = Base64.encodeToString(json.getBytes("UTF-8"), Base64.DEFAULT);
                writer.write(data);
            } finally {
                try {
                    writer.close();
                } catch (Exception e) {
                    Log.log(e);
                }
            }
        } catch (Exception exception) {
            Log.log(exception);
        }
    }

    @Override
    public final JSONObject load(Context context) {
        JSONObject what = readJson(".appodeal");
        if (what == null) {
            return null;
        }
        if (what.has(key)) {
            try {
                // Values are kept as strings, so the entry is parsed again into an object; a value
                // that is not valid JSON is logged and gives null.
                return new JSONObject(what.getString(key));
            } catch (Exception ignored) {
                Log.log(ignored);
            }
        }
        return null;
    }

    @Override
    public final void save(Context context, JSONObject data) {
        try {
            JSONObject what = readJson(".appodeal");
            // A missing or unreadable file starts a fresh object, so the write then replaces the
            // file with this key alone.
            if (what == null) {
                what = new JSONObject();
            }
            // A null data throws here and is logged, leaving the file untouched.
            what.put(key, data.toString());
            writeJson(what.toString(), ".appodeal");
        } catch (Exception ignore) {
            Log.log(ignore);
        }
    }

    @Override
    public final boolean isMarked(Context context) {
        try {
            JSONObject what = readJson(".appodeal2");
            // Only the presence of the key counts; the stored time is not compared with anything.
            return what != null && what.has(key);
        } catch (Exception ignored) {
            Log.log(ignored);
        }
        return false;
    }

    @Override
    public final void mark(Context context) {
        try {
            JSONObject what = readJson(".appodeal2");
            if (what == null) {
                what = new JSONObject();
            }
            // Marking again overwrites the earlier time for this key.
            what.put(key, System.currentTimeMillis());
            writeJson(what.toString(), ".appodeal2");
        } catch (Exception ignored) {
            Log.log(ignored);
        }
    }
}
