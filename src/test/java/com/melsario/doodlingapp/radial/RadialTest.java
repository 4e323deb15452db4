/*
 * Exercises the radial drawing screen as a user would: it is opened through the dashboard's
 * button, driven by synthetic touches relative to the view centre, and checked by rendering views
 * into bitmaps and sampling pixels at polar offsets. The settings dialog, the undo/redo toggle,
 * the clear confirmation, the back-to-quit dialog and the save chooser with its storage-permission
 * round trip are each covered. RadialSettings and AppFlags hold static state that lives across
 * tests in the same process, so the @After method puts back the start values the tests assume.
 * Every open() replaces the activity, its view and the centre.
 */
package com.melsario.doodlingapp.radial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.google.android.gms.ads.InterstitialAd;
import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.activity.CreativityBoxActivity;
import com.melsario.doodlingapp.activity.DashBoardActivity;
import com.melsario.doodlingapp.utils.AppFlags;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The radial screen's jobs, opened from the dashboard and used through its views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadialTest {
    /**
     * Set by open(); each call replaces them with a newly built screen.
     */
    private RadialMainActivity activity;
    private RadialView view;
    /**
     * Centre of the radial view in view pixels; every stroke and sample is an offset from it.
     */
    private float cx, cy;

    /**
     * The settings test asserts a brushes slider of 60 on opening, so these values must equal what
     * a freshly opened screen shows.
     */
    @After
    public void restoreSettings() {
        // The settings and flags are static: give the next test the app's start values.
        RadialSettings.BrushParams.setBrushes(60);
        RadialSettings.BrushParams.setLineWidth(19);
        RadialSettings.BrushParams.setJitter(0);
        RadialSettings.Paints.setColorIndex(1);
        RadialSettings.BrushFlags.axisSymmetry = true;
        RadialSettings.BrushFlags.brushHandle = false;
        AppFlags.passKey = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Goes through the dashboard click so the radial screen gets the same intent a user's launch
     * does, then idles the looper before reading the view's size for the centre.
     */
    private void open() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnRadial).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        activity = Robolectric.buildActivity(RadialMainActivity.class, intent).setup().get();
        idle();
        view = activity.findViewById(R.id.radial_view);
        cx = view.getWidth() / 2f;
        cy = view.getHeight() / 2f;
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** A finger drawn from (x0,y0) to (x1,y1) in ten moves, from the view centre. */
    private void stroke(float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, cx + x0, cy + y0);
        // Each MOVE lies i/10 of the way along the segment; the idle after the UP lets posted
        // redraws run before anything is sampled.
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, cx + x0 + (x1 - x0) * i / 10, cy + y0 + (y1 - y0) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, cx + x1, cy + y1);
        idle();
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its own size, capturing what it draws at
     * this moment.
     */
    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The screen's pixel at (x,y) from the centre. */
    private int pixel(Bitmap screen, double x, double y) {
        // Rounds to the nearest pixel, so offsets such as 65·cos(angle) land on the closest
        // sample.
        return screen.getPixel((int) Math.round(cx + x), (int) Math.round(cy + y));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Clicks the given button (e.g. AlertDialog.BUTTON_POSITIVE) of the latest dialog shown, then
     * idles so work its listener posted finishes.
     */
    private static void clickButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /**
     * Resource id the view's background drawable was created from; used to tell the undo and redo
     * icons apart.
     */
    private static int backgroundOf(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void strokeDrawsBrushCountRotatedCopiesAndTheirMirrorImages() {
        open();
        // Read from the settings rather than fixed, so the sector angles follow whatever count the
        // screen starts with.
        int brushes = RadialSettings.BrushSizes.brushCount;
        // step is one sector's angle; a = step/4 puts the stroke a quarter sector off the axis at
        // angle 0, so its mirror image at -a is a separate line.
        double step = 2 * Math.PI / brushes, a = step / 4;
        // Radial stroke from radius 40 to radius 90 along angle a; the checks sample at radius 65,
        // midway along it.
        stroke((float) (40 * Math.cos(a)), (float) (40 * Math.sin(a)), (float) (90 * Math.cos(a)), (float) (90 * Math.sin(a)));

        Bitmap screen = draw(view);
        // Every copy k must paint at k·step + a and its mirror at k·step - a, and leave black both
        // the mirror axis k·step and the half-sector k·step + step/2.
        for (int k = 0; k < brushes; k++) {
            for (double angle : new double[] {k * step + a, k * step - a}) {
                assertNotEquals(Color.BLACK, pixel(screen, 65 * Math.cos(angle), 65 * Math.sin(angle)));
            }
            for (double angle : new double[] {k * step, k * step + step / 2}) {
                assertEquals(Color.BLACK, pixel(screen, 65 * Math.cos(angle), 65 * Math.sin(angle)));
            }
        }
        // Radius 20 is inside the stroke's start at 40, so the area near the centre stays black.
        assertEquals(Color.BLACK, pixel(screen, 20, 0));
    }

    /**
     * Touches the bar at that fraction of its width, 0 for the left end and 1 for the right,
     * moving it to that end as the later asserts expect.
     */
    private static void tapSeekBar(Dialog dialog, int id, float fraction) {
        SeekBar bar = dialog.findViewById(id);
        touch(bar, MotionEvent.ACTION_DOWN, fraction * bar.getWidth(), bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, fraction * bar.getWidth(), bar.getHeight() / 2f);
    }

    /** Runs a user's change of a control and checks that its preview view now draws differently. */
    private static void change(Dialog dialog, int previewId, Runnable userAction) {
        View preview = dialog.findViewById(previewId);
        // Rendered before the action so that sameAs can compare pixels afterwards; the idle lets
        // invalidations posted by listeners land first.
        Bitmap before = draw(preview);
        userAction.run();
        idle();
        assertFalse(before.sameAs(draw(preview)));
    }

    /**
     * Clicks the effect icon and looks up the BrushSettingsDialog by its "Settings" tag in the
     * support fragment manager; its dialog must already be showing after the click's idle.
     */
    private Dialog openSettings() {
        click(R.id.ivEffect);
        Dialog dialog = ((BrushSettingsDialog) activity.getSupportFragmentManager().findFragmentByTag("Settings")).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void settingsDialogControlsMoveTheirPreviewsAndTheSettingsTheNextStrokeUses() {
        open();
        Dialog d = openSettings();
        // The brushes slider opens at 60, the value the @After reset restores.
        assertEquals(60, ((SeekBar) d.findViewById(R.id.brushes_slider)).getProgress());
        // The brushes slider at 0 gives a brush count of 1 and the width slider at its right end
        // gives 100, as asserted below.
        change(d, R.id.brush_count_preview, () -> tapSeekBar(d, R.id.brushes_slider, 0));
        change(d, R.id.line_width_view, () -> tapSeekBar(d, R.id.width_slider, 1));
        change(d, R.id.axis_symmetry_view, () -> d.findViewById(R.id.axis_symmetry_checkbox).performClick());
        // Index 4 of the colour spinner; the stroke is then checked for index 4 of drawing_colors.
        change(d, R.id.color_view, () -> ((Spinner) d.findViewById(R.id.color_spinner)).setSelection(4));
        assertEquals(1, RadialSettings.BrushSizes.brushCount);
        assertEquals(100, RadialSettings.BrushParams.getLineWidth());
        assertFalse(RadialSettings.BrushFlags.axisSymmetry);
        assertEquals(4, RadialSettings.Paints.getColorIndex());
        // OK only closes the dialog: the controls had already changed the settings before this
        // click.
        clickButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(d.isShowing());

        // One wide green copy, no mirror image.
        stroke(30, 0, 90, 0);
        Bitmap screen = draw(view);
        // Read from the same resource array the spinner indexes rather than hard-coded.
        int green = activity.getResources().obtainTypedArray(R.array.drawing_colors).getColor(4, 0);
        assertEquals(green, pixel(screen, 60, 0));
        assertEquals(green, pixel(screen, 60, 6));
        // With one brush and no axis symmetry, nothing is copied to the opposite side at -60.
        assertEquals(Color.BLACK, pixel(screen, -60, 0));

        Dialog again = openSettings();
        // The checkbox reopens unchecked, matching the axisSymmetry flag set before.
        assertFalse(((CheckBox) again.findViewById(R.id.axis_symmetry_checkbox)).isChecked());
        change(again, R.id.brush_handle_view, () -> again.findViewById(R.id.brush_handle_checkbox).performClick());
        change(again, R.id.jitter_view, () -> tapSeekBar(again, R.id.jitter_slider, 1));
        assertTrue(RadialSettings.BrushFlags.brushHandle);
        assertEquals(100, RadialSettings.BrushParams.getJitter());
        clickButton(AlertDialog.BUTTON_POSITIVE);

        // With the handle, a stroke shorter than the handle's spacing draws nothing.
        stroke(0, -40, 0, -52);
        // (0,-46) is the middle of the 12-pixel stroke from -40 to -52.
        assertEquals(Color.BLACK, pixel(draw(view), 0, -46));
        // With jitter, a stroke along the x axis strays further from it than its half width.
        stroke(-30, 0, -90, 0);
        screen = draw(view);
        boolean strays = false;
        // Scans bands 10 to 25 pixels above and below the stroke's x range from -100 to -20; any
        // non-black pixel there counts as straying.
        for (int x = -100; x < -20; x++) {
            for (int y = 10; y < 25; y++) {
                strays |= pixel(screen, x, y) != Color.BLACK || pixel(screen, x, -y) != Color.BLACK;
            }
        }
        assertTrue(strays);
    }

    @Test
    public void undoButtonStepsBackAndForthAndShowsUndoOrRedo() {
        open();
        View undo = activity.findViewById(R.id.ivUndo);
        stroke(40, 0, 90, 0);
        assertNotEquals(Color.BLACK, pixel(draw(view), 65, 0));

        // The first click undoes the stroke, and the same button then shows the redo drawable.
        click(R.id.ivUndo);
        assertEquals(Color.BLACK, pixel(draw(view), 65, 0));
        assertEquals(R.drawable.redo, backgroundOf(undo));

        // A second click redoes the stroke and switches the button back to undo.
        click(R.id.ivUndo);
        assertNotEquals(Color.BLACK, pixel(draw(view), 65, 0));
        assertEquals(R.drawable.undo, backgroundOf(undo));
    }

    @Test
    public void clearAsksFirstAndYesClears() {
        open();
        stroke(40, 0, 90, 0);
        // Clear asks first, and No keeps the stroke.
        click(R.id.ibClearAll);
        clickButton(AlertDialog.BUTTON_NEGATIVE);
        assertNotEquals(Color.BLACK, pixel(draw(view), 65, 0));

        click(R.id.ibClearAll);
        clickButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.BLACK, pixel(draw(view), 65, 0));
        // A cleared drawing has nothing to lose: back leaves without asking.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksToQuitOnlyOnceSomethingIsDrawnThenOpensTheDashboardAfterTheAd() {
        open();
        // With nothing drawn, back finishes at once and shows no dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        open();
        stroke(40, 0, 90, 0);
        // After a stroke, back shows a quit dialog instead of finishing; No dismisses it and the
        // screen stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        clickButton(AlertDialog.BUTTON_NEGATIVE);
        activity.onBackPressed();
        // Yes on the second quit dialog starts the dashboard.
        clickButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The next radial screen has nothing drawn on it.
        open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks save and finds the chooser by its "dialog" tag in the framework fragment manager, not
     * the support one. It checks the title and that the list items equal expected in order, then
     * clicks the item at position; the chooser must then be closed.
     */
    private void pickSaveChoice(int position, String... expected) {
        click(R.id.ibSave);
        DialogFragment chooser = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        Dialog dialog = chooser.getDialog();
        assertEquals("Choose one", shadowOf(dialog).getTitle());
        ListView list = findList(dialog.getWindow().getDecorView());
        String[] items = new String[list.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.getAdapter().getItem(i).toString();
        }
        assertArrayEquals(expected, items);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search of the view tree for the first ListView, returning null when there is
     * none; a view that is not a ViewGroup ends the loop at once.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) v).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Answers the system's permission screen the app opened, as a user tapping Allow or Deny. */
    private void answerPermission(int result) {
        // The permission request shows up as a started activity whose extra names the permissions
        // asked for; only write-external-storage may be in it.
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, names);
        // The grant is recorded in the shadow application before the result is delivered, so a
        // later permission check by the app sees it.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        // Sends the names back with a one-element results array, answering the request as the
        // system screen does.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        idle();
    }

    /**
     * Files in DoodleDrawForKids under external storage, sorted by path; callers take the last one
     * as the latest save, and a missing folder gives an empty array.
     */
    private static File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "DoodleDrawForKids").listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /** The drawing written as the count-th file, once the gallery has been opened. */
    private Bitmap savedThenGalleryOpened(int count) throws IOException {
        File[] files = saved();
        assertEquals(count, files.length);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreativityBoxActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery intent must name exactly that last file.
        assertEquals(files[count - 1].getAbsolutePath(), gallery.getStringExtra("path"));
        byte[] png = Files.readAllBytes(files[count - 1].toPath());
        // (width/2 + 65, height/2) lies on the stroke drawn from 40 to 90 right of centre, so the
        // decoded image must not be black there.
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotEquals(Color.BLACK, image.getPixel(Math.round(image.getWidth() / 2f + 65), Math.round(image.getHeight() / 2f)));
        return image;
    }

    @Test
    public void saveChooserItemsSaveTheScreenOrTheFullImageAfterThePermissionThenOpenTheGallery() throws IOException {
        // The save writes to external storage, so the storage has to be reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open();
        stroke(40, 0, 90, 0);

        // Without the storage permission the save asks for it; a denial saves nothing.
        pickSaveChoice(0, "Save screen", "Save full image");
        answerPermission(PackageManager.PERMISSION_DENIED);
        // A denial leaves the unable_to_save dialog as the latest one, writes nothing and starts
        // no gallery.
        assertEquals(activity.getText(R.string.unable_to_save), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertEquals(0, saved().length);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Allowed: the view-sized image is written and the gallery opens once the ad closes.
        pickSaveChoice(0, "Save screen", "Save full image");
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Bitmap screen = savedThenGalleryOpened(1);
        assertEquals(view.getWidth(), screen.getWidth());
        assertEquals(view.getHeight(), screen.getHeight());

        // The full image, with no ad loaded: the gallery opens at once.
        RadialMainActivity.mInterstitialAd = new InterstitialAd(activity);
        pickSaveChoice(1, "Save screen", "Save full image");
        Bitmap full = savedThenGalleryOpened(2);
        // Square and taller than the view, so this is the full image and not the view-sized
        // capture.
        assertEquals(full.getWidth(), full.getHeight());
        assertTrue(full.getHeight() > view.getHeight());
    }
}
