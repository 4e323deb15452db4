/*
 * Exercises the doodle screen end to end. Each test opens MainActivity from the dashboard's
 * button, then drives it with taps on controls, synthetic touches on the DoodleView, key events
 * and dialog buttons. Results are read from the view's own backing bitmap through pixel: black
 * means untouched canvas, and any other value means paint landed. The helpers keep the order a
 * phone keeps: input, then idle for posted work, then frame, which draws the whole window so that
 * the canvas applies pending effect and width changes. Expected colours go through the same
 * RGB_565 conversion the canvas uses before they are compared.
 */
package com.melsario.doodlingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melsario.doodlingapp.activity.CreativityBoxActivity;
import com.melsario.doodlingapp.activity.DashBoardActivity;
import com.melsario.doodlingapp.activity.MainActivity;
import com.melsario.doodlingapp.drawing.DoodleView;
import com.melsario.doodlingapp.drawing.TouchPointer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

/** The doodle canvas, opened from the dashboard and used through its touches, taps and keys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleTest {
    /**
     * In these assertions black is the empty canvas, and a stroke shows as any other value.
     */
    private static final int BLACK = Color.BLACK;
    /**
     * Kept so a test can pause and resume the same MainActivity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private DoodleView doodle;
    /**
     * Sized to the DoodleView once at setup. frame draws into it only so that the views run their
     * draw code; its pixels are never read.
     */
    private Bitmap screen;

    @Before
    public void openFromDashboard() {
        // A fresh app process: nothing drawn yet. Undo, redo and save tasks run as they are queued.
        MainActivity.hasUnsavedDoodle = false;
        // With an executor that runs each task at once on the calling thread, AsyncTask results
        // exist before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The doodle screen is reached the way a user reaches it, so MainActivity is built with
        // the dashboard's real intent.
        dashboard.findViewById(R.id.btnDoodle).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        // The DoodleView is found by position, as the first child of mainContent, not by id.
        doodle = (DoodleView) ((ViewGroup) main.findViewById(R.id.mainContent)).getChildAt(0);
        // Needs the size that setup's layout gave the DoodleView. A zero width or height would
        // make createBitmap throw.
        screen = Bitmap.createBitmap(doodle.getWidth(), doodle.getHeight(), Bitmap.Config.ARGB_8888);
        idle();
    }

    private void idle() {
        // 100 ms of looper time runs work posted by a click, plus short delays, without reaching
        // longer timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The screen refreshes, as a phone does after each input; the canvas picks up effect and width here. */
    private void frame() {
        main.getWindow().getDecorView().draw(new Canvas(screen));
    }

    private void tap(int id) {
        // A tap is click, idle, frame, so the click's posted work runs before the frame that lets
        // the canvas pick up the change.
        main.findViewById(id).performClick();
        idle();
        frame();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sent straight to the DoodleView rather than through the window, so no parent view can
        // intercept it. Each event has one pointer at the given point, stamped with the current
        // uptime.
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        frame();
    }

    /** One finger from (x, y) down and right by 45 degrees to x1, in 10 px steps. */
    private void stroke(int x, int y, int x1) {
        // Example: stroke(40, 60, 100) goes down at (40, 60), moves through (50, 70) up to (100,
        // 120) and lifts at (100, 120), so (70, 90) lies on the line.
        touch(MotionEvent.ACTION_DOWN, x, y);
        // d stops at the largest multiple of 10 not beyond x1 - x, so when the span is not a
        // multiple of 10 the last move falls short of the lift point.
        for (int d = 10; x + d <= x1; d += 10) {
            touch(MotionEvent.ACTION_MOVE, x + d, y + d);
        }
        // The lift point keeps the 45 degree slope: y grows by the same x1 - x as x does.
        touch(MotionEvent.ACTION_UP, x1, y + x1 - x);
    }

    private int pixel(int x, int y) {
        // Reads the DoodleView's bitmap directly, so it shows what was drawn on the canvas, not
        // what frame put on the window.
        return doodle.bitmap.getPixel(x, y);
    }

    /** A colour as the RGB_565 canvas stores it. */
    private static int onCanvas(int color) {
        // A 1 x 1 RGB_565 bitmap drops the same low bits the canvas drops, so an expected colour
        // and a read pixel compare exactly.
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        b.eraseColor(color);
        return b.getPixel(0, 0);
    }

    private int colourOf(Drawable drawable) {
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        // Takes the centre pixel as the drawable's colour. Only a BitmapDrawable is accepted; any
        // other drawable throws ClassCastException.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private void assertShows(int id, int drawable) {
        // A background counts as showing the drawable when their centre colours match; resource
        // identity is not compared.
        assertEquals(colourOf(main.getDrawable(drawable)), colourOf(main.findViewById(id).getBackground()));
    }

    private AlertDialog dialog() {
        // Always returns the most recently shown dialog, so it must be called after the action
        // that opens the wanted one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private Class<?> started() throws ClassNotFoundException {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when the screen started nothing. Each call takes the next intent off the
        // shadow's record.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void everyGestureDrawsAStrokeInThePickedColourFromTheFirstOn() throws Exception {
        // A phone without distinct multitouch, touched for the first time since the app started.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, false);
        // useFallback is a static field of TouchPointer that the test cannot set directly, so it
        // is reset through reflection before the first touch.
        Field fallback = TouchPointer.class.getDeclaredField("useFallback");
        fallback.setAccessible(true);
        fallback.setBoolean(null, false);
        tap(R.id.btnChangeBrushDraw); // "norm.": the stroke is drawn in its colour alone

        stroke(40, 60, 100);
        // This is the overlay paint's colour after the first gesture. The second stroke may get
        // another colour, which is checked at its own point.
        int first = doodle.overlayPaint.getColor();
        stroke(40, 200, 100);
        // (70, 90) and (70, 230) are the mid points of the two strokes, which start 140 px apart.
        // (70, 160) between them must stay black, so the two gestures are never joined.
        assertEquals(onCanvas(first), pixel(70, 90));
        assertEquals(onCanvas(doodle.overlayPaint.getColor()), pixel(70, 230));
        assertEquals(BLACK, pixel(70, 160));
    }

    @Test
    public void mirrorPanelTogglesAndEachModeMirrorsTheNextStroke() {
        View panel = main.findViewById(R.id.horizontalScrollLayout);
        View buttons = main.findViewById(R.id.SecondLayoutButtons);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The first tap hides the panel and the second shows it again, and each tap starts an
        // animation on the button row.
        main.findViewById(R.id.mirrorButton).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertNotNull(buttons.getAnimation()); // the button row slides down
        main.findViewById(R.id.mirrorButton).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull(buttons.getAnimation());

        tap(R.id.btnChangeBrushDraw);
        // Mode i is checked against expected[i], so modes and expected must stay in the same
        // order.
        int[] modes = {R.id.btnMirrorNon, R.id.btnMirrorFlower, R.id.btnMirrorLinear, R.id.btnMirrorTriangleHorizontal,
                R.id.btnMirrorToy, R.id.btnMirrorSquare, R.id.btnMirrorCrossLinearSquare,
                R.id.btnMirrorDoublCrossSquare, R.id.btnMirrorTriangleVertical, R.id.btnMirrorFull};
        // The stroke, its left-right, top-bottom and centre copies, the straight lines to the
        // left-right copy, to the top-bottom copy, through the centre and across it.
        int[][] points = {{70, 90}, {250, 90}, {70, 380}, {250, 380}, {160, 90}, {70, 235}, {160, 235}, {142, 264}};
        // Each string has one digit per point, 1 where paint landed. For example, flower's
        // "11000000" means the stroke and its left-right copy only. The points pair up around x =
        // 160 and y = 235: 70 with 250, and 90 with 380.
        String[] expected = {"10000000", "11000000", "11001000", "10100000", "11110000", "11111100", "11111110",
                "11111111", "10010000", "10010010"};
        for (int i = 0; i < modes.length; i++) {
            tap(modes[i]);
            stroke(40, 60, 100);
            StringBuilder seen = new StringBuilder();
            for (int[] p : points) {
                // Any non-black value counts as a hit, so the colour of each copy is not checked.
                seen.append(pixel(p[0], p[1]) == BLACK ? '0' : '1');
            }
            assertEquals("mode " + i, expected[i], seen.toString());
            // The canvas is cleared through its own dialog after each mode, so a copy left by one
            // mode cannot light a point for the next.
            tap(R.id.ibClearAll);
            press(DialogInterface.BUTTON_POSITIVE);
        }
        // A zigzag's left-right copy is replayed curved as drawn, not only as the straight lines.
        tap(R.id.btnMirrorLinear);
        // Zigzag from (40, 60) through a peak at (60, 100), a trough at (80, 60) and on to (100,
        // 100). (260, 90) mirrors (60, 90) near the first peak, which a straight line from (280,
        // 60) to (220, 100) passes about 17 px away from.
        touch(MotionEvent.ACTION_DOWN, 40, 60);
        touch(MotionEvent.ACTION_MOVE, 60, 100);
        touch(MotionEvent.ACTION_MOVE, 80, 60);
        touch(MotionEvent.ACTION_MOVE, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertNotEquals(BLACK, pixel(260, 90));
        // Undo then redo must restore the curved copy too, not just the straight lines.
        tap(R.id.ivUndo);
        tap(R.id.ivRedo);
        assertNotEquals(BLACK, pixel(260, 90));
    }

    @Test
    public void effectsButtonCyclesFiveEffects() {
        Button effects = main.findViewById(R.id.btnChangeBrushDraw);
        // Six taps over five effects, so the sixth shows the cycle wrapping back to "norm.". neon
        // and neon2 share one button drawable.
        String[] texts = {"norm.", "blur", "mboss", "neon", "neon2", "norm."};
        int[] looks = {R.drawable.normal_btn, R.drawable.blur_btn, R.drawable.emboss_btn, R.drawable.neon_btn,
                R.drawable.neon_btn, R.drawable.normal_btn};
        for (int i = 0; i < texts.length; i++) {
            tap(R.id.btnChangeBrushDraw);
            assertEquals(texts[i], effects.getText().toString());
            assertShows(R.id.btnChangeBrushDraw, looks[i]);
            if (i < 2) {
                // A plain stroke is thin and hard-edged; a blurred one spreads wider.
                stroke(40, 60 + 150 * i, 100);
                // (70, 97 + 150i) is 7 px below the stroke's mid point. It stays black under the
                // plain stroke and is painted under the blurred one.
                assertEquals(i == 1, pixel(70, 97 + 150 * i) != BLACK);
            }
        }
    }

    @Test
    public void rainbowButtonCyclesFourModesAndRainbowColoursTheStroke() {
        tap(R.id.btnChangeBrushDraw);
        int[] looks = {R.drawable.rainb1, R.drawable.rainbow, R.drawable.off, R.drawable.next_btn_on};
        // Only the second tap's mode spreads several colours along a stroke; the other three modes
        // keep one colour per stroke.
        for (int i = 0; i < looks.length; i++) {
            tap(R.id.nextButton);
            assertShows(R.id.nextButton, looks[i]);
            // Stroke i starts at x = 20 + 70i and spans 60 px, so the four strokes sit side by
            // side with 10 px gaps. d = 5 to 55 samples 11 points along each.
            stroke(20 + 70 * i, 20, 80 + 70 * i);
            Set<Integer> seen = new HashSet<>();
            for (int d = 5; d < 60; d += 5) {
                seen.add(pixel(20 + 70 * i + d, 20 + d));
            }
            if (i == 1) {
                // At least three distinct colours along one stroke counts as a rainbow.
                assertTrue(seen.size() + " colours", seen.size() >= 3);
            } else {
                assertEquals(1, seen.size());
            }
        }
    }

    private int thickness(int x, int y) {
        // Counts painted pixels in the 61-pixel column from y - 30 to y + 30. A 45 degree stroke
        // of width w crosses that column over about 1.41 w pixels.
        int n = 0;
        for (int dy = -30; dy <= 30; dy++) {
            n += pixel(x, y + dy) == BLACK ? 0 : 1;
        }
        return n;
    }

    @Test
    public void widthBarAndDpadChangeTheStrokeWidth() {
        tap(R.id.btnChangeBrushDraw);
        stroke(40, 40, 100);
        // (70, 70) is the mid point of stroke(40, 40, 100). Each later stroke is 100 px lower and
        // is sampled at its own mid point.
        int plain = thickness(70, 70);

        tap(R.id.ibBrushWidthChange);
        SeekBar bar = main.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar's maximum must map to a strokeWidthChangePercent of 400. The wide stroke then
        // uses 300.
        bar.setProgress(bar.getMax());
        assertEquals(400, doodle.strokeWidthChangePercent);
        bar.setProgress(300);
        frame();
        stroke(40, 140, 100);
        int wide = thickness(70, 170);
        // At 300 the stroke must be more than twice as thick as the plain one.
        assertTrue(plain + " < " + wide, wide > 2 * plain);

        for (int i = 0; i < 5; i++) {
            // Five right presses widen the stroke past the bar's 300 setting. The 25 left presses
            // below must bring it under the plain width.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        // Width changes take effect on the next frame, so one is drawn before each stroke.
        frame();
        stroke(40, 240, 100);
        assertTrue(thickness(70, 270) > wide);
        for (int i = 0; i < 25; i++) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        frame();
        stroke(40, 340, 100);
        assertTrue(thickness(70, 370) < plain);
    }

    @Test
    public void colourButtonPaintsElevenBackgroundsInTurnAndShowsTheNext() {
        int[] colours = {Color.BLUE, Color.CYAN, Color.DKGRAY, Color.LTGRAY, Color.GRAY, Color.GREEN, Color.MAGENTA,
                Color.RED, Color.WHITE, Color.YELLOW, Color.BLACK};
        int[] looks = {R.drawable.blue, R.drawable.skyblue, R.drawable.dkgray, R.drawable.ltgray, R.drawable.gray,
                R.drawable.green, R.drawable.magenta, R.drawable.red, R.drawable.whight, R.drawable.yelloow,
                R.drawable.black};
        // Before any tap the button shows blue, the colour the first tap paints.
        assertShows(R.id.ivColor, R.drawable.blue);
        // The eleventh tap goes through an interstitial, which closes on its own after being shown.
        for (int i = 0; i < colours.length; i++) {
            tap(R.id.ivColor);
            // (200, 300) lies inside the canvas and away from any stroke, so it shows only the
            // background.
            assertEquals("tap " + (i + 1), onCanvas(colours[i]), pixel(200, 300));
            // The button shows the colour the next tap will paint. After the eleventh tap that is
            // looks[0], blue again.
            assertShows(R.id.ivColor, looks[(i + 1) % looks.length]);
        }
        // A twelfth tap wraps around to the first colour.
        tap(R.id.ivColor);
        assertEquals(onCanvas(Color.BLUE), pixel(200, 300));
    }

    /** The gallery answers the picture request with a width x height picture of one colour. */
    private void answerPick(ShadowActivity.IntentForResult pick, int width, int height, int color) throws Exception {
        // Written as a real PNG in the app's cache directory, so the app decodes it from a file
        // URI as it would a gallery picture.
        File picture = new File(main.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivered as a RESULT_OK reply to the exact intent the app started, with the file's URI
        // as its data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void pictureButtonSetsThePickedImageAsBackground() throws Exception {
        tap(R.id.ibBackChangFMGallery);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);
        // The pick is sent as a chooser whose EXTRA_INTENT is a GET_CONTENT request for any image
        // type.
        Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());

        answerPick(pick, 40, 60, Color.GREEN);
        // A 40 x 60 picture still turns (200, 300) green, so the background covers the canvas
        // beyond the picture's own size.
        assertEquals(onCanvas(Color.GREEN), pixel(200, 300));

        // A picture of the canvas's own size, darker than any stroke colour, stays under the strokes
        // through undo.
        tap(R.id.ibBackChangFMGallery);
        answerPick(shadowOf(main).getNextStartedActivityForResult(), MainActivity.screenWidth, MainActivity.screenHeight,
                Color.DKGRAY);
        tap(R.id.btnChangeBrushDraw);
        stroke(40, 60, 100);
        // The stroke covers the dark picture at its mid point, and undo must bring back the
        // picture, not black.
        assertNotEquals(onCanvas(Color.DKGRAY), pixel(70, 90));
        tap(R.id.ivUndo);
        assertEquals(onCanvas(Color.DKGRAY), pixel(70, 90));
    }

    @Test
    public void undoAndRedoStepTheCanvasBackAndForward() {
        tap(R.id.btnChangeBrushDraw);
        // Two strokes are drawn and checked at their mid points, (70, 90) and (70, 230).
        stroke(40, 60, 100);
        stroke(40, 200, 100);
        tap(R.id.ivUndo);
        // One undo removes only the later stroke and a second undo removes the first. Each redo
        // brings one back, oldest first.
        assertNotEquals(BLACK, pixel(70, 90));
        assertEquals(BLACK, pixel(70, 230));
        tap(R.id.ivUndo);
        assertEquals(BLACK, pixel(70, 90));
        tap(R.id.ivRedo);
        assertNotEquals(BLACK, pixel(70, 90));
        assertEquals(BLACK, pixel(70, 230));
        tap(R.id.ivRedo);
        assertNotEquals(BLACK, pixel(70, 230));
    }

    @Test
    public void clearAsksFirstAndYesClearsTheCanvas() {
        stroke(40, 60, 100);
        tap(R.id.ibClearAll);
        // Clear asks before acting: No closes the dialog and keeps the stroke, Yes wipes the
        // canvas back to black.
        assertEquals(main.getString(R.string.clear_screenq), shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertNotEquals(BLACK, pixel(70, 90));

        tap(R.id.ibClearAll);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(BLACK, pixel(70, 90));
    }

    @Test
    public void theScreenStaysOnWhileTheCanvasIsShownAndNotAfter() {
        // The most recent wake lock must be held after setup, released on pause and held again on
        // resume.
        PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screenOn.isHeld());
        controller.pause();
        assertFalse(screenOn.isHeld());
        controller.resume();
        assertTrue(screenOn.isHeld());
    }

    @Test
    public void backWithNothingDrawnAsksToQuitThenOpensTheDashboard() throws Exception {
        // hasUnsavedDoodle was reset in setup, so back with no stroke gets the plain quit
        // question.
        main.onBackPressed();
        assertEquals("Quit this Drawing?", shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(DashBoardActivity.class, started());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithAStrokeOffersSaveCancelAndNotSave() throws Exception {
        // One stroke makes the doodle unsaved, which turns back into a three-way choice.
        stroke(40, 60, 100);
        main.onBackPressed();
        AlertDialog ask = dialog();
        assertEquals("Not Save", ask.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        // Cancel closes the dialog and starts no screen.
        assertNull(started());

        main.onBackPressed();
        // Save shows a loading dialog with the save text and opens the drawings screen. The save
        // task runs at once because of the executor set in setup.
        press(DialogInterface.BUTTON_POSITIVE);
        Dialog saving = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.save_image),
                ((TextView) saving.findViewById(R.id.txtLoadingAds)).getText().toString());
        assertEquals(CreativityBoxActivity.class, started());

        // A new stroke after saving makes back ask again. Not Save then goes to the dashboard and
        // finishes this screen.
        stroke(40, 200, 100);
        main.onBackPressed();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(DashBoardActivity.class, started());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tenthTapOfAControlAppliesItsChangeWhetherTheAdClosesOrFails() {
        Button effects = main.findViewById(R.id.btnChangeBrushDraw);
        // Nine rounds of one effect tap and one mirror tap each, so the next tap of each control
        // is its tenth.
        for (int i = 0; i < 9; i++) {
            tap(R.id.btnChangeBrushDraw);
            tap(R.id.btnMirrorNon);
        }
        // The mirror tap shows the ad; the effect tap right after it finds none ready.
        main.findViewById(R.id.btnMirrorFlower).performClick();
        effects.performClick();
        // Tap k shows effect (k - 1) mod 5, so tap 10 shows the fifth one, neon2.
        assertEquals("neon2", effects.getText().toString());
        idle();
        frame();
        stroke(40, 60, 100);
        // (250, 90) is the left-right copy's point, which is painted only if the flower mode took
        // effect after its ad.
        assertNotEquals(BLACK, pixel(250, 90));
    }
}
