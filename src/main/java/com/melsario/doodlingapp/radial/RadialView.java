/*
 * Draws radial strokes: each finger movement becomes a segment that is repeated brushCount times,
 * rotated evenly about the view's centre and, with axis symmetry, also mirrored across the
 * vertical line through it. Segments go into an alpha-only overlay bitmap. When the finger lifts,
 * a posted task pushes the overlay into the undo history, stamps it onto the colour background
 * using the stroke paint's colour, and clears it. Both bitmaps are squares larger than the screen
 * diagonal, with their canvases shifted so the visible area sits at the centre, and saveDrawing
 * writes the background out as a JPEG.
 */
package com.melsario.doodlingapp.radial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.drawing.DoodleView;
import com.melsario.doodlingapp.utils.AppFlags;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

 public class RadialView extends View {
    String tag = "RadialView";
    private UndoHistory history;
    /**
     * Entry count given to UndoHistory, both here and when saveDrawing rebuilds the history after
     * a purge.
     */
    private final int historySize = 5;
    /**
     * The finished picture in full colour; strokes reach it only when a stroke ends.
     */
    private Bitmap backgroundBitmap;
    /**
     * Holds just the coverage of the stroke in progress; its colour comes from the paint it is
     * drawn with.
     */
    private Bitmap overlayBitmap;
    private Canvas backCanvas;
    private Canvas overlayCanvas;
    private Point2F currentPoint;
    private Point2F lastPoint;
    /**
     * Rotation centre for every brush, set to the middle of the view in onSizeChanged.
     */
    private Point2F center;
    /**
     * In handle mode, the trailing point that strokes are drawn from; drawSegment moves it toward
     * the finger.
     */
    private Point2F anchor;
    /**
     * True while the overlay holds strokes not yet merged into the background.
     */
    private boolean pendingStroke = false;
    private Random random;
    /**
     * Scratch array for drawLines, sized at 8 floats per brush because a jittered brush is drawn
     * as two segments.
     */
    private float[] lineBuffer;
    /**
     * Per-brush rotation terms cos, -sin, sin, cos, rebuilt only when the brush count changes.
     */
    private float[] unitCircle;
    /**
     * The last touch action seen, so onDraw knows whether to show the handle guide.
     */
    private int lastAction = 0;
    /**
     * Length of the unitCircle data built for the current brush count; the starting 0 forces the
     * first build.
     */
    private int cachedLength = 0;

    public RadialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentPoint = Point2F.zero();
        lastPoint = Point2F.zero();
        center = Point2F.zero();
        anchor = Point2F.zero();
        random = new Random();

        Context appContext = getContext();
        DisplayMetrics dpm = getResources().getDisplayMetrics();
        // The static settings need the context and metrics before initPaints and the size updates
        // read them. updateLineWidth must come after initPaints because it sets the paints'
        // widths.
        RadialSettings.context = appContext;
        RadialSettings.displayMetrics = dpm;
        RadialSettings.Paints.initPaints();
        RadialSettings.BrushSizes.updateBrushCount();
        RadialSettings.BrushSizes.minSpacing = RadialSettings.BrushSizes.dpToPx(RadialSettings.BrushSizes.dpToPx(16.0F));
        RadialSettings.BrushSizes.updateJitter();
        RadialSettings.BrushSizes.updateLineWidth();

        // The brushCount for the largest slider value sizes the buffers once, and then the old
        // value is restored, which also restores brushCount. Slider 100 gives 100 brushes, so
        // unitCircle holds 400 floats and lineBuffer 800.
        int p = RadialSettings.BrushParams.getBrushes();
        RadialSettings.BrushParams.setBrushes(100);   // maximum num of brushes
        int maxBrushes = RadialSettings.BrushSizes.brushCount;
        RadialSettings.BrushParams.setBrushes(p);
        unitCircle = new float[maxBrushes * 4];
        lineBuffer = new float[maxBrushes * 8];
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int s_width = display.getWidth();
        int s_height = display.getHeight();
        // Side of both square bitmaps: the screen diagonal, rounded down to a multiple of 64, plus
        // 128, so the screen fits in either orientation. For 1080 x 1920 the diagonal is 2202,
        // which rounds down to 2176 and gives a side of 2304.
        int d = (int) Math.sqrt(s_width * s_width + s_height * s_height);
        d -= d % 64;
        d += 128;
        overlayBitmap = Bitmap.createBitmap(d, d, Bitmap.Config.ALPHA_8);
        backgroundBitmap = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
        backCanvas = new Canvas(backgroundBitmap);
        overlayCanvas = new Canvas(overlayBitmap);
        backgroundBitmap.eraseColor(RadialSettings.Paints.getBlackColor());
        // Shifting each canvas by half the spare size puts view coordinates at the bitmap's
        // centre; in the 1080 x 1920 example the shift is 612 across and 192 down.
        int dx = (backgroundBitmap.getWidth() - s_width) / 2;
        int dy = (backgroundBitmap.getHeight() - s_height) / 2;
        backCanvas.translate(dx, dy);
        dx = (overlayBitmap.getWidth() - s_width) / 2;
        dy = (overlayBitmap.getHeight() - s_height) / 2;
        overlayCanvas.translate(dx, dy);
        history = new UndoHistory(historySize, overlayBitmap.getWidth(), overlayBitmap.getHeight());
    }

    public final void clear() {
        backgroundBitmap.eraseColor(RadialSettings.Paints.getBlackColor());
        // The clear is pushed to history as an entry with no bitmap, and the activity is told so
        // its undo control can follow the new history state.
        history.push(null, null, true);
        notifyActivity();
        invalidate();
    }

    public final void undo() {
        // The background is blanked first, so history.undo works on an empty black bitmap.
        backgroundBitmap.eraseColor(RadialSettings.Paints.getBlackColor());
        history.undo(backgroundBitmap);
        notifyActivity();
        invalidate();
    }

    private void notifyActivity() {
        // Only RadialMainActivity is told; with any other host, or with none, nothing happens.
        Activity activity = getActivity();
        if (activity instanceof RadialMainActivity)
            ((RadialMainActivity) activity).updateUndoState();
    }

    private Activity getActivity() {
        Context context = getContext();
        // The view's context may be wrapped, so the wrapper chain is unwound until an Activity
        // turns up; the result is null if the chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public UndoHistory.UndoState getUndoState() {
        // With no history or an empty one the control is disabled; at index 0 only redo is
        // offered, and otherwise undo.
        if (history.bitmaps.length == 0 || history.size == 0)
            return UndoHistory.UndoState.DISABLED;
        else if (history.currentIndex == 0)
            return UndoHistory.UndoState.REDO;
        else
            return UndoHistory.UndoState.UNDO;
    }

    public final Uri saveDrawing(boolean cropped) {
        Bitmap outbitmap = null;
        Activity activity = getActivity();
        Uri fileUri = null;
        File imageFile;
        // The loop exists only to retry a crop that ran out of memory. The first OutOfMemoryError
        // drops the undo history and requests a collection before trying again; a second one shows
        // an error and leaves outbitmap null. The uncropped case uses the background itself and
        // exits at once.
        while (outbitmap == null) {
            if (!cropped) {
                outbitmap = backgroundBitmap;
                break;
            }
            try {
                int w = backgroundBitmap.getWidth();
                int h = backgroundBitmap.getHeight();
                // The crop is the view-sized area at the bitmap's centre, clamped to the bitmap. A
                // 1080 x 1920 view on a 2304 bitmap starts at 612, 192.
                int cw = Math.min(w, getWidth());
                int ch = Math.min(h, getHeight());
                int cx = (w - cw) / 2, cy = (h - ch) / 2;
                outbitmap = Bitmap.createBitmap(backgroundBitmap, cx, cy, cw, ch);
            } catch (OutOfMemoryError e) {
                if (history != null) {
                    Log.i("Radial", "OutOfMemory. Purging undo history");
                    history = null;
                    System.gc();
                } else {
                    new AlertDialog.Builder(getContext()).setTitle(R.string.unable_to_save).setMessage(R.string.out_of_memory).show();
                    break;
                }
            }
        }
        try {
            // Without a bitmap (out of memory twice) there is nothing to save.
            if (outbitmap == null) {
                throw new IOException("Out of memory");
            }
            // Save with location, name, bitmap
            // Get File Location
            String mExternalStorageState = Environment.getExternalStorageState();
            if (mExternalStorageState.equals(android.os.Environment.MEDIA_MOUNTED)) {
                // Files go to a fixed folder in external storage, created if missing, and the
                // millisecond timestamp keeps the names of separate saves apart.
                File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "DoodleDrawForKids");
                boolean success = true;
                if (!myDir.exists()) {
                    success = myDir.mkdirs();
                }
                if (!success) {
                    throw new IOException("Failed to create directory");
                }
                String mImageName = "DoodleDraw_" + System.currentTimeMillis() + ".JPEG";
                imageFile = new File(myDir.getPath() + File.separator + mImageName);
                // The path is recorded for DoodleView before the write, so it is set even if the
                // write then fails.
                DoodleView.lastSavedPath = imageFile.getAbsolutePath();

                try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                    // A failed write ends in the catch below with fileUri still null.
                    outbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }

                // The media scan broadcast lets gallery apps index the new file.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(imageFile);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);
                fileUri = Uri.fromFile(imageFile);
            } else {
                new AlertDialog.Builder(activity).setTitle(R.string.unable_to_save).setMessage(R.string.no_external_storage).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The user is told only when a retry purged the history; a new history is then built from
        // the current background, and the activity updates its undo state.
        if (history == null)
            Toast.makeText(getContext(), "Low on Memory: Undo history purged", Toast.LENGTH_SHORT).show();

        if (history == null) {
            history = new UndoHistory(historySize, backgroundBitmap);
            notifyActivity();
        }
        return fileUri;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer halves of the view size give the rotation centre used by every brush.
        center.set(w / 2, h / 2);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (overlayCanvas != null) {
            int width = right - left;
            int height = bottom - top;
            int dx = (overlayBitmap.getWidth() - width) / 2;
            int dy = (overlayBitmap.getHeight() - height) / 2;
            // The matrix is reset before translating, otherwise each layout would add to the
            // previous shift. This re-centres both canvases whenever the view size changes, as on
            // rotation.
            overlayCanvas.setMatrix(null);
            overlayCanvas.translate(dx, dy);
            dx = (backgroundBitmap.getWidth() - width) / 2;
            dy = (backgroundBitmap.getHeight() - height) / 2;
            backCanvas.setMatrix(null);
            backCanvas.translate(dx, dy);
        }
    }

    public void setBackImage(Bitmap myBitmap) {
        backgroundBitmap = Bitmap.createScaledBitmap(myBitmap, 1000, 1000, false);
        // At 1000 x 1000 the caller's own bitmap comes back, which may be immutable.
        if (!backgroundBitmap.isMutable()) {
            backgroundBitmap = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // Strokes go to the new bitmap; onLayout centres the canvas on it again.
        backCanvas.setBitmap(backgroundBitmap);
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Other actions, including extra pointers, are not consumed.
        int action = e.getActionMasked();
        lastAction = action;
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        invalidate();
        if (action == MotionEvent.ACTION_DOWN) {
            // A down event starts both the freehand stroke and the handle at the touch point,
            // without drawing anything.
            currentPoint.set(e.getX(0), e.getY(0));
            lastPoint.copyFrom(currentPoint);

            anchor.set(e.getX(0), e.getY(0));
        }
        if (action == MotionEvent.ACTION_MOVE)
        {
            AppFlags.passKey = AppFlags.drawingStarted = true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // At most the first three batched samples are replayed before the current position,
            // and each segment starts where the previous one ended.
            int hsize = Math.min(e.getHistorySize(), 3);
            for (int i = 0; i < hsize; i++) {
                currentPoint.set(e.getHistoricalX(i), e.getHistoricalY(i));
                // Handle mode draws from the trailing anchor, and drawSegment sets pendingStroke
                // only when it actually draws; otherwise each sample connects to the last one.
                if (RadialSettings.BrushFlags.brushHandle) {
                    drawSegment(anchor, currentPoint, overlayCanvas);
                } else {
                    drawBrushLines(lastPoint, currentPoint, overlayCanvas);
                    pendingStroke = true;
                }
                lastPoint.copyFrom(currentPoint);
            }
            currentPoint.set(e.getX(0), e.getY(0));
            if (RadialSettings.BrushFlags.brushHandle) {
                drawSegment(anchor, currentPoint, overlayCanvas);
            } else {
                drawBrushLines(lastPoint, currentPoint, overlayCanvas);
                pendingStroke = true;
            }
            lastPoint.copyFrom(currentPoint);
        }
        // Merging is posted to run after this event, and only if something was drawn. The history
        // receives the overlay before it is stamped and erased, so the erase has to stay after the
        // push and the stamp.
        if (action == MotionEvent.ACTION_UP && pendingStroke) {
            post(new Runnable() {
                @Override
                public final void run() {
                    history.push(overlayBitmap, RadialSettings.Paints.getStrokePaint(), false);
                    // With bitmaps of equal size the drawing offset cancels the canvas shift, so
                    // overlay pixels land on the matching background pixels. An alpha-only bitmap
                    // drawn with a paint takes that paint's colour.
                    backCanvas.drawBitmap(overlayBitmap, -(overlayBitmap.getWidth() - getWidth()) / 2, -(overlayBitmap.getHeight() - getHeight()) / 2, RadialSettings.Paints.getStrokePaint());
                    overlayBitmap.eraseColor(Color.TRANSPARENT);
                    pendingStroke = false;
                    notifyActivity();
                }
            });
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A background smaller than the screen, as after setBackImage, would leave a border, so
        // the whole canvas is painted black first.
        if (backgroundBitmap.getWidth() < canvas.getWidth() || backgroundBitmap.getHeight() < canvas.getHeight()) {
            canvas.drawPaint(RadialSettings.Paints.getBlackPaint());
        }
        // Each bitmap is drawn so its centre meets the view's centre. The overlay is tinted with
        // the stroke paint, so the stroke in progress shows in the current colour.
        canvas.drawBitmap(backgroundBitmap, -(backgroundBitmap.getWidth() - getWidth()) / 2, -(backgroundBitmap.getHeight() - getHeight()) / 2, null);
        canvas.drawBitmap(overlayBitmap, -(overlayBitmap.getWidth() - getWidth()) / 2, -(overlayBitmap.getHeight() - getHeight()) / 2, RadialSettings.Paints.getStrokePaint());
        if (!RadialSettings.BrushFlags.brushHandle)
            return;
        // While the finger is down in handle mode, a dot marks the anchor and a guide line joins
        // it to the finger.
        if (lastAction == MotionEvent.ACTION_MOVE || lastAction == MotionEvent.ACTION_DOWN) {
            canvas.drawCircle(anchor.x, anchor.y, 5.0F, RadialSettings.Paints.getGuidePaint());
            canvas.drawLine(currentPoint.x, currentPoint.y, anchor.x, anchor.y, RadialSettings.Paints.getGuidePaint());
        }
    }

    /**
     * Draws only once the finger is more than minSpacing from the anchor. It then stops minSpacing
     * short of the finger and moves the anchor there, so the anchor trails behind like a handle.
     * With the anchor at (0, 0), the finger at (100, 0) and minSpacing 40, delta is 0.4, and the
     * line runs to (60, 0), where the anchor then sits.
     */
    private void drawSegment(Point2F source, Point2F target, Canvas canvas) {
        float distance = Point2F.distance(source, target);
        if (distance > RadialSettings.BrushSizes.minSpacing) {
            Point2F lineDir = Point2F.subtract(target, source);
            float delta = RadialSettings.BrushSizes.minSpacing / distance;
            Point2F newTarget = Point2F.subtract(target, Point2F.scale(lineDir, delta));
            drawBrushLines(source, newTarget, canvas);
            source.copyFrom(newTarget);
            pendingStroke = true;
        }
    }

    /**
     * Draws one segment per brush, rotated about the centre, plus a mirrored set when axis
     * symmetry is on.
     */
    private void drawBrushLines(Point2F source, Point2F target, Canvas canvas) {
        int numLines = RadialSettings.BrushSizes.brushCount;
        int requiredLength = numLines * 4;
        // Rotation terms are rebuilt only when brushCount changes. Brush i turns by i times 2π
        // divided by the count, so 4 brushes sit at 0°, 90°, 180° and 270°. unitCircle holds the
        // constructor's maximum, so brushCount must not exceed it.
        if (cachedLength != requiredLength) // fill unit circle with required brushes
        {
            float step = 2 * (float) Math.PI / numLines;
            for (int i = 0; i < numLines; i++) {
                int j = i * 4;
                unitCircle[j + 0] = (float) Math.cos(i * step);
                unitCircle[j + 1] = -(float) Math.sin(i * step);
                unitCircle[j + 2] = -unitCircle[j + 1];
                unitCircle[j + 3] = unitCircle[j + 0];
            }
            cachedLength = requiredLength;
        }
        boolean hasJitter = RadialSettings.BrushParams.getJitter() > 0;
        int count = fillBrushPoints(lineBuffer, 0, unitCircle, source.x, source.y, target.x, target.y, center.x, center.y, hasJitter);
        canvas.drawLines(lineBuffer, 0, count, RadialSettings.Paints.getStrokePaint());
        if (RadialSettings.BrushFlags.axisSymmetry) {
            // Mirroring reflects x about the centre (2cx - x) and keeps y; the mirrored copy is
            // then rotated the same way.
            count = fillBrushPoints(lineBuffer, 0, unitCircle, 2 * center.x - source.x, source.y, 2 * center.x - target.x, target.y, center.x, center.y,
                    hasJitter);
            canvas.drawLines(lineBuffer, 0, count, RadialSettings.Paints.getStrokePaint());
        }
    }

    /**
     * Moves the endpoints to centre-relative coordinates, rotates them by each brush's terms (x
     * cos - y sin, x sin + y cos), moves them back, and writes line endpoints from offset onward.
     * It returns the end offset, which with offset 0 is the float count drawLines needs: 4 per
     * brush, or 8 with jitter.
     */
    private int fillBrushPoints(float[] points, int offset, float[] unitCircle, float sx, float sy, float tx, float ty, float cx, float cy, boolean jitter) {
        sx -= cx;
        sy -= cy;
        tx -= cx;
        ty -= cy;
        int count = RadialSettings.BrushSizes.brushCount;
        // With jitter each brush becomes two segments meeting at a point shifted from the start by
        // up to half of jitterAmount on each axis. A new random shift for each brush makes the
        // copies differ.
        if (jitter) {
            float rad = RadialSettings.BrushSizes.jitterAmount;
            for (int i = 0; i < count; i++) {
                int bindex = 4 * i;
                points[offset + 0] = sx * unitCircle[bindex + 0] + sy * unitCircle[bindex + 1] + cx;
                points[offset + 1] = sx * unitCircle[bindex + 2] + sy * unitCircle[bindex + 3] + cy;
                float px = sx + rad * (0.5f - random.nextFloat());
                float py = sy + rad * (0.5f - random.nextFloat());
                points[offset + 2] = px * unitCircle[bindex + 0] + py * unitCircle[bindex + 1] + cx;
                points[offset + 3] = px * unitCircle[bindex + 2] + py * unitCircle[bindex + 3] + cy;
                points[offset + 4] = points[offset + 2];
                points[offset + 5] = points[offset + 3];
                points[offset + 6] = tx * unitCircle[bindex + 0] + ty * unitCircle[bindex + 1] + cx;
                points[offset + 7] = tx * unitCircle[bindex + 2] + ty * unitCircle[bindex + 3] + cy;
                offset += 8;
            }
        } else {
            for (int i = 0; i < count; i++) {
                int bindex = 4 * i;
                points[offset + 0] = sx * unitCircle[bindex + 0] + sy * unitCircle[bindex + 1] + cx;
                points[offset + 1] = sx * unitCircle[bindex + 2] + sy * unitCircle[bindex + 3] + cy;
                points[offset + 2] = tx * unitCircle[bindex + 0] + ty * unitCircle[bindex + 1] + cx;
                points[offset + 3] = tx * unitCircle[bindex + 2] + ty * unitCircle[bindex + 3] + cy;
                offset += 4;
            }
        }
        return offset;
    }
}
