/*
 * Drives the doodle screen and the saved-drawings gallery under Robolectric with native graphics,
 * starting each activity from the intent the dashboard's button fires so extras match a real
 * launch. Setup registers the media provider and a multitouch feature before any activity is
 * built. Saving is checked end to end: an empty canvas gets a prompt, a drawn stroke is written by
 * a background task as a JPEG whose path travels in the gallery intent's "path" extra, and the
 * gallery is rendered and sampled. runUntil bridges worker threads and the main looper. Static
 * state such as hasUnsavedDoodle and lastSavedPath is shared across tests.
 */
package com.melsario.doodlingapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.providers.media.MediaProvider;
import com.melsario.doodlingapp.AppLauncher;
import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.drawing.DoodleView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Saving a doodle, and the gallery of saved drawings, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndGalleryTest {

    /**
     * Runs before every test, so each test builds its activities against this provider
     * registration and package-manager feature.
     */
    @Before
    public void phone() {
        // The phone's media provider, as the start command registers it, and a multitouch screen.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Set on the shadow package manager, so hasSystemFeature on the app's package manager
        // reports true for distinct multitouch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, true);
    }

    /**
     * Builds and resumes the dashboard, clicks the view with the given id and returns the intent
     * that click started, so tests open screens with exactly the dashboard's extras; it is null if
     * the click started nothing.
     */
    private static Intent fromDashboard(int entry) {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Drains main-looper tasks queued during the dashboard's setup before the click.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(entry).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Runs the main looper while worker threads (the save task, Glide) finish, until done holds. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 s of wall time, idling the main looper
        // each round so callbacks posted by worker threads run; the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * One single-pointer event whose down time and event time are both the current uptime, with
     * meta state 0.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void saveWithNothingDrawnPromptsThenWritesTheStrokeAsJpegAndOpensTheGalleryOnIt() throws Exception {
        MainActivity.hasUnsavedDoodle = false; // static: another test's strokes may have left it set
        MainActivity doodle = Robolectric.buildActivity(MainActivity.class, fromDashboard(R.id.btnDoodle)).setup().get();
        // With nothing drawn yet, save shows a prompt dialog instead of saving.
        doodle.findViewById(R.id.ibSave).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Draw your Creativity.", shadowOf(prompt).getMessage().toString());
        prompt.dismiss();

        // A diagonal stroke from (100,100) to (200,200) in ten 10-pixel steps, so (150,150) lies
        // on the line that the gallery check samples later.
        touch(doodle.doodleView, MotionEvent.ACTION_DOWN, 100, 100);
        for (int i = 1; i <= 10; i++) {
            touch(doodle.doodleView, MotionEvent.ACTION_MOVE, 100 + 10 * i, 100 + 10 * i);
        }
        touch(doodle.doodleView, MotionEvent.ACTION_UP, 200, 200);
        // Now a save starts: the latest dialog is the progress dialog, whose text view carries the
        // save_image string.
        doodle.findViewById(R.id.ibSave).performClick();
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.txtLoadingAds);
        assertEquals(doodle.getString(R.string.save_image), progress.getText().toString());

        // The save runs off the main thread; wait until it has started the gallery activity.
        runUntil(() -> shadowOf(doodle).peekNextStartedActivity() != null);
        Intent gallery = shadowOf(doodle).getNextStartedActivity();
        // The gallery intent carries the written file's path as the "path" extra, and it must
        // equal the static lastSavedPath the save records.
        File saved = new File(gallery.getStringExtra("path"));
        assertEquals(DoodleView.lastSavedPath, saved.getPath());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // The first two bytes joined big-endian must be 0xFFD8, the JPEG start-of-image marker, so
        // the file was compressed as JPEG.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);

        // Built from that same intent, the gallery's pager holds one page: the saved drawing.
        CreativityBoxActivity box = Robolectric.buildActivity(CreativityBoxActivity.class, gallery).setup().get();
        assertEquals(1, ((ViewPager) box.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Glide loads the image asynchronously, so poll: (250,50) lies off the stroke and must be
        // black, while (150,150) on it must have some channel above 150.
        runUntil(() -> {
            // The saved black canvas fills the screen, and the full-size image shows the bright stroke.
            Bitmap screen = AppLauncher.screen(box);
            int stroke = screen.getPixel(150, 150);
            return screen.getPixel(250, 50) == Color.BLACK && Math.max(Color.red(stroke), Math.max(Color.green(stroke), Color.blue(stroke))) > 150;
        });
        // Writes the rendered gallery to a PNG under target/screens; the test never reads it back.
        AppLauncher.writeScreen(box, new File("target/screens/saved-doodle-in-gallery.png"));
    }

    /**
     * Saves a 320x470 canvas filled with one colour through DoodleView.saveImage and returns the
     * path it recorded; advancing the looper clock 10 ms keeps two saves in a row from sharing a
     * file name.
     */
    private static String save(int color) {
        Bitmap drawing = Bitmap.createBitmap(320, 470, Bitmap.Config.RGB_565);
        drawing.eraseColor(color);
        DoodleView.saveImage(RuntimeEnvironment.getApplication(), drawing, Bitmap.CompressFormat.JPEG);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // the next name's timestamp
        return DoodleView.lastSavedPath;
    }

    /**
     * Samples (160,235), the centre of the 320x470 saved drawings, comparing only red and blue
     * with a summed difference under 40 to absorb JPEG and scaling error; that is enough to tell
     * red from blue.
     */
    private static boolean shows(Activity box, int color) {
        int shown = AppLauncher.screen(box).getPixel(160, 235);
        return Math.abs(Color.red(shown) - Color.red(color)) + Math.abs(Color.blue(shown) - Color.blue(color)) < 40;
    }

    @Test
    public void galleryOpensAtThePathAndPagesToTheOtherDrawing() throws Exception {
        // Two saved files, red then blue; the gallery is opened once on each path.
        String[] paths = {save(Color.RED), save(Color.BLUE)};
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            // The dashboard's My Drawings intent, with a path extra added, opens the gallery on
            // that file.
            Intent intent = fromDashboard(R.id.btnMyDrawings).putExtra("path", paths[i]);
            CreativityBoxActivity box = Robolectric.buildActivity(CreativityBoxActivity.class, intent).setup().get();
            ViewPager pager = box.findViewById(R.id.viewPager);
            assertEquals(2, pager.getAdapter().getCount());
            // Copied into an effectively final local so the lambdas can read it.
            int shown = i;
            runUntil(() -> shows(box, colors[shown]));
            // Flips between pages 0 and 1 without animation, so the other drawing shows whichever
            // page the gallery opened on.
            pager.setCurrentItem(1 - pager.getCurrentItem(), false);
            runUntil(() -> shows(box, colors[1 - shown]));
        }
    }

    @Test
    public void myDrawingsWithNothingSavedShowsAnEmptyPager() {
        // No file is saved in this test, and the gallery opened without a path extra has no pages.
        CreativityBoxActivity box = Robolectric.buildActivity(CreativityBoxActivity.class,
                fromDashboard(R.id.btnMyDrawings)).setup().get();
        assertEquals(0, ((ViewPager) box.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Even empty, the screen centre is not fully transparent, so the activity still draws its
        // layout there.
        assertNotEquals(0, AppLauncher.screen(box).getPixel(160, 235));
    }
}
