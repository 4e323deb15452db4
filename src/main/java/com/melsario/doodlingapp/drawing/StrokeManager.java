/*
 * Keeps a list of drawn strokes and a redo list, and touches both only while holding one
 * ReentrantLock. Adding a stroke empties the redo list in the same locked step. Drawing copies the
 * stroke list under the lock, then draws outside it. Each method waits up to 5000 seconds for the
 * lock; if it does not get the lock, or the wait is interrupted, it returns having done nothing.
 */
package com.melsario.doodlingapp.drawing;

import android.graphics.Canvas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the drawn strokes and the strokes cleared for redo, guarded by a lock.
 */
public final class StrokeManager implements Serializable {

    List<Stroke> strokes = new ArrayList<Stroke>();
    ReentrantLock lock = new ReentrantLock();
    List<Stroke> redoStrokes = new ArrayList<Stroke>();

    public final void clearStrokes() {
        try {
            if (lock.tryLock(5000, TimeUnit.SECONDS)) {
                strokes.clear();
                lock.unlock();
            }
        } catch (InterruptedException e) {
        } catch (Throwable e) {
            lock.unlock();
        }
    }

    public final void clearRedoStrokes() {
        try {
            if (lock.tryLock(5000, TimeUnit.SECONDS)) {
                redoStrokes.clear();
                lock.unlock();
            }
        } catch (InterruptedException e) {
        } catch (Throwable e) {
            lock.unlock();
        }
    }

    public final void addStroke(Stroke stroke) {
        try {
            if (lock.tryLock(5000, TimeUnit.SECONDS)) {
                // Redo is cleared inside the same lock hold as the add, so a new stroke discards
                // anything that could have been redone and no reader sees the new stroke beside
                // stale redo entries.
                redoStrokes.clear();
                strokes.add(stroke);
                lock.unlock();
            }
        } catch (InterruptedException e) {
        } catch (Throwable e) {
            lock.unlock();
        }
    }

    public final void drawAll(Canvas canvas) {
        List<Stroke> strokesLocal = null;
        try {
            if (lock.tryLock(5000, TimeUnit.SECONDS)) {
                strokesLocal = new ArrayList<Stroke>(strokes);
                lock.unlock();
            }
        } catch (InterruptedException e) {
        } catch (Throwable e) {
            lock.unlock();
        }
        // draw from a copy so the lock is not held while drawing
        if (strokesLocal != null) {
            for (Stroke stroke : strokesLocal) {
                stroke.draw(canvas);
            }
        }
    }

}
