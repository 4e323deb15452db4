/*
 * Paints finger strokes into a mutable backing bitmap and shows that bitmap plus the strokes still
 * in progress. Optional reflected copies are drawn across the vertical centre line, the horizontal
 * centre line and the screen centre. Touches flow from onTouchEvent to startStroke, then to the
 * mirror helpers on each move, then to endStroke. endStroke burns the paths into the bitmap and
 * hands them to saveStroke, which appends them to undoStack. onDraw only blits the bitmap and
 * overlays the live paths. Undo and redo rebuild the bitmap on a background thread under the
 * static drawLock, which touch dispatch also takes. The static saveImage writes any bitmap to the
 * media store.
 */
package com.melsario.doodlingapp.drawing;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.melsario.doodlingapp.activity.MainActivity;
import com.melsario.doodlingapp.config.BrushSettings;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One instance owns one bitmap/canvas pair. Every drawing method here assumes the constructor has
 * already built that pair and both paints.
 */
public class DoodleView extends View {

    public static final String tag = DoodleView.class.getSimpleName();
    /**
     * Static, so one lock is shared by every DoodleView. The UI thread holds it for the whole of
     * touch dispatch, and the undo and redo tasks hold it while repainting. Being reentrant lets
     * the same thread take it again without blocking itself.
     */
    private static final ReentrantLock drawLock = new ReentrantLock();

    /**
     * Static, so it holds the path built by the most recent saveImage call from any instance,
     * whether or not that save later succeeded.
     */
    public static String lastSavedPath;

    /**
     * Holds 33 entries, indices 0 to 32. The move handler steps through them one segment at a time
     * while cycleMirrorColors is on, and wraps after index mirrorColorCount.
     */
    private final int[] mirrorColors = {
            Color.parseColor("#ba3726"), Color.parseColor("#ba4526"), Color.parseColor("#ba6526"),
            Color.parseColor("#ba8126"), Color.parseColor("#ba9526"), Color.parseColor("#baae26"),
            Color.parseColor("#b1ba26"), Color.parseColor("#95ba26"), Color.parseColor("#7aba26"),
            Color.parseColor("#50ba26"), Color.parseColor("#3bba26"), Color.parseColor("#26ba29"),
            Color.parseColor("#26ba42"), Color.parseColor("#26ba7a"), Color.parseColor("#26ba92"),
            Color.parseColor("#26baa3"), Color.parseColor("#26aeba"), Color.parseColor("#268fba"),
            Color.parseColor("#2673ba"), Color.parseColor("#265eba"), Color.parseColor("#263bba"),
            Color.parseColor("#3426ba"), Color.parseColor("#5a26ba"), Color.parseColor("#7626ba"),
            Color.parseColor("#8826ba"), Color.parseColor("#9c26ba"), Color.parseColor("#b526ba"),
            Color.parseColor("#ba26a3"), Color.parseColor("#ba2688"), Color.parseColor("#ba266c"),
            Color.parseColor("#ba265a"), Color.parseColor("#ba2645"), Color.parseColor("#ba2629")
    };
    public boolean isFrozen;
    public boolean hasUnsavedChanges;
    /**
     * When true, each accepted move paints a straight segment straight into the bitmap in the
     * current color, then advances the color. Because of that, onDraw and endStroke skip the
     * overlay-paint copy of the live paths.
     */
    public boolean cycleMirrorColors;
    /**
     * While true, touches move a color-picker ring instead of drawing. Lifting the finger turns it
     * off and applies the sampled color.
     */
    public boolean showCircleGuide = false;
    public int presetIndex = 0;
    public ArrayList<BrushSettings> brushPresets = new ArrayList<>();
    public boolean blackBackgroundPending, imageChosen, whiteBackgroundNext;
    /**
     * The image passed to the constructor, used directly as the drawing surface. canvas draws into
     * it and onDraw blits it at (0, 0).
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint brushPaint;
    public int backgroundCycleStep = 1;
    /**
     * Each entry is one Stroke. Undo pops the last entry into the redo list, and redrawCanvas
     * moves the last redo entry back.
     */
    public StrokeManager undoStack;
    public StrokeManager redoStack;
    /**
     * The main stroke paint. setColor, the random picker and the rainbow and cycle modes change
     * its color, and onDraw resets its width and mask filter on every frame from the effect flags.
     */
    public Paint overlayPaint;
    public boolean isPaused;
    /**
     * Percent added to the density-scaled width in scaleStrokeWidth. The setter clamps it to the
     * range -95 to 400, but direct writes to this public field skip that clamp.
     */
    public int strokeWidthChangePercent = 0;

    /**
     * Filled in initializeEffects with the same 33 colors as mirrorColors. The rainbow mode walks
     * it with rainbowIndex.
     */
    private int[] rainbowColors;
    private Paint guidePaint;
    /**
     * Drawn as a thick ring around the touch point, with its color replaced by each sampled pixel
     * during the color-picker gesture.
     */
    private Paint circlePaint;
    /**
     * Centre of the color-picker ring, updated on down and move while showCircleGuide is set.
     */
    private float touchX;
    private float touchY;
    /**
     * Last pixel read from the bitmap under the picker. It keeps its previous value when the read
     * throws, for example when the point falls outside the bitmap.
     */
    private int pickedColor;
    /**
     * Screen density from the constructor. scaleStrokeWidth multiplies by half of it, so it must
     * be set before any width is computed.
     */
    private float density;
    private Context context;
    /**
     * Background layers used when the bitmap is rebuilt. backBitmap wins over frameBitmap, and
     * with neither the originalBitmap copy is drawn under backgroundColor.
     */
    private Bitmap frameBitmap = null;
    private Bitmap backBitmap = null;
    private boolean useSoftEdge = false;
    /**
     * An RGB_565 copy of the starting image, so it carries no alpha. It is the fallback background
     * when undo or redo repaints.
     */
    private Bitmap originalBitmap;
    private BlurMaskFilter blurFilter;
    private EmbossMaskFilter embossFilter;
    private int mirrorColorIndex = 0;
    /**
     * Base stroke width in unscaled pixels, fed to scaleStrokeWidth for brushPaint.
     */
    private int baseStrokeSize = 3;
    private boolean isLocked = false;
    /**
     * Live strokes keyed by pointer id. An entry exists from a pointer's down event until its up
     * event, so several fingers can draw at once.
     */
    private BrushRegistry strokes = new BrushRegistry();
    private Stack<Bitmap> bitmapHistory = new Stack<>();
    // 1 = drawing with random colors, 0 = the other mode toggled by toggleEraser()
    private int drawMode = 1;
    /**
     * Set to the creation time in initializeDrawing and to 0 when a stroke ends.
     */
    private long lastTouchTime = 0;
    /**
     * Thickness and radius, in pixels, of the color-picker ring. The thin outlines sit at radius ±
     * half the thickness: 128 and 192 with these values.
     */
    private float circleStroke = 64f;
    private float circleRadius = 160f;
    /**
     * Last index of mirrorColors that is used; the cycle resets to 0 once the index passes it.
     */
    private int mirrorColorCount = 32;
    private boolean useEmboss = false;
    private boolean useDiagonalMirror = false;
    private boolean useVerticalMirror = false;
    private boolean useCrossMirror = false;
    private boolean useMirrorY = false;
    private boolean useDoubleMirror = false;
    private boolean useMirrorX = false;
    private boolean useBrushPaint = true;
    private boolean useOverlayPaint = false;
    /**
     * Color chosen by the user or the picker; -1 means none. startStroke uses it once for the next
     * stroke in drawMode 1 and then resets it to -1.
     */
    private int overrideColor = -1;
    private boolean rainbowEnabled = false;
    private int rainbowIndex = 0;
    private boolean clearPending = false;
    /**
     * Painted over originalBitmap whenever the canvas is rebuilt without a back or frame image.
     * clearCanvas sets it.
     */
    private int backgroundColor;
    private boolean useNoEffect = false;
    private int strokeCounter = 0, colorCounter = 0;

    public DoodleView(Context context, Bitmap image, float screenDensity) {
        super(context);
        // Initialize the properties
        density = screenDensity;
        this.context = context;
        setDrawingCacheEnabled(false);
        // Paints are built before the bitmap and canvas, and all drawing code assumes both steps
        // have run.
        initializeEffects();
        initializeDrawing(image);
        setFocusable(true);
    }

