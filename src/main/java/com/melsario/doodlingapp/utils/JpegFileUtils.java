/*
 * Collects the absolute paths of ".JPEG" images kept under a "DoodleDrawForKids" folder at the
 * root of external storage. listJpegFiles creates the folder if it is missing, then the private
 * helper walks it depth-first, adding matching files to one shared list.
 */
package com.melsario.doodlingapp.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public final class JpegFileUtils {

    private static final String tag = "b";

    private JpegFileUtils() {
    }

    public static ArrayList<String> listJpegFiles(Context context) {

        File extStore = new File(Environment.getExternalStorageDirectory(), "DoodleDrawForKids");
        // Stays null if an exception is thrown before the list is created, so callers can get null
        // rather than an empty list.
        ArrayList<String> files = null;
        try {

            String path = extStore.getAbsolutePath();

            File folder = new File(path + "/");
            Log.e(tag, "path get :" + folder);
            // The result of mkdirs is not checked; if it fails, the listing below returns an empty
            // list.
            if (!folder.exists())
                folder.mkdirs();

            files = new ArrayList<>();
            addJpegFiles(folder, files);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    // Collects the ".JPEG" files of the folder and its subfolders.
    private static void addJpegFiles(File folder, ArrayList<String> files) {
        // Recurses depth-first into every subfolder. One that can't be listed is skipped.
        final File[] children = folder.listFiles();
        if (children == null)
            return;
        for (final File file : children) {
            if (file.isDirectory())
                addJpegFiles(file, files);
            else {
                // The match is case-sensitive, so "a.jpeg" or "a.jpg" are not collected.
                if (file.getName().endsWith(".JPEG")) {
                    files.add(file.getAbsolutePath());
                }
            }
        }
    }
}
