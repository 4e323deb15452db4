/*
 * Turns a MotionEvent into an array of pointers, each an id with x and y, and reads the masked
 * action. fromEvent stores the Context in a static field before building any pointer, because the
 * constructor reads it to ask the PackageManager whether distinct multitouch is present. Each
 * construction recomputes the shared fallback flag from that answer. While the flag is set, only
 * pointer 0 is reported; otherwise the per-pointer methods are found once by reflection, cached in
 * static fields and reused.
 */
package com.melsario.doodlingapp.drawing;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MotionEvent;

import java.lang.reflect.Method;

/**
 * Represents a touch pointer from a MotionEvent. Reads the pointers through
 * reflection and falls back to a single pointer where multitouch is not available.
 */
public final class TouchPointer extends Activity {

    static Context context;

    private static Method pointerCountMethod, getXMethod, getYMethod, pointerIdMethod, getActionMaskedMethod;
    private static boolean actionMaskedUnsupported = false;
    private static boolean fallbackEnabled = true;
    private static boolean useFallback;

    int id;
    float x, y;

    TouchPointer() {

    }

    private TouchPointer(int id, float x, float y) {
        // If the SDK string cannot be parsed, the version stays 0, which is below FROYO and so
        // turns the fallback on.
        int VERSION = 0;
        try {
            VERSION = Integer.parseInt(Build.VERSION.SDK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (VERSION < Build.VERSION_CODES.FROYO) {
            fallbackEnabled = true;
        } else {
            PackageManager pManager = context.getPackageManager();
            try {
                // Without distinct multitouch the fallback is chosen, so later fromEvent calls
                // report one pointer.
                fallbackEnabled = !pManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
            } catch (Exception e) {
                e.printStackTrace();
                fallbackEnabled = true;
            }
        }
        useFallback = fallbackEnabled;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    /**
     * Returns getActionMasked through reflection and caches the Method on first use; any failure
     * sets a static flag so every later call goes straight to getAction.
     */
    public static int getActionCompat(MotionEvent event) {
        if (actionMaskedUnsupported) {
            return event.getAction();
        } else {
            if (getActionMaskedMethod == null) {
                try {
                    getActionMaskedMethod = event.getClass().getMethod("getActionMasked");
                    return ((Integer) getActionMaskedMethod.invoke(event)).intValue();
                } catch (Exception e) {
                    actionMaskedUnsupported = true;
                    return event.getAction();
                }
            } else {
                try {
                    return ((Integer) getActionMaskedMethod.invoke(event)).intValue();
                } catch (Exception e) {
                    actionMaskedUnsupported = true;
                    return event.getAction();
                }
            }
        }
    }

    private static TouchPointer fromSingleEvent(MotionEvent event) {
        // Uses pointer 0's id with getX and getY, which report the first pointer.
        return new TouchPointer(event.getPointerId(0), event.getX(), event.getY());
    }

    public static TouchPointer[] fromEvent(MotionEvent event, Context context) {
        TouchPointer.context = context;
        if (useFallback) {
            return new TouchPointer[]{TouchPointer.fromSingleEvent(event)};
        } else {
            try {
                // All four methods are looked up and cached together, so a null count method means
                // none have been found yet.
                if (pointerCountMethod == null) {
                    final Class<? extends MotionEvent> c = event.getClass();
                    pointerCountMethod = c.getMethod("getPointerCount");
                    getXMethod = c.getMethod("getX", int.class);
                    getYMethod = c.getMethod("getY", int.class);
                    pointerIdMethod = c.getMethod("getPointerId", int.class);
                }
                final int pointerCount = ((Integer) pointerCountMethod.invoke(event)).intValue();
                final TouchPointer[] pointers = new TouchPointer[pointerCount];
                for (int i = 0; i < pointerCount; ++i) {
                    pointers[i] = new TouchPointer(
                            ((Integer) pointerIdMethod.invoke(event, i)).intValue(),
                            ((Float) getXMethod.invoke(event, i)).floatValue(),
                            ((Float) getYMethod.invoke(event, i)).floatValue()
                    );
                }
                return pointers;
            } catch (Exception e) {
                // On any reflection failure this event is reported as its first pointer only.
                useFallback = true;
                return new TouchPointer[]{TouchPointer.fromSingleEvent(event)};
            }
        }
    }
}
