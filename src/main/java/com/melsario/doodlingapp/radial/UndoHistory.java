package com.melsario.doodlingapp.radial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

/**
 * Fixed-size history of layer bitmap snapshots, together with the paints used to draw them,
 * used to undo drawing steps.
 */
public final class UndoHistory {

    /**
     * Slot 0 is the base image and slots 1 to 4 hold drawing steps. The five slots are fixed,
     * whatever history count a constructor receives.
     */
    Bitmap[] bitmaps = new Bitmap[5];
    int size;
    /**
     * Index of the entry showing the latest drawn state. After a push, size is always currentIndex
     * + 1.
     */
    int currentIndex;
    private Paint[] paints;
    private boolean[] disabled;
    private Canvas canvas;

    /**
     * Creates a five-step history sized from the supplied bitmap and draws a copy of the image
     * as the first entry in the history.
     */
    public UndoHistory(int steps, Bitmap background) {
        this(5, background.getWidth(), background.getHeight());
        if (bitmaps.length==0) return;
        drawCentered(background, bitmaps[0]);
        disabled[0] = false;
        currentIndex = 0;
        size = 0;
    }

    /**
     * Allocates the history bitmaps with the given size.
     *
     * @param history number of entries for the disabled flags and paints
     * @param width   width of the history bitmaps
     * @param height  height of the history bitmaps
     */
    public UndoHistory(int history, int width, int height) {
        try {
            // The base keeps full ARGB_8888 colour. The step slots are ALPHA_8, so they are drawn
            // through their stored paint.
            bitmaps[0] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int i = 1; i < bitmaps.length; i++) {
                bitmaps[i] = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            }
        } catch (OutOfMemoryError e) {
            // No memory could be used for the history steps. Set history to 0.
            Log.w("Radial", "OutOfMemory, undo limited to 0 steps");

            Bitmap[] old = bitmaps;
            // With an empty array, push and undo return at once, so undo is switched off.
            bitmaps = new Bitmap[0];
            System.arraycopy(old, 0, bitmaps, 0, 0);
            history = 0;
        }
        disabled = new boolean[history];
        // A disabled base means undo starts drawing after slot 0. The bitmap constructor then
        // clears this flag after drawing the background.
        if (disabled.length > 0) disabled[0] = true;
        paints = new Paint[history];
        // paints[0] stays null because push writes only to slots from 1 upwards. The base is drawn
        // with a null paint.
        for (int i = 1; i < paints.length; i++) {
            paints[i] = new Paint();
        }
        canvas = new Canvas();
    }

    /**
     * Clears b, then centres a on it. For example, a 120 wide on b 100 wide gives x = -10, so the
     * middle 100 columns of a land in b.
     */
    private void drawCentered(Bitmap a, Bitmap b) {
        b.eraseColor(0);
        canvas.setBitmap(b);
        canvas.drawBitmap(a, -(a.getWidth() - b.getWidth()) / 2, -(a.getHeight() - b.getHeight()) / 2,
                null);
    }

    /**
     * Does not erase b, so a is composited over what b already holds.
     */
    private void drawCenteredPaint(Bitmap a, Bitmap b, Paint paint) {
        canvas.setBitmap(b);
        canvas.drawBitmap(a, -(a.getWidth() - b.getWidth()) / 2, -(a.getHeight() - b.getHeight()) / 2,
                paint);
    }

    /**
     * Adds a new snapshot of the layer bitmap and the paint that created the step to history.
     *
     * @param bitmap   New layer bitmap snapshot to store in the undo history
     * @param paint    The paint used to create the new entry
     * @param disabled If set to true, marks the entry disabled; no snapshot is stored for it
     */
    public final void push(Bitmap bitmap, Paint paint, boolean disabled) {
        // A disabled push right after a disabled entry is dropped, so back-to-back disabled
        // markers collapse into one.
        if (bitmaps.length == 0 || (disabled && this.disabled[this.currentIndex])) {
            return;
        }
        // When the history is full, merge the earliest step into the base entry
        // and slide the remaining entries to the left.
        if (currentIndex >= bitmaps.length - 1) {
            if (this.disabled[1]) {
                bitmaps[0].eraseColor(0);
            } else {
                // Folds the oldest step into the base with that step's own paint, so the base
                // keeps the same look.
                drawCenteredPaint(bitmaps[1], bitmaps[0], paints[1]);
            }

            // The base entry takes over the disabled state of the merged entry
            this.disabled[0] = this.disabled[1];

            // Cycle array down by one
            shiftArray(bitmaps, 1, bitmaps.length);
            shiftFlags(this.disabled, 1, bitmaps.length);
            shiftArray(paints, 1, paints.length);

            currentIndex--;
        }

        currentIndex++;
        size = currentIndex + 1;
        this.disabled[currentIndex] = disabled;
        // A disabled entry keeps stale pixels. Undo never draws it, because drawing starts after
        // the last disabled index.
        if (!disabled) {
            // If the layer bitmap size has changed, update the size of the
            // current history entry and the initial history bitmap to match.
            if (bitmap.getWidth() != bitmaps[currentIndex].getWidth()
                    || bitmap.getHeight() != bitmaps[currentIndex].getHeight()) {
                // The replacement keeps the slot's config.
                bitmaps[currentIndex] = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                        bitmaps[currentIndex].getConfig());
            }
            if (bitmap.getWidth() != bitmaps[0].getWidth()
                    || bitmap.getHeight() != bitmaps[0].getHeight()) {
                bitmaps[0] = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                        bitmaps[0].getConfig());
            }
            drawCentered(bitmap, bitmaps[currentIndex]);
            // The paint is copied with set, so later changes to the caller's paint leave the
            // history unchanged.
            paints[currentIndex].set(paint);
        }
    }

    /**
     * Steps back one entry in the history and redraws the supplied bitmap from the stored
     * snapshots up to the new current entry.
     */
    public final void undo(Bitmap canvasBM) {
        if (canvasBM == null || size == 0 || bitmaps.length == 0) {
            return;
        }
        // When the first entry is current and both the first and the last entries are disabled,
        // step back once more before undoing.
        if (currentIndex == 0 && disabled[0] && disabled[size - 1]) {
            // Wraps around. From 0 with size 3 this gives 2.
            currentIndex = (currentIndex - 1 + size) % size;
        }

        // Step back one entry, then draw from the entry after the most recent disabled one
        // up to the new current entry.
        currentIndex = (currentIndex - 1 + size) % size;
        // -1 means no disabled entry up to the current one, so drawing starts at the base.
        int start = -1;
        for (int i = 0; i <= currentIndex; i++) {
            if (disabled[i]) {
                start = i; // More recent disabled frame before current selected
            }
        }

        // canvasBM is not cleared first. Entries are drawn over its existing contents.
        canvas.setBitmap(canvasBM);
        for (int i = start + 1; i <= currentIndex; i++) {
            canvas.drawBitmap(bitmaps[i], -(bitmaps[i].getWidth() - canvasBM.getWidth()) / 2, -(bitmaps[i].getHeight() - canvasBM.getHeight()) / 2, paints[i]);
        }
    }

    /**
     * Rotates the elements from index 1 to the end one step to the left; the element at
     * index 1 moves to the last position.
     *
     * @param list The array to shift
     * @param fst  Unused
     * @param snd  The length of the array
     * @param <T>  The class of the array
     */
    private static <T> void shiftArray(T[] list, int fst, int snd) {
        // Example: [B, s1, s2, s3, s4] becomes [B, s2, s3, s4, s1]. Slot 0 is never moved.
        T tmp = list[1];
        System.arraycopy(list, 2, list, 1, snd - 1 - 1);
        list[snd - 1] = tmp;
    }

    private static void shiftFlags(boolean[] list, int fst, int snd) {
        boolean tmp = list[1];
        System.arraycopy(list, 2, list, 1, snd - 1 - 1);
        list[snd - 1] = tmp;
    }

    public enum UndoState {
        UNDO,
        REDO,
        DISABLED
    }
}
