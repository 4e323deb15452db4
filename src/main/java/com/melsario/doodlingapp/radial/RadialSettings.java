/*
 * Holds the drawing settings as static, app-wide state shared by the settings dialog and the
 * radial view. BrushParams keeps raw slider values, and each setter recomputes the matching pixel
 * size in BrushSizes; a line-width change also updates the stroke widths in Paints. context and
 * displayMetrics must be set, and Paints.initPaints run, before any setter or update is called.
 */
package com.melsario.doodlingapp.radial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.melsario.doodlingapp.R;

public final class RadialSettings {
    /**
     * Both are assigned by RadialView's constructor, and dpToPx and initPaints read them.
     */
    static Context context;
    static DisplayMetrics displayMetrics;

    public static final class BrushParams {
        /**
         * Raw slider positions, not pixels; BrushSizes converts them.
         */
        private static int brushes = 60;
        private static int lineWidth = 19;
        private static int jitter = 0;

        public static int getBrushes() {
            return brushes;
        }

        public static int getLineWidth() {
            return lineWidth;
        }

        public static int getJitter() {
            return jitter;
        }

        public static void setBrushes(int count) {
            brushes = count;
            BrushSizes.updateBrushCount();
        }

        public static void setLineWidth(int width) {
            lineWidth = width;
            BrushSizes.updateLineWidth();
        }

        public static void setJitter(int jit) {
            jitter = jit;
            BrushSizes.updateJitter();
        }
    }

    public static final class BrushSizes {
        static int brushCount;
        static float lineWidth;
        static float minSpacing;
        static float jitterAmount;

        static float dpToPx(float dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        }

        public static void updateBrushCount() {
            // The cast truncates only the power, and the integer quarter is added after it. At the
            // default of 60, 1.0442^60 ≈ 13.4 truncates to 13, and adding 60/4 = 15 gives 28
            // brushes. Slider 100 gives 75 + 25 = 100.
            brushCount = (int) Math.pow(1.0442, BrushParams.getBrushes()) + BrushParams.getBrushes() / 4;
        }

        public static void updateLineWidth() {
            // The quarter uses integer division. At the default of 19, 1.0442^19 ≈ 2.27, plus 19/4
            // = 4, divided by 7 ≈ 0.90, plus 0.5 gives ≈ 1.40 dp before conversion to pixels.
            lineWidth = dpToPx(0.5f + ((float) Math.pow(1.0442, BrushParams.getLineWidth()) + BrushParams.getLineWidth() / 4) / 7.0f);
            Paints.updateStrokeWidth();
        }

        public static void updateJitter() {
            // A jitter of 0 yields 0 pixels.
            jitterAmount = 0.3f * dpToPx(BrushParams.getJitter());
        }
    }

    public static final class Paints {
        private static Paint strokePaint;
        private static Paint guidePaint;
        private static Paint blackPaint;
        private static int[] colors;
        /**
         * Set from the spinner position; setColorIndex and getCurrentColor assume it lies within
         * the loaded colors array.
         */
        private static int colorIndex = 1;

        public static Paint getStrokePaint() {
            return strokePaint;
        }

        public static Paint getGuidePaint() {
            return guidePaint;
        }

        public static Paint getBlackPaint() {
            return blackPaint;
        }

        public static int getBlackColor() {
            return blackPaint.getColor();
        }

        public static int getColorIndex() {
            return colorIndex;
        }

        public static int getCurrentColor() {
            return colors[colorIndex];
        }

        public static void setColorIndex(int idx) {
            colorIndex = idx;
            strokePaint.setColor(colors[idx]);
        }

        public static void updateStrokeWidth() {
            strokePaint.setStrokeWidth(BrushSizes.lineWidth);
            guidePaint.setStrokeWidth(BrushSizes.lineWidth / 2);
        }

        public static void initPaints() {
            TypedArray array = RadialSettings.context.getResources().obtainTypedArray(R.array.drawing_colors);
            int[] c = new int[array.length()];
            // An entry that cannot be read as a colour becomes 0.
            for (int i = 0; i < array.length(); i++) c[i] = array.getColor(i, 0);
            array.recycle();
            colors = c;

            strokePaint = new Paint();
            strokePaint.setColor(colors[colorIndex]);

            // On the first construction BrushSizes.lineWidth may still be 0 here; RadialView calls
            // updateLineWidth right afterwards, which resets both widths.
            strokePaint.setStrokeWidth(BrushSizes.lineWidth);
            strokePaint.setAntiAlias(true);

            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStyle(Paint.Style.STROKE);

            guidePaint = new Paint();
            guidePaint.setColor(Color.GRAY);
            guidePaint.setStrokeWidth(BrushSizes.lineWidth / 2);

            blackPaint = new Paint();
            blackPaint.setColor(Color.BLACK);

        }
    }

    public static final class BrushFlags {
        /**
         * Plain public flags, read by RadialView on every stroke and redraw.
         */
        public static boolean axisSymmetry = true;
        public static boolean brushHandle = false;
    }
}