    /**
     * Names the file from the current time and records its path in the media store's data column.
     * It inserts a row, writes the compressed bitmap through the resolver's output stream, and
     * asks the media scanner to index the path. It returns the new content URI, or null after
     * showing a toast when the insert or the write fails.
     */
    public static Uri saveImage(Context context, Bitmap image, Bitmap.CompressFormat format) {
        String timestamp = "DoodleDraw_" + System.currentTimeMillis();
        String filename = timestamp;
        Log.e(tag, "file : " + filename);
        // A folder under the root of primary external storage. A failed mkdirs is not checked
        // here; the later insert or write fails instead.
        File directory = new File(Environment.getExternalStorageDirectory(), "DoodleDrawForKids");
        Log.e(tag, "file Path : " + directory);

        if (!directory.exists()) {
            directory.mkdirs();
        }
        // The format enum's name supplies the extension: with CompressFormat.PNG the path ends in
        // "DoodleDraw_<millis>.PNG", and the MIME type becomes "image/PNG".
        lastSavedPath = directory.toString() + "/" + filename + "." + format;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + format);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.ImageColumns.DATA, lastSavedPath);

        ContentResolver resolver = context.getContentResolver();
        Uri itemUri;
        try {
            // A null URI means the provider refused the row. Both that and a thrown exception end
            // the save with a toast and a null result.
            itemUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (itemUri == null) {
                Toast.makeText(context, "Can not find SD Card to save! Try Post to Facebook instead!",
                        Toast.LENGTH_LONG).show();
                return null;
            }
        } catch (Exception e4) {
            Toast.makeText(context, "Can NOT find SD Card! Try Post to Facebook instead!",
                    Toast.LENGTH_SHORT).show();
            return null;
        }

        OutputStream fos = null;
        try {
            // The outer try is needed because closing the stream in the handlers can throw
            // IOException, a checked exception that must be caught.
            try {
                fos = resolver.openOutputStream(itemUri);
                // Quality 100 is the highest setting. For lossless formats the value has no
                // effect. A false return is turned into an IOException so the handler below
                // reports it like any other write failure.
                if (!image.compress(format, 100, fos)) {
                    throw new IOException("the image could not be written");
                }
                if (fos != null) {
                    fos.close();
                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(lastSavedPath);
                // Tells the media scanner about the path so the file shows up in media queries. No
                // callback is passed, so the scan is not awaited.
                MediaScannerConnection.scanFile(context, paths.toArray(new String[paths.size()]), null, null);
                return itemUri;
            } catch (Exception e) {
                // Shows the exception message, or "unknown error" when it has none, then closes
                // the stream if it was opened.
                Toast.makeText(context, "Sorry, Error saving (" + (e.getMessage() == null ? "unknown error" : e.getMessage()) + ")", Toast.LENGTH_LONG).show();
                if (fos != null) {
                    fos.close();
                }
                return null;
            } catch (Throwable t) {
                if (fos != null) {
                    fos.close();
                }
                return null;
            }
        } catch (Exception e2) {
            Toast.makeText(context, "Can NOT find SD Card! Try Post to Facebook instead!",
                    Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    // Get the current stroke width based on the screen density and baseStrokeSize
    private int getBaseStrokeWidth() {
        return scaleStrokeWidth(baseStrokeSize);
    }

    /**
     * Scales a base width by density / 2, keeps at least the base width, then adds the percent
     * change rounded. Example: base 16 at density 3 gives 24. At +50 percent that becomes 24 + 12
     * = 36. At -95 percent it becomes 24 - 23 = 1, which falls below 2 and so returns 0.
     */
    private int scaleStrokeWidth(int baseWidth) {
        int densityAdjustedWidth = (int) (baseWidth * density / 2);
        // At density 1, base 16 scales to 8, so it is raised back to 16. Low-density screens
        // therefore never shrink a stroke below its base width.
        if (densityAdjustedWidth < baseWidth) {
            densityAdjustedWidth = baseWidth;
        }
        if (strokeWidthChangePercent == 0) {
            return densityAdjustedWidth; // No change needed
        }

        float percentChange = (float) densityAdjustedWidth * strokeWidthChangePercent / 100f;
        densityAdjustedWidth = densityAdjustedWidth + Math.round(percentChange);
        if (densityAdjustedWidth < 2) {
            return 0;
        } else {
            return densityAdjustedWidth;
        }
    }

    int getMaxStrokeWidthChangePercent() {
        return 400;
    }

    int getMinStrokeWidthChangePercent() {
        return -95;
    }

    int getStrokeWidthChangePercent() {
        return strokeWidthChangePercent;
    }

    /**
     * Clamps out-of-range input, so -200 is stored as -95 and 1000 as 400.
     */
    public void setStrokeWidthChangePercent(int percentChange) {
        strokeWidthChangePercent = percentChange;
        if (strokeWidthChangePercent < getMinStrokeWidthChangePercent()) {
            strokeWidthChangePercent = getMinStrokeWidthChangePercent();
        }

        if (strokeWidthChangePercent > getMaxStrokeWidthChangePercent()) {
            strokeWidthChangePercent = getMaxStrokeWidthChangePercent();
        }

        return;
    }

    /**
     * Spans the whole allowed range: 400 + 95 = 495.
     */
    public int getStrokeWidthChangePercentRange() {
        return Math.abs(getMaxStrokeWidthChangePercent()) + Math.abs(getMinStrokeWidthChangePercent());
    }

    /**
     * Shifts the stored percent so the minimum maps to 0: -95 gives 0, 0 gives 95 and 400 gives
     * 495.
     */
    public int getStrokeWidthChangePercentUsingZeroMin() {
        return 0 + strokeWidthChangePercent + Math.abs(getMinStrokeWidthChangePercent());
    }

    // Get color from users input
    public int getOverrideColor() {
        return overrideColor;
    }

    /**
     * The next startStroke in drawMode 1 uses the stored value and then clears it back to -1.
     */
    void setOverrideColor(int overrideColor) {
        this.overrideColor = overrideColor;
        setColor(overrideColor);
        if (useOverlayPaint) {
            brushPaint.setColor(overrideColor);
        }
    }

    /**
     * overlayPaint always takes the color. brushPaint takes it only in overlay mode, where the two
     * paints share a color.
     */
    public void setColor(int newColor) {
        overlayPaint.setColor(newColor);
        if (useOverlayPaint) {
            brushPaint.setColor(newColor);
        }
    }

    private void setPaintColor(int newColor) {
        brushPaint.setColor(newColor);
    }

    // Set rainbow
    public void setRainbow(boolean enableRainbow) {
        rainbowEnabled = enableRainbow;
        if (rainbowEnabled) {
            setColor(rainbowColors[rainbowIndex]); // Use rainbow color
            if (useOverlayPaint) {
                setPaintColor(rainbowColors[rainbowIndex]);
            }
        } else {
             // Revert to previous overridden color
            if (overrideColor != -1) {
                setColor(overrideColor);
                if (useOverlayPaint) {
                    setPaintColor(overrideColor);
                }
            }
        }
    }

    /**
     * These flags are read when strokes start, move, end and are saved, and on each frame in
     * onDraw. Changing them in the middle of a stroke mixes paths that were started with different
     * settings.
     */
    public final void setBrushOptions(boolean useCrossMirror, boolean useVerticalMirror, boolean useDoubleMirror,
            boolean useMirrorX, boolean useMirrorY, boolean useDiagonalMirror) {
        this.useCrossMirror = useCrossMirror;
        this.useVerticalMirror = useVerticalMirror;
        this.useDoubleMirror = useDoubleMirror;
        this.useMirrorX = useMirrorX;
        this.useMirrorY = useMirrorY;
        this.useDiagonalMirror = useDiagonalMirror;
    }

    /**
     * In plain paint mode without overlay, the blur is rebuilt with radius 10. brushPaint gets
     * color -1, which as an ARGB int is opaque white.
     */
    public final void setEffects(boolean overlay, boolean paint, boolean soft, boolean emboss, boolean noEffect) {
        this.useOverlayPaint = overlay;
        this.useBrushPaint = paint;
        this.useSoftEdge = soft;
        this.useEmboss = emboss;
        this.useNoEffect = noEffect;
        if (this.useBrushPaint && !this.useOverlayPaint) {
            this.blurFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL);
            setPaintColor(-1);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // In overlay mode brushPaint copies the overlay color each frame, so both copies of a
            // path match.
            if (useOverlayPaint) {
                setPaintColor(overlayPaint.getColor());
            }

            if (useBrushPaint) {
                overlayPaint.setStrokeWidth(scaleStrokeWidth(16));
            } else {
                overlayPaint.setStrokeWidth(scaleStrokeWidth(10));
            }

            if (useBrushPaint || useSoftEdge) {
                overlayPaint.setMaskFilter(blurFilter);
            }

            if (useEmboss) {
                overlayPaint.setMaskFilter(embossFilter);
                overlayPaint.setStrokeWidth(scaleStrokeWidth(13));
            }

            if (useNoEffect) {
                overlayPaint.setMaskFilter(null);
                overlayPaint.setStrokeWidth(scaleStrokeWidth(5));
            }


            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);

            // Draws a crosshair spanning radius/3 (±26.67 px at radius 160), the ring filled with
            // the picked color, and two thin outline circles. The invalidate keeps frames coming
            // while the picker is shown, and the early return leaves out the live stroke paths.
            if (this.showCircleGuide) {
                float CenterX = this.touchX;
                float CenterY = this.touchY;


                try {
                    canvas.drawLine(CenterX - (this.circleRadius / 6.0f), CenterY, CenterX + (this.circleRadius / 6.0f), CenterY, this.guidePaint);
                    canvas.drawLine(CenterX, CenterY - (this.circleRadius / 6.0f), CenterX, CenterY + (this.circleRadius / 6.0f), this.guidePaint);
                    canvas.drawCircle(CenterX, CenterY, this.circleRadius, this.circlePaint);
                    canvas.drawCircle(CenterX, CenterY, this.circleRadius - (this.circleStroke / 2.0f), this.guidePaint);
                    canvas.drawCircle(CenterX, CenterY, this.circleRadius + (this.circleStroke / 2.0f), this.guidePaint);
                    invalidate();
                } catch (Exception e) {
                }
                return;
            }

            // brushPaint's width is reset from baseStrokeSize on each frame, so any other width
            // assigned to it lasts only until the next draw.
            brushPaint.setStrokeWidth(getBaseStrokeWidth());
            // Copies the live BrushStates into an array by position before drawing, so the loop
            // below works on a fixed list for this frame.
            BrushRegistry localStrokes = strokes;
            int size = localStrokes.brushes.size();
            BrushState[] states = new BrushState[size];
            for (int j = 0; j < size; j++) {
                states[j] = localStrokes.brushes.get(localStrokes.brushes.keyAt(j));
            }


            for (BrushState brush : states) {

                // In color-cycle mode the segments are already in the bitmap, so the overlay copy
                // of the path is skipped to avoid painting over them in one color.
                if (!cycleMirrorColors) {
                    canvas.drawPath(brush.outlinePath, overlayPaint);
                }

                if (useBrushPaint) {
                    canvas.drawPath(brush.outlinePath, brushPaint);
                }

                // Exceptions from drawing the mirror paths are swallowed, so a failure on one
                // brush does not stop the rest of the frame.
                try {
                    if (useMirrorX) {
                        if (!cycleMirrorColors) {
                            canvas.drawPath(brush.mirrorXPath, overlayPaint);
                        }
                        if (useBrushPaint) {
                            canvas.drawPath(brush.mirrorXPath, brushPaint);
                        }
                    }

                    if (useMirrorY) {
                        if (!cycleMirrorColors) {
                            canvas.drawPath(brush.mirrorYPath, overlayPaint);
                        }
                        if (useBrushPaint) {
                            canvas.drawPath(brush.mirrorYPath, brushPaint);
                        }
                    }

                    // The centre-reflected path is drawn when both axis mirrors are on, or when
                    // the diagonal mirror is on by itself.
                    if ((useMirrorY && useMirrorX) || useDiagonalMirror) {
                        if (!cycleMirrorColors) {
                            canvas.drawPath(brush.centrePath, overlayPaint);
                        }
                        if (useBrushPaint) {
                            canvas.drawPath(brush.centrePath, brushPaint);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Undo and redo repaint the canvas off the UI thread under drawLock. A touch waits for them,
     * so its strokes are not drawn into a canvas that is being repainted.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Because the UI thread waits here, a touch that arrives during a background undo or redo
        // stalls until that task releases the lock.
        drawLock.lock();
        try {
            return super.dispatchTouchEvent(event);
        } finally {
            drawLock.unlock();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Extract the action and touch points
        int action = TouchPointer.getActionCompat(event);
        // touchPoints holds one entry per pointer as built by TouchPointer; the cases below look
        // up each pointer's BrushState by its id.
        TouchPointer[] touchPoints = TouchPointer.fromEvent(event, context);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                MainActivity.hideHorizontalScroll();
                // In picker mode, the first finger only places the ring; no BrushState is created.
                if (this.showCircleGuide) {
                    this.touchX = event.getX();
                    this.touchY = event.getY();
                    return true;
                } else {
                    // Start new strokes for new pointers
                    for (TouchPointer touch : touchPoints) {
                        // The contains check stops a pointer that is already tracked from having
                        // its stroke restarted.
                        if (!strokes.contains(touch.id)) {
                            BrushState newState = new BrushState(touch.id);
                            strokes.put(newState);
                            startStroke(newState, touch.x, touch.y);
                        }
                    }
                    invalidate(); // Request a redraw
                    return true;
                }

            // Later fingers get their own BrushState, so several strokes can be built at the same
            // time.
            case MotionEvent.ACTION_POINTER_DOWN:
                MainActivity.hideHorizontalScroll();
                // Start new strokes for new pointers
                for (TouchPointer touch : touchPoints) {
                    if (!strokes.contains(touch.id)) {
                        BrushState newState = new BrushState(touch.id);
                        strokes.put(newState);
                        startStroke(newState, touch.x, touch.y);
                    }
                }
                invalidate(); // Request a redraw
                return true;

            case MotionEvent.ACTION_MOVE:
                // Handle ACTION_MOVE: pick a color under the guide or extend the existing strokes
                if (this.showCircleGuide) {
                    this.touchX = event.getX();
                    this.touchY = event.getY();
                    try {
                        // getPixel throws for points outside the bitmap. The exception is ignored
                        // and the last picked color is kept.
                        this.pickedColor = bitmap.getPixel((int) touchX, (int) touchY);
                    } catch (Exception e) {
                    }
                    this.circlePaint.setColor(this.pickedColor);
                    invalidate(); // Request a redraw
                    return true;
                } else {
                    for (int i = 0; i < touchPoints.length; i++) {
                        // Try to get the BrushState for the current pointer ID
                        BrushState activeState = strokes.get(touchPoints[i].id);
                        // Pointers without a BrushState are ignored. BrushState.prevX and prevY
                        // hold this pointer's previous x and y. Moves under 4 px on both axes are
                        // dropped and the stored point stays, so slow motion accumulates until one
                        // axis reaches 4 px.
                        if (activeState != null) {
                            // Continue drawing the stroke for the existing pointer
                            float newX = touchPoints[i].x;
                            float newY = touchPoints[i].y;

                            // Get the dx, dy of this pointer
                            float dx = Math.abs(newX - activeState.prevX);
                            float dy = Math.abs(newY - activeState.prevY);

                            // If the movement is significant enough, update the brush state
                            if (dx >= 4 || dy >= 4) {
                                // The segment is painted and recorded with the current color
                                // before the color advances below, so each piece keeps its own
                                // color when replayed.
                                if (cycleMirrorColors) {
                                    canvas.drawLine(activeState.prevX, activeState.prevY, newX, newY, overlayPaint);

                                    Stroke newStroke = new Stroke();
                                    newStroke.isGroup = false;
                                    newStroke.startX = activeState.prevX;
                                    newStroke.startY = activeState.prevY;
                                    newStroke.endX = newX;
                                    newStroke.endY = newY;
                                    newStroke.paint.set(overlayPaint);

                                    activeState.primaryStroke.points.add(newStroke);
                                }
                                // Continue drawing the stroke for the existing pointer
                                activeState.outlinePath.quadTo(activeState.prevX, activeState.prevY, (newX + activeState.prevX) / 2, (newY + activeState.prevY) / 2);

                                if (useMirrorX) {
                                    addMirrorXSegments(activeState, newX, newY);
                                }

                                if (useMirrorY) {
                                    addMirrorYSegments(activeState, newX, newY);
                                }
                                // Runs last on purpose: addMirrorXSegments sets mirrorXPrevX/Y and
                                // addMirrorYSegments sets mirrorYPrevX/Y, and this call draws its
                                // connecting lines between those points.
                                if ((useMirrorY && useMirrorX) || useDiagonalMirror) {
                                    addCentreSegments(activeState, newX, newY);
                                }

                                // The mirror helpers above read the previous point from
                                // prevX/prevY, so this update has to come after them.
                                activeState.prevX = newX;
                                activeState.prevY = newY;

                                // Update paint color cycle
                                if (cycleMirrorColors) {
                                    overlayPaint.setColor(mirrorColors[mirrorColorIndex]);
                                    if (useOverlayPaint) {
                                        brushPaint.setColor(mirrorColors[mirrorColorIndex]);
                                    }
                                    mirrorColorIndex++;
                                    if (mirrorColorIndex > mirrorColorCount) {
                                        mirrorColorIndex = 0;
                                    }
                                }

                                // The post-increment reads the current entry and then advances, so
                                // brushPaint uses index - 1 to get the same color. The index wraps
                                // to 0 when it reaches 33.
                                if (rainbowEnabled) {
                                    overlayPaint.setColor(rainbowColors[rainbowIndex++]);
                                    if (useOverlayPaint) {
                                        brushPaint.setColor(rainbowColors[rainbowIndex - 1]);
                                    }
                                    if (rainbowIndex >= rainbowColors.length) {
                                        rainbowIndex = 0;
                                    }
                                }
                            }
                        }
                    }
                    // One redraw request per move event, after every pointer has been processed.
                    invalidate(); // Request a redraw
                    return true;
                }

            case MotionEvent.ACTION_UP:
                // Ends the picker and makes the sampled color the override for the next stroke. No
                // redraw is requested here, so the ring stays on screen until something else
                // triggers a redraw.
                if (this.showCircleGuide) {
                    this.showCircleGuide = false;
                    this.overlayPaint.setColor(this.pickedColor);
                    setOverrideColor(this.pickedColor);
                    return true;
                }
                // endStroke has to run before the entry is removed, because it reads the
                // BrushState's paths and points to draw and save them.
                for (TouchPointer touchPoint : touchPoints) {
                    BrushState currentState = strokes.get(touchPoint.id);
                    if (currentState != null) {
                        // Handle end of stroke
                        endStroke(currentState);
                        strokes.remove(currentState.id);
                    }
                }
                invalidate(); // Request a redraw
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                // Ends and removes each listed pointer that has a live BrushState, leaving other
                // fingers' strokes running.
                for (TouchPointer touchPoint : touchPoints) {
                    BrushState currentState = strokes.get(touchPoint.id);
                    if (currentState != null) {
                        // Handle end of stroke
                        endStroke(currentState);
                        strokes.remove(currentState.id);
                    }
                }
                invalidate(); // Request a redraw
                return true;
            default:
                // No action needed for other actions
                return true;
        }
    }

    /**
     * Picks the stroke color, then resets the live path and each enabled mirror path and starts
     * them at the touch point and its reflections. It leaves the touch point in prevX/prevY as
     * the previous point for ACTION_MOVE. The color is chosen only in drawMode 1; in mode 0 the
     * current color carries over.
     */
    private void startStroke(BrushState brushState, float x, float y) {
        // Marks the doodle as unsaved as soon as any stroke starts, before any color or path work.
        MainActivity.hasUnsavedDoodle = true;
        Log.e(tag, "start toouch");
        // In drawing mode, pick a random color unless an override color is pending
        if (drawMode == 1) {
            if (overrideColor == -1) {
                // Hue from 0 to 360 for the entries below that build a color from HSV.
                int rand = new Random().nextInt(361);
                Random random = new Random();
                int colorType;
                // Basic mode draws among types 0 to 11; advanced mode draws among types 0 to 60.
                if (!MainActivity.advancedColorsEnabled) {
                    colorType = random.nextInt(12);

                } else {
                    colorType = random.nextInt(61);
                }
                // Saturation from 0.00 to 1.00 and value from 0.70 to 1.00, both in steps of 0.01.
                // The value floor keeps random HSV colors from going dark.
                float saturation = new Random().nextInt(100 + 1) / 100f;
                float lightness = (new Random().nextInt((100 - 70) + 1) + 70) / 100f;

                // Several types give the same result: full-saturation random hue appears at 0, 7,
                // 13, 17, 21, 50 and 52. In basic mode, types 0 and 7 both give that result, so it
                // is twice as likely as any single fixed color.
                if (colorType == 0) {

                    setColor(Color.HSVToColor(new float[]{rand, 1f, 1f}));
                } else if (colorType == 1) {

                    setColor(Color.HSVToColor(new float[]{rand, saturation, lightness}));
                } else if (colorType == 2) {

                    setColor(Color.BLUE);
                } else if (colorType == 3) {
                    setColor(Color.MAGENTA);

                } else if (colorType == 4) {

                    setColor(Color.CYAN);
                } else if (colorType == 5) {
                    setColor(Color.WHITE);
                } else if (colorType == 6) {

                    setColor(Color.RED);
                } else if (colorType == 7) {

                    setColor(Color.HSVToColor(new float[]{rand, 1f, 1f}));
                } else if (colorType == 8) {
                    setColor(Color.YELLOW);

                } else if (colorType == 9) {

                    setColor(Color.HSVToColor(new float[]{rand, saturation, 1f}));

                } else if (colorType == 10) {
                    setColor(Color.GREEN);

                } else if (colorType == 11) {
                    setColor(Color.argb(255, 255, 0, 175));
                } else if (colorType == 12) {

                    setColor(Color.argb(255, 255, 69, 0));
                } else if (colorType == 13) {

                    setColor(Color.HSVToColor(new float[]{rand, 1f, 1f}));
                } else if (colorType == 14) {

                    setColor(Color.argb(255, 255, 36, 0));
                } else if (colorType == 15) {

                    setColor(Color.HSVToColor(new float[]{rand, saturation, 1f}));
                } else if (colorType == 16) {

                    setColor(Color.argb(255, 159, 0, 255));
                } else if (colorType == 17) {

                    setColor(Color.HSVToColor(new float[]{rand, 1f, 1f}));
                } else if (colorType == 18) {

                    setColor(Color.argb(255, 255, 229, 180));
                } else if (colorType == 19) {

                    setColor(Color.argb(255, 229, 43, 80));
                } else if (colorType == 20) {

                    setColor(Color.argb(255, 127, 255, 212));
                } else if (colorType == 21) {

                    setColor(Color.HSVToColor(new float[]{rand, 1f, 1f}));
                } else if (colorType == 22) {

                    setColor(Color.argb(255, 255, 247, 0));
                } else if (colorType == 23) {

                    setColor(Color.argb(255, 255, 69, 0));
                } else if (colorType == 24) {

                    setColor(Color.argb(255, 153, 102, 204));
                } else if (colorType == 25) {

                    setColor(Color.argb(255, 220, 20, 60));
                } else if (colorType == 26) {

                    setColor(Color.argb(255, 255, 0, 127));
                } else if (colorType == 27) {

                    setColor(Color.argb(255, 0, 255, 127));
                } else if (colorType == 28) {

                    setColor(Color.argb(255, 238, 130, 238));
                } else if (colorType == 29) {
                    setColor(Color.argb(255, 255, 191, 0));

                } else if (colorType == 30) {

                    setColor(Color.argb(255, 127, 255, 0));
                } else if (colorType == 31) {

                    setColor(Color.argb(255, 227, 11, 92));
                } else if (colorType == 32) {
                    setColor(Color.argb(255, 138, 43, 226));
                } else if (colorType == 33) {

                    setColor(Color.argb(255, 222, 93, 131));
                } else if (colorType == 34) {


                    setColor(Color.argb(255, 184, 115, 51));
                } else if (colorType == 35) {
                    setColor(Color.argb(255, 248, 131, 121));
                } else if (colorType == 36) {

                    setColor(Color.argb(255, 137, 207, 240));
                } else if (colorType == 37) {

                    setColor(Color.argb(255, 224, 176, 255));
                } else if (colorType == 38) {

                    setColor(Color.argb(255, 250, 128, 114));
                } else if (colorType == 39) {

                    setColor(Color.argb(255, 111, 0, 255));
                } else if (colorType == 40) {

                    setColor(Color.argb(255, 199, 125, 243));
                } else if (colorType == 41) {

                    setColor(Color.CYAN);

                } else if (colorType == 42) {

                    setColor(Color.BLUE);
                } else if (colorType == 43) {

                    setColor(Color.RED);
                } else if (colorType == 44) {

                    setColor(Color.GREEN);
                } else if (colorType == 45) {

                    setColor(Color.MAGENTA);
                } else if (colorType == 46) {

                    setColor(Color.YELLOW);
                } else if (colorType == 47) {

                    setColor(Color.argb(255, 255, 131, 0));
                } else if (colorType == 48) {

                    setColor(Color.argb(255, 79, 105, 198));
                } else if (colorType == 49) {
                    setColor(Color.argb(255, 21, 96, 189));
                } else if (colorType == 50) {

                    setColor(Color.HSVToColor(new float[]{rand, 1f, 1f}));
                } else if (colorType == 51) {

                    setColor(Color.argb(255, 111, 0, 255));
                } else if (colorType == 52) {

                    setColor(Color.HSVToColor(new float[]{rand, 1f, 1f}));
                } else if (colorType == 53) {

                    setColor(Color.HSVToColor(new float[]{rand, saturation, 1f}));
                } else if (colorType == 54) {

                    setColor(Color.argb(255, 252, 40, 71));
                } else if (colorType == 55) {

                    setColor(Color.argb(255, 251, 126, 253));
                } else if (colorType == 56) {
                    setColor(Color.argb(255, 252, 116, 253));

                } else if (colorType == 57) {

                    setColor(Color.argb(255, 255, 72, 208));
                } else if (colorType == 58) {

                    setColor(Color.argb(255, 255, 67, 164));
                } else if (colorType == 59) {

                    setColor(Color.argb(255, 255, 73, 108));
                } else if (colorType == 60) {
                    setColor(Color.MAGENTA);

                } else {
                    setColor(Color.YELLOW);
                }
            } else {
                // The pending override is used once and then cleared, so the stroke after it gets
                // a random color again.
                setColor(overrideColor);
                if (useOverlayPaint) {
                    setPaintColor(overrideColor);
                }
                overrideColor = -1;
            }
        }

        brushState.outlinePath.reset();
        brushState.outlinePath.moveTo(x, y);

        // Reflects across the vertical centre line: with screenWidth 1080, a touch at x 200 starts
        // the mirror at x 880. The mid fields give the mirror helpers the point to draw their
        // first segment from.
        if (useMirrorX) {
            brushState.mirrorXPath.reset();
            brushState.mirrorXPath.moveTo(MainActivity.screenWidth - x, y);
            brushState.mirrorXMidX = MainActivity.screenWidth - x;
            brushState.mirrorXMidY = y;
        }

        if (useMirrorY) {
            brushState.mirrorYPath.reset();
            brushState.mirrorYPath.moveTo(x, MainActivity.screenHeight - y);
            brushState.mirrorYMidX = x;
            brushState.mirrorYMidY = MainActivity.screenHeight - y;
        }

        // Reflects through the screen centre on both axes. midX and midY start at that point for
        // addCentreSegments.
        if ((useMirrorY && useMirrorX) || useDiagonalMirror) {
            brushState.centrePath.reset();
            brushState.centrePath.moveTo(MainActivity.screenWidth - x, MainActivity.screenHeight - y);
            brushState.midX = MainActivity.screenWidth - x;
            brushState.midY = MainActivity.screenHeight - y;
        }

        // Update the last touch position in the BrushState
        brushState.prevX = x;
        brushState.prevY = y;
    }

    /**
     * Extends the centre-reflected copy (centrePath) from the previous point to the midpoint
     * toward the current one. In double-mirror or color-cycling mode it also paints straight
     * segments into the bitmap, recording each in centreSegments.
     */
    private void addCentreSegments(BrushState brushState, float currentX, float currentY) {
        float mirrorPrevX, mirrorPrevY;
        float mirrorMidX, mirrorMidY;
        // The branch is chosen by the current point's quadrant, but both branches reflect the
        // previous point. The first is used when the current point is in the top-left quarter. For
        // even sizes both give the same point: with width 1080 and x 200, 1080 - 200 = 880 and 540
        // - (200 - 540) = 880. With an odd width such as 1081 the second branch gives one pixel
        // less, because screenWidth / 2 is integer division.
        if (!(currentY >= (float) (MainActivity.screenHeight / 2) || currentX >= (float) (MainActivity.screenWidth / 2))) {
            mirrorPrevX = (float) MainActivity.screenWidth - brushState.prevX;
            mirrorPrevY = (float) MainActivity.screenHeight - brushState.prevY;
            mirrorMidX = (float) MainActivity.screenWidth - ((currentX + brushState.prevX) / 2f);
            mirrorMidY = (float) MainActivity.screenHeight - ((currentY + brushState.prevY) / 2f);
        } else {
            mirrorPrevX = (float) (MainActivity.screenWidth / 2) - (brushState.prevX - (float) (MainActivity.screenWidth / 2));
            mirrorPrevY = (float) (MainActivity.screenHeight / 2) - (brushState.prevY - (float) (MainActivity.screenHeight / 2));
            mirrorMidX = (float) (MainActivity.screenWidth / 2) - (((brushState.prevX + currentX) / 2f) - (float) (MainActivity.screenWidth / 2));
            mirrorMidY = (float) (MainActivity.screenHeight / 2) - (((brushState.prevY + currentY) / 2f) - (float) (MainActivity.screenHeight / 2));

        }

        // Draws straight segments directly into the bitmap: midpoint to midpoint along the centre
        // copy, and a connector from the real previous point to its centre reflection. Each
        // segment is also recorded for replay.
        if (useDoubleMirror) {
            if (!useVerticalMirror) {
                canvas.drawLine(brushState.midX, brushState.midY, mirrorMidX, mirrorMidY, overlayPaint);

                Stroke newStroke = new Stroke();
                newStroke.isGroup = false;
                newStroke.startX = brushState.midX;
                newStroke.startY = brushState.midY;
                newStroke.endX = mirrorMidX;
                newStroke.endY = mirrorMidY;
                newStroke.paint.set(overlayPaint);

                brushState.centreSegments.points.add(newStroke);

                canvas.drawLine(brushState.prevX, brushState.prevY, mirrorPrevX, mirrorPrevY, overlayPaint);

                Stroke prevToCentreStroke = new Stroke();
                prevToCentreStroke.isGroup = false;
                prevToCentreStroke.startX = brushState.prevX;
                prevToCentreStroke.startY = brushState.prevY;
                prevToCentreStroke.endX = mirrorPrevX;
                prevToCentreStroke.endY = mirrorPrevY;
                prevToCentreStroke.paint.set(overlayPaint);

                brushState.centreSegments.points.add(prevToCentreStroke);

                // Cross line between the top-bottom copy (mirrorYPrevX/Y) and the left-right copy
                // (mirrorXPrevX/Y).
                if (useCrossMirror) {
                    canvas.drawLine(brushState.mirrorYPrevX, brushState.mirrorYPrevY, brushState.mirrorXPrevX, brushState.mirrorXPrevY, overlayPaint);

                    Stroke crossStroke = new Stroke();
                    crossStroke.isGroup = false;
                    crossStroke.startX = brushState.mirrorYPrevX;
                    crossStroke.startY = brushState.mirrorYPrevY;
                    crossStroke.endX = brushState.mirrorXPrevX;
                    crossStroke.endY = brushState.mirrorXPrevY;
                    crossStroke.paint.set(overlayPaint);

                    brushState.centreSegments.points.add(crossStroke);

                }
            }
            // Joins the centre reflection to the top-bottom and left-right reflections. It uses
            // the mirror points that addMirrorXSegments and addMirrorYSegments set earlier in the
            // same move.
            if (useDiagonalMirror && useMirrorY && useMirrorX) {
                canvas.drawLine(mirrorPrevX, mirrorPrevY, brushState.mirrorYPrevX, brushState.mirrorYPrevY, overlayPaint);

                Stroke centreToMirrorYStroke = new Stroke();
                centreToMirrorYStroke.isGroup = false;
                centreToMirrorYStroke.startX = mirrorPrevX;
                centreToMirrorYStroke.startY = mirrorPrevY;
                centreToMirrorYStroke.endX = brushState.mirrorYPrevX;
                centreToMirrorYStroke.endY = brushState.mirrorYPrevY;
                centreToMirrorYStroke.paint.set(overlayPaint);

                brushState.centreSegments.points.add(centreToMirrorYStroke);

                canvas.drawLine(mirrorPrevX, mirrorPrevY, brushState.mirrorXPrevX, brushState.mirrorXPrevY, overlayPaint);

                Stroke centreToMirrorXStroke = new Stroke();
                centreToMirrorXStroke.isGroup = false;
                centreToMirrorXStroke.startX = mirrorPrevX;
                centreToMirrorXStroke.startY = mirrorPrevY;
                centreToMirrorXStroke.endX = brushState.mirrorXPrevX;
                centreToMirrorXStroke.endY = brushState.mirrorXPrevY;
                centreToMirrorXStroke.paint.set(overlayPaint);

                brushState.centreSegments.points.add(centreToMirrorXStroke);

            }
        }

        // In cycle mode the centre copy is painted as straight pieces in the current color,
        // because its path is not burned in with overlayPaint.
        if (cycleMirrorColors) {
            canvas.drawLine(brushState.midX, brushState.midY, mirrorMidX, mirrorMidY, overlayPaint);

            Stroke colorCycleStroke = new Stroke();
            colorCycleStroke.isGroup = false;
            colorCycleStroke.startX = brushState.midX;
            colorCycleStroke.startY = brushState.midY;
            colorCycleStroke.endX = mirrorMidX;
            colorCycleStroke.endY = mirrorMidY;
            colorCycleStroke.paint.set(overlayPaint);

            brushState.centreSegments.points.add(colorCycleStroke);
        }

        // The mid fields are updated only after the segments above are drawn, since those segments
        // start from the previous mid.
        brushState.centrePath.quadTo(mirrorPrevX, mirrorPrevY, mirrorMidX, mirrorMidY);
        brushState.midX = mirrorMidX;
        brushState.midY = mirrorMidY;
    }

    /**
     * Extends the top-bottom reflected copy (mirrorYPath) and records directly drawn segments in
     * mirrorYSegments. It leaves the reflected previous point in mirrorYPrevX/mirrorYPrevY for
     * addCentreSegments.
     */
    private void addMirrorYSegments(BrushState brushState, float currentX, float currentY) {
        float mirrorMidX;
        float mirrorMidY;

        // Reflects the previous point across the horizontal centre line. Both branches give
        // screenHeight - y when the height is even. Example: with height 2000 and y 300, the
        // reflection is 1700.
        if (currentY < (float) (MainActivity.screenHeight / 2)) {
            brushState.mirrorYPrevX = brushState.prevX;
            brushState.mirrorYPrevY = (float) MainActivity.screenHeight - brushState.prevY;
            mirrorMidX = (brushState.prevX + currentX) / 2f;
            mirrorMidY = (float) MainActivity.screenHeight - (brushState.prevY + currentY) / 2f;
        } else {
            brushState.mirrorYPrevX = brushState.prevX;
            brushState.mirrorYPrevY = (float) (MainActivity.screenHeight / 2) - (brushState.prevY - (float) (MainActivity.screenHeight / 2));
            mirrorMidX = (brushState.prevX + currentX) / 2f;
            mirrorMidY = (float) (MainActivity.screenHeight / 2) - (((brushState.prevY + currentY) / 2f) - (float) (MainActivity.screenHeight / 2));
        }

        // Paints the midpoint-to-midpoint piece of the reflected copy and a vertical connector
        // from the real point to its reflection, recording both in mirrorYSegments.
        if (useDoubleMirror) {
            canvas.drawLine(brushState.mirrorYMidX, brushState.mirrorYMidY, mirrorMidX, mirrorMidY, overlayPaint);

            Stroke newStroke = new Stroke();
            newStroke.isGroup = false;
            newStroke.startX = brushState.mirrorYMidX;
            newStroke.startY = brushState.mirrorYMidY;
            newStroke.endX = mirrorMidX;
            newStroke.endY = mirrorMidY;
            newStroke.paint.set(overlayPaint);

            brushState.mirrorYSegments.points.add(newStroke);

            canvas.drawLine(brushState.prevX, brushState.prevY, brushState.mirrorYPrevX, brushState.mirrorYPrevY, overlayPaint);

            Stroke prevToMirrorYStroke = new Stroke();
            prevToMirrorYStroke.isGroup = false;
            prevToMirrorYStroke.startX = brushState.prevX;
            prevToMirrorYStroke.startY = brushState.prevY;
            prevToMirrorYStroke.endX = brushState.mirrorYPrevX;
            prevToMirrorYStroke.endY = brushState.mirrorYPrevY;
            prevToMirrorYStroke.paint.set(overlayPaint);

            brushState.mirrorYSegments.points.add(prevToMirrorYStroke);

        }

        // In cycle mode only the reflected piece is painted, with no connector, in the color
        // current for this move.
        if (cycleMirrorColors) {
            canvas.drawLine(brushState.mirrorYMidX, brushState.mirrorYMidY, mirrorMidX, mirrorMidY, overlayPaint);

            Stroke colorCycleStroke = new Stroke();
            colorCycleStroke.isGroup = false;
            colorCycleStroke.startX = brushState.mirrorYMidX;
            colorCycleStroke.startY = brushState.mirrorYMidY;
            colorCycleStroke.endX = mirrorMidX;
            colorCycleStroke.endY = mirrorMidY;
            colorCycleStroke.paint.set(overlayPaint);

            brushState.mirrorYSegments.points.add(colorCycleStroke);

        }
        // Like the main path, the reflected path ends at the midpoint, with the reflected previous
        // point as the control point.
        brushState.mirrorYPath.quadTo(brushState.mirrorYPrevX, brushState.mirrorYPrevY, mirrorMidX,
                mirrorMidY);
        brushState.mirrorYMidX = mirrorMidX;
        brushState.mirrorYMidY = mirrorMidY;
    }

    /**
     * Extends the left-right reflected copy (mirrorXPath) and records directly drawn segments in
     * mirrorXSegments. It leaves the reflected previous point in mirrorXPrevX/mirrorXPrevY for
     * addCentreSegments.
     */
    private void addMirrorXSegments(BrushState brushState, float currentX, float currentY) {
        float mirrorMidX, mirrorMidY;

        // Reflects the previous point across the vertical centre line. With width 1080 and x 300
        // both branches give 780. y carries over unchanged.
        if (currentX < (float) (MainActivity.screenWidth / 2)) {
            brushState.mirrorXPrevX = (float) MainActivity.screenWidth - brushState.prevX;
            brushState.mirrorXPrevY = brushState.prevY;
            mirrorMidX = (float) MainActivity.screenWidth - (currentX + brushState.prevX) / 2;
            mirrorMidY = (currentY + brushState.prevY) / 2;
        } else {
            brushState.mirrorXPrevX = (float) (MainActivity.screenWidth / 2) - (brushState.prevX - (float) (MainActivity.screenWidth / 2));
            brushState.mirrorXPrevY = brushState.prevY;
            mirrorMidX = (float) (MainActivity.screenWidth / 2) - (((brushState.prevX + currentX) / 2f) - (float) (MainActivity.screenWidth / 2));
            mirrorMidY = (currentY + brushState.prevY) / 2f;
        }

        // Paints the reflected midpoint piece and a horizontal connector from the real point to
        // its reflection, recording both in mirrorXSegments.
        if (useDoubleMirror) {

            canvas.drawLine(brushState.mirrorXMidX, brushState.mirrorXMidY, mirrorMidX, mirrorMidY, overlayPaint);

            Stroke newStroke = new Stroke();
            newStroke.isGroup = false;
            newStroke.startX = brushState.mirrorXMidX;
            newStroke.startY = brushState.mirrorXMidY;
            newStroke.endX = mirrorMidX;
            newStroke.endY = mirrorMidY;
            newStroke.paint.set(overlayPaint);

            brushState.mirrorXSegments.points.add(newStroke);

            canvas.drawLine(brushState.prevX, brushState.prevY, brushState.mirrorXPrevX, brushState.mirrorXPrevY, overlayPaint);

            Stroke prevToMirrorXStroke = new Stroke();
            prevToMirrorXStroke.isGroup = false;
            prevToMirrorXStroke.startX = brushState.prevX;
            prevToMirrorXStroke.startY = brushState.prevY;
            prevToMirrorXStroke.endX = brushState.mirrorXPrevX;
            prevToMirrorXStroke.endY = brushState.mirrorXPrevY;
            prevToMirrorXStroke.paint.set(overlayPaint);

            brushState.mirrorXSegments.points.add(prevToMirrorXStroke);

        }

        if (cycleMirrorColors) {
            canvas.drawLine(brushState.mirrorXMidX, brushState.mirrorXMidY, mirrorMidX, mirrorMidY, overlayPaint);

            Stroke colorCycleStroke = new Stroke();
            colorCycleStroke.isGroup = false;
            colorCycleStroke.startX = brushState.mirrorXMidX;
            colorCycleStroke.startY = brushState.mirrorXMidY;
            colorCycleStroke.endX = mirrorMidX;
            colorCycleStroke.endY = mirrorMidY;
            colorCycleStroke.paint.set(overlayPaint);

            brushState.mirrorXSegments.points.add(colorCycleStroke);

        }

        brushState.mirrorXPath.quadTo(brushState.mirrorXPrevX, brushState.mirrorXPrevY, mirrorMidX,
                mirrorMidY);
        brushState.mirrorXMidX = mirrorMidX;
        brushState.mirrorXMidY = mirrorMidY;
    }

    /**
     * Completes a stroke: finishes each path, burns it into the bitmap, stores it for undo, then
     * resets the paths for reuse. The mirror helpers are called with the current point equal to
     * the previous one. The midpoint then equals that point, so each reflected path reaches the
     * reflected last point.
     */
    private void endStroke(BrushState brushState) {
        lastTouchTime = 0;

        // Finalize the stroke paths
        brushState.outlinePath.lineTo(brushState.prevX, brushState.prevY);

        if (!cycleMirrorColors) {
            canvas.drawPath(brushState.outlinePath, overlayPaint);
        }

        if (useBrushPaint) {
            canvas.drawPath(brushState.outlinePath, brushPaint);
        }

        if (useMirrorX) {
            addMirrorXSegments(brushState, brushState.prevX, brushState.prevY);
            if (!cycleMirrorColors) {
                canvas.drawPath(brushState.mirrorXPath, overlayPaint);
            }

            if (useBrushPaint) {
                canvas.drawPath(brushState.mirrorXPath, brushPaint);
            }
        }

        if (useMirrorY) {
            addMirrorYSegments(brushState, brushState.prevX, brushState.prevY);
            if (!cycleMirrorColors) {
                canvas.drawPath(brushState.mirrorYPath, overlayPaint);
            }
            if (useBrushPaint) {
                canvas.drawPath(brushState.mirrorYPath, brushPaint);
            }
        }

        if ((useMirrorY && useMirrorX) || useDiagonalMirror) {
            addCentreSegments(brushState, brushState.prevX, brushState.prevY);
            if (!cycleMirrorColors) {
                canvas.drawPath(brushState.centrePath, overlayPaint);
            }
            if (useBrushPaint) {
                canvas.drawPath(brushState.centrePath, brushPaint);
            }
        }

        // Save the stroke and clean up
        saveStroke(brushState);
        brushState.outlinePath.reset();

        if (useMirrorX) {
            brushState.mirrorXPath.reset();
        }

        if (useMirrorY) {
            brushState.mirrorYPath.reset();
        }

        if ((useMirrorY && useMirrorX) || useDiagonalMirror) {
            brushState.centrePath.reset();
        }
    }

    /**
     * Repaints the bitmap from scratch and redoes one step. It paints the background (back image,
     * else frame, else the starting image under the background color), moves the most recently
     * undone stroke back into the history, and replays every stored stroke. It does nothing if the
     * lock cannot be taken within 5000 seconds.
     */
    final void redrawCanvas() {

        try {
            if (drawLock.tryLock(5000, TimeUnit.SECONDS)) {
                // Clears to transparent first so nothing from the previous bitmap shows through a
                // background with alpha.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (backBitmap != null) {
                    canvas.drawBitmap(backBitmap, 0.0f, 0.0f, null);
                } else if (frameBitmap != null) {
                    canvas.drawBitmap(frameBitmap, 0.0f, 0.0f, null);
                } else {
                    // backgroundColor is drawn over the original copy, so the original shows only
                    // where that color has alpha below full.
                    canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
                    canvas.drawColor(backgroundColor);
                }

                // Move the most recently undone stroke back to the drawn strokes
                try {
                    // undoStack's own lock guards the two lists while the last redo entry is moved
                    // back. When the redo list is empty, nothing moves and the full replay still
                    // runs.
                    if (undoStack.lock.tryLock(5000, TimeUnit.SECONDS)) {
                        if (undoStack.redoStrokes.isEmpty()) {
                            undoStack.lock.unlock();
                        } else {
                            undoStack.strokes.add(undoStack.redoStrokes.remove(undoStack.redoStrokes.size() - 1));
                            undoStack.lock.unlock();
                        }
                    }
                } catch (InterruptedException e) {
                    // Interrupted while waiting for the lock
                } catch (Throwable t) {
                    undoStack.lock.unlock();
                }

                // Replays the stored strokes onto the freshly painted background in the order they
                // were added.
                undoStack.drawAll(canvas);
                drawLock.unlock();
            }
        } catch (InterruptedException e) {
            // Interrupted while waiting for the lock
        } catch (Throwable t) {
            // Releases drawLock if a failure happens after it was taken. An interrupt while
            // waiting skips the release, because then the lock was never taken.
            drawLock.unlock();
        }
    }

    /**
     * Appends one undo entry per drawn piece, so undo removes the pieces of a gesture one at a
     * time. Example: with both axis mirrors on and no cycle, brush paint or double mirror, one
     * finger stroke adds outline, left-right, top-bottom and centre entries, and takes four undos
     * to remove.
     */
    private void saveStroke(BrushState brushState) {

        // In cycle mode, the recorded multicolor segments stand in for the outline path, which was
        // never burned in with overlayPaint.
        if (cycleMirrorColors) {
            undoStack.addStroke(brushState.primaryStroke);
        } else {
            // Paint.set and Path.set copy values, so later color or path changes do not alter the
            // stored entry.
            Stroke singleStroke = new Stroke();
            singleStroke.path.set(brushState.outlinePath);
            singleStroke.paint.set(overlayPaint);
            undoStack.addStroke(singleStroke);
        }

        if (useMirrorX) {

            // Mirror entries store the recorded straight segments, if any, then, unless colors
            // cycle, a copy of the smoothed path with the current overlay paint, as both were
            // drawn.
            if (!brushState.mirrorXSegments.points.isEmpty()) {
                undoStack.addStroke(brushState.mirrorXSegments);
            }
            if (!cycleMirrorColors) {
                Stroke mirrorXStroke = new Stroke();
                mirrorXStroke.path.set(brushState.mirrorXPath);
                mirrorXStroke.paint.set(overlayPaint);
                undoStack.addStroke(mirrorXStroke);
            }
        }

        if (useMirrorY) {

            if (!brushState.mirrorYSegments.points.isEmpty()) {
                undoStack.addStroke(brushState.mirrorYSegments);
            }
            if (!cycleMirrorColors) {
                Stroke mirrorYStroke = new Stroke();
                mirrorYStroke.path.set(brushState.mirrorYPath);
                mirrorYStroke.paint.set(overlayPaint);
                undoStack.addStroke(mirrorYStroke);
            }
        }

        if ((useMirrorY && useMirrorX) || useDiagonalMirror) {
            if (!brushState.centreSegments.points.isEmpty()) {
                undoStack.addStroke(brushState.centreSegments);
            }
            if (!cycleMirrorColors) {
                Stroke centreStroke = new Stroke();
                centreStroke.path.set(brushState.centrePath);
                centreStroke.paint.set(overlayPaint);
                undoStack.addStroke(centreStroke);
            }
        }

        // Brush-paint entries are appended after all overlay entries, so a replay paints them on
        // top.
        if (useBrushPaint) {
            Stroke singleStroke = new Stroke();
            singleStroke.path.set(brushState.outlinePath);
            singleStroke.paint.set(brushPaint);
            undoStack.addStroke(singleStroke);
            if (useMirrorX) {
                Stroke mirrorXStroke = new Stroke();
                mirrorXStroke.path.set(brushState.mirrorXPath);
                mirrorXStroke.paint.set(brushPaint);
                undoStack.addStroke(mirrorXStroke);
            }

            if (useMirrorY) {
                Stroke mirrorYStroke = new Stroke();
                mirrorYStroke.path.set(brushState.mirrorYPath);
                mirrorYStroke.paint.set(brushPaint);
                undoStack.addStroke(mirrorYStroke);
            }

            if ((useMirrorY && useMirrorX) || useDiagonalMirror) {
                Stroke centreStroke = new Stroke();
                centreStroke.path.set(brushState.centrePath);
                centreStroke.paint.set(brushPaint);
                undoStack.addStroke(centreStroke);
            }
        }
    }

    /**
     * Switches drawMode between 1 and 0. In mode 0, startStroke keeps the current color instead of
     * picking one. Before the canvas exists the call does nothing.
     */
    public final void toggleEraser() {
        if (canvas == null) {
            return;
        }

        if (drawMode == 0) {
            drawMode = 1;
        } else if (drawMode == 1) {
            drawMode = 0;
        }

    }

    public void setBackImage(Bitmap image) {
        // Stretched to the screen size without filtering and kept as the top-priority background
        // for later repaints.
        backBitmap = Bitmap.createScaledBitmap(image, MainActivity.screenWidth, MainActivity.screenHeight, false);
        // At the canvas's size the same bitmap comes back, which the caller may recycle.
        if (backBitmap == image) {
            backBitmap = image.copy(image.getConfig(), false);
        }
        // redrawCanvas runs on the calling thread and waits for drawLock. It also moves one undone
        // stroke back if the redo list is not empty.
        redrawCanvas();
        invalidate();
    }

    /**
     * Paints bgColor over the whole bitmap, sets the stroke color and empties both undo lists, so
     * the clear itself cannot be undone. With no canvas only the unsaved flag and clearPending
     * change.
     */
    public final void clearCanvas(int bgColor, int drawColor) {
        MainActivity.hasUnsavedDoodle = false;

        if (canvas != null) {
            setColor(drawColor);
            backgroundColor = bgColor;

            canvas.drawColor(backgroundColor);
            undoStack.clearRedoStrokes();
            undoStack.clearStrokes();
            invalidate();
        }
        clearPending = false;
    }

    /**
     * Sets brushPaint's width directly. onDraw resets that width from baseStrokeSize on its next
     * frame.
     */
    public void setEraserSize(int value) {
        brushPaint.setStrokeWidth(value);
    }

    /**
     * Each channel is drawn from 0 to 255 with full alpha, for example (255, 12, 200, 87).
     */
    public static int randomColor() {
        Random rand = new Random();
        int r = rand.nextInt(256);
        int g = rand.nextInt(256);
        int b = rand.nextInt(256);
        return Color.argb(255, r, g, b);
    }

    /**
     * Runs redrawCanvas on a background thread, which is why that method and touch dispatch share
     * drawLock.
     */
    public final class RedoTask extends AsyncTask<String, Void, String> {
        @Override
        protected final @SuppressLint("WrongThread")
        String doInBackground(String... voids) {

            try {
                redrawCanvas();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected final void onPostExecute(String result) {

            // isLocked reports a hold by any thread, so the redraw request is skipped while
            // another task is still repainting.
            if (!drawLock.isLocked()) {
                invalidate();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class UndoTask extends AsyncTask<String, Void, String> {

        @Override
        protected final @SuppressLint("WrongThread")
        String doInBackground(String... params) {

            try {
                undo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected final void onPostExecute(String result) {

            if (!drawLock.isLocked()) {
                invalidate();
            }
        }

        /**
         * Paints the background, moves the last stored stroke to the redo list and replays the
         * rest, all under drawLock. The background order is: back image, then the original under
         * backgroundColor when there is no frame, then the frame.
         */
        private void undo() {
            try {
                if (drawLock.tryLock(5000, TimeUnit.SECONDS)) {
                    if (backBitmap != null) {
                        canvas.drawBitmap(backBitmap, 0.0f, 0.0f, null);
                    } else if (frameBitmap == null) {
                        canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
                        canvas.drawColor(backgroundColor);
                    } else if (frameBitmap != null) {
                        canvas.drawBitmap(frameBitmap, 0.0f, 0.0f, null);
                    } else {
                        canvas.drawColor(backgroundColor);
                    }

                    // Try to remove the last stroke from the undo stack
                    try {
                        // The inner lock guards the stroke lists. An empty list leaves the
                        // background and the replay of nothing, so the bitmap shows only the
                        // background layer.
                        if (undoStack.lock.tryLock(5000, TimeUnit.SECONDS)) {
                            if (undoStack.strokes.isEmpty()) {
                                undoStack.lock.unlock();
                            } else {
                                Stroke lastStroke = undoStack.strokes.remove(undoStack.strokes.size() - 1);
                                if (lastStroke != null) {
                                    undoStack.redoStrokes.add(lastStroke);
                                }
                                undoStack.lock.unlock();
                            }
                        }
                    } catch (InterruptedException e) {
                        // Interrupted while waiting for the lock
                    } catch (Throwable t) {
                        undoStack.lock.unlock();
                    }

                    // Draw remaining strokes
                    undoStack.drawAll(canvas);
                    drawLock.unlock();
                }
            } catch (InterruptedException e) {
                // Interrupted while waiting for the lock
            } catch (Throwable t) {
                drawLock.unlock();
            }
        }
    }

    // Initialize effects
    private void initializeEffects() {
        // Default blur radius 8, used in brush-paint and soft modes. The emboss light comes from
        // direction (1, 1, 1), with ambient 0.4, specular 6 and blur radius 3.5.
        this.blurFilter = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL);
        this.embossFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);
        this.brushPaint = new Paint();
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setDither(true);
        this.brushPaint.setColor(Color.WHITE);
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        // Uses density, which the constructor sets before calling this method.
        this.brushPaint.setStrokeWidth(getBaseStrokeWidth());
        rainbowColors = new int[]{
                Color.parseColor("#ba3726"), Color.parseColor("#ba4526"), Color.parseColor("#ba6526"),
                Color.parseColor("#ba8126"), Color.parseColor("#ba9526"), Color.parseColor("#baae26"),
                Color.parseColor("#b1ba26"), Color.parseColor("#95ba26"), Color.parseColor("#7aba26"),
                Color.parseColor("#50ba26"), Color.parseColor("#3bba26"), Color.parseColor("#26ba29"),
                Color.parseColor("#26ba42"), Color.parseColor("#26ba7a"), Color.parseColor("#26ba92"),
                Color.parseColor("#26baa3"), Color.parseColor("#26aeba"), Color.parseColor("#268fba"),
                Color.parseColor("#2673ba"), Color.parseColor("#265eba"), Color.parseColor("#263bba"),
                Color.parseColor("#3426ba"), Color.parseColor("#5a26ba"), Color.parseColor("#7626ba"),
                Color.parseColor("#8826ba"), Color.parseColor("#9c26ba"), Color.parseColor("#b526ba"),
                Color.parseColor("#ba26a3"), Color.parseColor("#ba2688"), Color.parseColor("#ba266c"),
                Color.parseColor("#ba265a"), Color.parseColor("#ba2645"), Color.parseColor("#ba2629")
        };
        // overlayPaint starts as a copy of brushPaint's settings, so it shares style, joins, caps
        // and width, and only its color differs at first.
        this.overlayPaint = new Paint(this.brushPaint);
        this.overlayPaint.setColor(Color.RED);
    }

    // Initialize drawing
    private void initializeDrawing(Bitmap image) {
        this.undoStack = new StrokeManager();
        this.redoStack = new StrokeManager();
        this.lastTouchTime = System.currentTimeMillis();

        // The passed image becomes the drawing surface itself. Canvas.setBitmap requires it to be
        // mutable.
        this.bitmap = image;
        // The RGB_565 copy is taken before any stroke is drawn, so undo and redo can restore the
        // untouched starting image.
        this.originalBitmap = this.bitmap.copy(Bitmap.Config.RGB_565, true);
        this.canvas = new Canvas();
        this.canvas.setBitmap(this.bitmap);
        this.canvas.drawBitmap(image, 0, 0, null);
        this.guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.guidePaint.setStyle(Paint.Style.STROKE);
        this.guidePaint.setStrokeWidth(3.0f);
        this.guidePaint.setColor(-47872);
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        // The ring's stroke width equals circleStroke, so the two thin outlines in onDraw frame it
        // exactly.
        this.circlePaint.setStrokeWidth(this.circleStroke);
    }
}
