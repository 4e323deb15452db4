/*
 * Runs the drawing screen: it sizes and creates a DoodleView, adds it to the layout, and wires the
 * toolbar to brush effects, mirror modes, background colours, undo, redo, clear, stroke width and
 * saving. Several tools share one pattern: a tap counter that, once it reaches its limit, sends
 * the change through InterstitialAdManager.showAd and applies it in both the closed and failed
 * callbacks, resetting the counter there. Background images arrive through onActivityResult, are
 * decoded at a reduced sample size, rotated to match the screen's orientation and handed to the
 * view. Static fields hold the screen size, the slide-up panel and pending images, so the static
 * helpers and other screens can reach them; they are only set once onCreate has run. Saving runs
 * in SaveImageTask, which shows a progress dialog, writes the bitmap and then opens
 * CreativityBoxActivity.
 */
package com.melsario.doodlingapp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.pepperonas.materialdialog.MaterialDialog;
import com.melsario.doodlingapp.InterstitialAdManager;
import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.config.BrushSettings;
import com.melsario.doodlingapp.drawing.DoodleView;
import com.melsario.doodlingapp.utils.DialogHolder;
import com.melsario.doodlingapp.utils.PreferenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.RejectedExecutionException;

import net.bohush.geometricprogressview.GeometricProgressView;

/**
 * All screen state lives in this one activity. Views and the DoodleView are bound in onCreate, so
 * every listener, mirror handler and result callback below expects onCreate to have finished.
 */
public class MainActivity extends AppCompatActivity {

    static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Last URI returned by the picker for requests 101 and 102. It is static, so it outlives this
     * instance.
     */
    public static Uri imageUri;

    /**
     * Loaded in onCreate and used only by toggleHorizontalScroll to slide the button row in and
     * out.
     */
    static Animation slideUpAnimation, slideDownAnimation;
    /**
     * Read by the clear dialog, where -1 means no colour mode is set. Any other value is passed
     * straight to clearCanvas as the first colour.
     */
    static int colorMode = 1;
    public static boolean drawEnabled = true;
    /**
     * Static so the static panel helpers can reach them. They are assigned in onCreate, so calling
     * those helpers earlier throws a NullPointerException.
     */
    static ScrollView horizontalScrollLayout;
    static LinearLayout secondLayoutButtons;
    int marginX, marginY;
    /**
     * Shared by all ten mirror handlers. Each plain tap adds one, and the tap that finds it at 9
     * goes through an interstitial and resets it to 0 in the callback. So every tenth mirror tap
     * shows an ad, whichever mode is picked.
     */
    int mirrorClickCount = 0;
    /**
     * Position in the eleven preset background colours. The colour listener wraps it from 11 back
     * to 0 before indexing.
     */
    int colorPresetIndex = 0;
    /**
     * Taps on the brush effect button since the last ad. The tap that finds 9 shows an ad and
     * resets it to 0 in the callback.
     */
    int effectClickCount = 0;
    /**
     * Next brush effect to apply, 0 to 4. It advances on every tap, even when the effect itself
     * waits for an ad callback.
     */
    int effectIndex;
    Button nextButton, mirrorButton, brushChangeButton, colorButton;
    ImageView galleryImageView;
    Button clearAllButton;
    RelativeLayout canvasContainer;
    Button galleryBackButton;
    ImageView undoImage, redoImage;
    Button saveButton, brushWidthButton, mirrorNonButton, mirrorFlowerButton, mirrorLinearButton, mirrorTriangleHorizontalButton, mirrorSquareButton, mirrorToyButton, mirrorCrossLinearSquareButton, mirrorDoublCrossSquareButton, mirrorTriangleVerticalButton, mirrorFullButton;
    /**
     * Step of the four-state cycle on nextButton, 0 to 3. It is advanced after the step runs and
     * wraps from 4 back to 0.
     */
    int rainbowMode = 0;
    /**
     * Lets step 0 of the rainbow cycle act. Step 0 clears it and step 3 sets it again, so each
     * full cycle re-arms step 0.
     */
    boolean rainbowToggle = true;
    SeekBar strokeWidthSeekBar;
    /**
     * Created in onCreate with timed acquires. It is released in onPause and taken again in
     * onResume.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Counts every tap on the colour button, whether or not an ad is shown. It decides when the
     * colour change goes through an interstitial.
     */
    int colorPresetCounter = 0;
    DoodleView doodleView;
    /**
     * Loaded from this activity's preferences only when loadPreferencesEnabled is true, and
     * otherwise keeps its default of false.
     */
    public static boolean advancedColorsEnabled = false;
    /**
     * File path decoded by request 100 in onActivityResult. It has to be set before that result
     * arrives.
     */
    public static String imagePath;
    /**
     * Scratch holder for the decoded picker image. Each result path nulls it, decodes into it,
     * passes a rotated version to the view and then recycles it.
     */
    public static Bitmap backgroundBitmap;
    /**
     * Display size in pixels, set in onCreate. Used for the canvas bitmap, for the decode sample
     * size and to decide whether an image must be rotated.
     */
    public static int screenWidth, screenHeight;
    /**
     * Gates the save button and chooses between the two quit dialogs. It is cleared after a save
     * and after quitting without saving.
     */
    public static boolean hasUnsavedDoodle = false;
    /**
     * Shared holder for the save progress dialog. SaveImageTask stores the dialog in it on start
     * and nulls it after dismissing.
     */
    DialogHolder loadingDialog = DialogHolder.getInstance();
    private int spareCounter = 0;
    private boolean spareFlag = true;
    /**
     * When false, onCreate skips reading advancedColorsEnabled from preferences.
     */
    private boolean loadPreferencesEnabled = false;
    private List<Integer> colorList;
    private Resources resources;
    /**
     * Thickness multiplier passed to the DoodleView constructor. It is chosen from tiers of real
     * screen pixels in onCreate.
     */
    private float scaleFactor = 1;
    /**
     * When true, each seek bar change is written to preferences under "strokeWidth" as the signed
     * percent.
     */
    boolean saveStrokeWidthEnabled = false;
    private Boolean warnOnClear = true;
    private int sdkVersion = 0;

    /**
     * Picks the BitmapFactory sample size from the decoded bounds. It returns 1 when the image
     * already fits both targets, and otherwise divides one side by its target and rounds. For a
     * 4000x3000 image and a 1080x1920 screen, the width is larger, so the result is
     * round(3000/1920) = round(1.56) = 2, which halves both sides.
     */
    private static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        if (outHeight <= reqHeight && outWidth <= reqWidth) {
            return 1;
        }
        if (outWidth > outHeight) {
            return Math.round((float) outHeight / reqHeight);
        }
        return Math.round((float) outWidth / reqWidth);
    }

    /**
     * Hides the mirror button row at once, with no animation, and only if it is showing.
     */
    public static final void hideHorizontalScroll() {
        if (horizontalScrollLayout.getVisibility() == View.VISIBLE) {
            horizontalScrollLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flips the mirror button row. Hiding plays the slide-down animation on the inner button
     * layout, and showing makes both layouts visible before the slide-up starts, so the animation
     * runs on a visible view.
     */
    public static final void toggleHorizontalScroll() {
        if (horizontalScrollLayout.getVisibility() == View.VISIBLE) {
            secondLayoutButtons.startAnimation(slideDownAnimation);
            horizontalScrollLayout.setVisibility(View.INVISIBLE);
        } else {
            horizontalScrollLayout.setVisibility(View.VISIBLE);
            secondLayoutButtons.setVisibility(View.VISIBLE);
            secondLayoutButtons.startAnimation(slideUpAnimation);
        }
    }

    /**
     * Decodes an image file in two passes. The first reads only the bounds into options, the
     * second decodes at the sample size worked out from those bounds and the stored screen size.
     * It returns null when the file cannot be decoded, and callers check for that.
     */
    private static Bitmap loadScaledBitmap(String str) {
        Options options = new Options();
        options.inJustDecodeBounds = true;
        try {
            // A failure here is ignored, and the full decode below still runs with whatever size
            // fields were left.
            BitmapFactory.decodeFile(str, options);
        } catch (Exception ignored) {
        }
        options.inSampleSize = calculateInSampleSize(options, screenWidth, screenHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(str, options);
    }

    /**
     * Builds the screen in a fixed order: layout, screen size, colours, scale factor and
     * DoodleView, then the wake lock, views, panel animations and every listener. The DoodleView
     * must exist before the seek bar range and the listeners are set up.
     */
    @Override
    @SuppressLint({"InvalidWakeLockTag"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Display size in pixels, used both to choose the layout and as the canvas size.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        // Only displays narrower than 600 and shorter than 980 pixels get the full layout. A
        // 1080x2340 phone fails both tests, so it gets the mini layout and shows the banner ad.
        if (width < 600 && height < 980) {
            setContentView(R.layout.activity_main);
        } else {
            setContentView(R.layout.activity_main_mini);
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }


        // Sets full screen and clears the flag that forces it off, so the window draws behind the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        try {

            // Stored for reference, and a parse failure leaves it at 0.
            sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Real screen metrics, used only to pick the scale factor tier below.
        WindowManager wm = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        int swidth = displayMetrics.widthPixels;
        int sheight = displayMetrics.heightPixels;

        // The stored screen size comes from the display width and height above, not from these
        // metrics.
        screenWidth = width;
        screenHeight = height;

        colorList = new ArrayList<Integer>();
        resources = getResources();

        // Preferences are only read when loadPreferencesEnabled is true, and any failure keeps the
        // default.
        if (loadPreferencesEnabled) {
            try {
                SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                advancedColorsEnabled = prefs.getBoolean("advancedColorsEnabled", false);
            } catch (Exception e) {
            }
        }

        // Needs colorList and resources, which are set just above.
        loadColors();

        // The canvas bitmap matches the display size. RGB_565 stores no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.RGB_565);

        // The first tier met wins, and either side may trigger it. For a 1080x2340 screen, the
        // 2000/3000 and 1600/2500 tests fail, but 2340 is at least 2200, so the factor is 3.7.
        if (swidth >= 2000 || sheight >= 3000) {
            scaleFactor = (float) 5;

        } else if (swidth >= 1600 || sheight >= 2500) {
            scaleFactor = (float) 4;

        } else if (swidth >= 1280 || sheight >= 2200) {
            scaleFactor = (float) 3.7;

        } else if (swidth >= 1080 || sheight >= 1920) {
            scaleFactor = (float) 3.3;

        } else if (swidth >= 800 || sheight >= 1280) {
            scaleFactor = (float) 2.3;


        } else if (swidth >= 400 || sheight >= 800) {
            scaleFactor = (float) 1.7;


        } else if (swidth >= 300 || sheight >= 480) {

            scaleFactor = (float) 1.3;
        } else {
            scaleFactor = 1;
        }

        // Created after the scale factor is known, and added to the layout further down.
        doodleView = new DoodleView(this, bitmap, scaleFactor);

        // Read from stored preferences with true as the default.
        warnOnClear = PreferenceUtils.readBooleanPref(this, "warn_on_clear", true);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A timed full wake lock keeps the screen on while drawing, for at most 10 minutes per
        // acquire.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "com.doodlejoy.kidsdoojoy.magicdoodle.WAKE_LOCK_TAG");
        // Not counted, so the holds taken in onCreate and onResume end at one release in onPause.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(600000); //10 minutes

        // Both margins come from dpToPx, so they scale with screen density.
        marginX = dpToPx(20);
        marginY = dpToPx(20);

        canvasContainer = findViewById(R.id.mainContent);
        // The drawing view is added into the layout's main content container.
        canvasContainer.addView(doodleView);


        // Both animations must be loaded before toggleHorizontalScroll runs.
        slideUpAnimation = AnimationUtils.loadAnimation(this,
                R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this,
                R.anim.slide_down);
        // An image left by DashBoardActivity in its static field becomes the starting background,
        // rotated to match the screen orientation.
        if (DashBoardActivity.backImage != null) {
            doodleView.setBackImage(rotateToScreenOrientation(DashBoardActivity.backImage));
            DashBoardActivity.backImage.recycle();
        }


        nextButton = findViewById(R.id.nextButton);
        galleryBackButton = findViewById(R.id.ibBackChangFMGallery);
        mirrorButton = findViewById(R.id.mirrorButton);
        brushChangeButton = findViewById(R.id.btnChangeBrushDraw);
        redoImage = findViewById(R.id.ivRedo);
        undoImage = findViewById(R.id.ivUndo);
        colorButton = findViewById(R.id.ivColor);
        // Starts on the blue icon because the first tap applies colors[0], which is blue.
        colorButton.setBackground(getResources().getDrawable(R.drawable.blue));
        saveButton = findViewById(R.id.ibSave);
        secondLayoutButtons = findViewById(R.id.SecondLayoutButtons);
        strokeWidthSeekBar = findViewById(R.id.seekBar);
        strokeWidthSeekBar.setKeyProgressIncrement(10);
        // The bar starts at 0, so it is given the range and the zero-based current value.
        // onProgressChanged later subtracts 95 from the progress.
        strokeWidthSeekBar.setMax(doodleView.getStrokeWidthChangePercentRange());
        strokeWidthSeekBar.setProgress(doodleView.getStrokeWidthChangePercentUsingZeroMin());

        brushWidthButton = findViewById(R.id.ibBrushWidthChange);
        clearAllButton = findViewById(R.id.ibClearAll);
        // The mirror button row starts out shown.
        horizontalScrollLayout = findViewById(R.id.horizontalScrollLayout);
        horizontalScrollLayout.setVisibility(View.VISIBLE);

        // The panel is nudged 28 pixels sideways after 50 ms, once layout has run and the view can
        // scroll.
        horizontalScrollLayout.postDelayed(new Runnable() {
            @Override
            public final void run() {
                horizontalScrollLayout.scrollBy(28, 0);
            }
        }, 50);


        mirrorNonButton = findViewById(R.id.btnMirrorNon);

        mirrorFlowerButton = findViewById(R.id.btnMirrorFlower);
        mirrorLinearButton = findViewById(R.id.btnMirrorLinear);
        mirrorTriangleHorizontalButton = findViewById(R.id.btnMirrorTriangleHorizontal);
        mirrorToyButton = findViewById(R.id.btnMirrorToy);
        mirrorSquareButton = findViewById(R.id.btnMirrorSquare);
        mirrorCrossLinearSquareButton = findViewById(R.id.btnMirrorCrossLinearSquare);
        mirrorDoublCrossSquareButton = findViewById(R.id.btnMirrorDoublCrossSquare);
        mirrorTriangleVerticalButton = findViewById(R.id.btnMirrorTriangleVertical);
        mirrorFullButton = findViewById(R.id.btnMirrorFull);

        // Each mirror button calls one of the handlers at the end of the class.
        mirrorNonButton.setOnClickListener(this::NonMirror);
        mirrorFlowerButton.setOnClickListener(this::MirrorFlower);
        mirrorLinearButton.setOnClickListener(this::MirrorLinear);
        mirrorTriangleHorizontalButton.setOnClickListener(this::MirrorTriangleHorizontal);
        mirrorSquareButton.setOnClickListener(this::MirrorSquare);
        mirrorCrossLinearSquareButton.setOnClickListener(this::MirrorCrossLinearSquare);
        mirrorDoublCrossSquareButton.setOnClickListener(this::MirrorDoublCrossSquare);
        mirrorTriangleVerticalButton.setOnClickListener(this::MirrorTriangleVertical);
        mirrorFullButton.setOnClickListener(this::MirrorFull);
        mirrorToyButton.setOnClickListener(this::MirrorToy);


        // Cycles four modes: rainbow with the eraser toggled, mirror colour cycling, all off, and
        // back to normal with the eraser toggled again. The seek bar is hidden on every tap.
        nextButton.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View v) {

                strokeWidthSeekBar.setVisibility(View.GONE);

                // Step 0 only acts while rainbowToggle is true. Step 3 sets it again, so each new
                // cycle starts cleanly.
                if (rainbowMode == 0) {
                    if (rainbowToggle) {
                        nextButton.setBackgroundResource(R.drawable.rainb1);
                        nextButton.setText("");
                        rainbowToggle = false;
                        doodleView.setRainbow(true);

                        doodleView.toggleEraser();
                    }
                } else if (rainbowMode == 1) {
                    nextButton.setBackgroundResource(R.drawable.rainbow);
                    rainbowToggle = false;
                    doodleView.setRainbow(false);
                    doodleView.cycleMirrorColors = true;


                } else if (rainbowMode == 2) {
                    doodleView.setRainbow(false);
                    nextButton.setBackgroundResource(R.drawable.off);
                    rainbowToggle = false;
                    doodleView.setRainbow(false);
                    doodleView.cycleMirrorColors = false;

                } else if (rainbowMode == 3) {
                    nextButton.setBackgroundResource(R.drawable.next_btn_on);
                    nextButton.setText("");
                    rainbowToggle = true;
                    doodleView.setRainbow(false);
                    doodleView.cycleMirrorColors = false;
                    doodleView.toggleEraser();

                }
                // Advances after the step runs, so the next tap does the next mode. After step 3
                // it wraps to 0.
                rainbowMode = rainbowMode + 1;
                if (rainbowMode > 3) {
                    rainbowMode = 0;
                }

            }
        });
        // Opens a system chooser for any image. The result comes back as request 102 in
        // onActivityResult.
        galleryBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    // The request code 102 matches the branch in onActivityResult that reads the
                    // stream through the content resolver.
                    startActivityForResult(Intent.createChooser(intent,
                            "Select Picture to set as Background"), 102);
                } catch (ActivityNotFoundException e) {
                    // Shown when no app on the device can handle the picker intent.
                    Toast.makeText(getApplicationContext(), "Sorry, your device does not support this feature.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Cycles five brush effects: normal, blur, emboss, neon and neon2. The effect for
        // effectIndex is applied and the index advances, and every tenth tap goes through an
        // interstitial first.
        brushChangeButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {

                strokeWidthSeekBar.setVisibility(View.GONE);
                Log.e(MainActivity.TAG, "counter : " + effectClickCount);
                try {
                    // With effectClickCount at 9, the tenth tap since the last reset, the effect
                    // is only applied once the ad closes or fails, and the count returns to 0
                    // there. Otherwise the effect is applied now and the count goes up.
                    if (effectIndex == 0) {
                        if (effectClickCount == 9) {
                            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                                @Override
                                public void onAdClosed(InterstitialAd ad) {

                                    brushChangeButton.setBackgroundResource(R.drawable.normal_btn);
                                    brushChangeButton.setText("norm.");

                                    doodleView.setEffects(false, false, false, false, true);
                                    effectClickCount = 0;
                                }

                                @Override
                                public void onAdFailed() {

                                    brushChangeButton.setBackgroundResource(R.drawable.normal_btn);
                                    brushChangeButton.setText("norm.");
                                    doodleView.setEffects(false, false, false, false, true);
                                    effectClickCount = 0;
                                }
                            }, MainActivity.this);

                        } else {

                            effectClickCount++;
                            brushChangeButton.setBackgroundResource(R.drawable.normal_btn);
                            brushChangeButton.setText("norm.");

                            doodleView.setEffects(false, false, false, false, true);
                        }
                    } else if (effectIndex == 1) {
                        if (effectClickCount == 9) {
                            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                                @Override
                                public void onAdClosed(InterstitialAd ad) {
                                    brushChangeButton.setBackgroundResource(R.drawable.blur_btn);
                                    brushChangeButton.setText("blur");
                                    doodleView.setEffects(false, false, true, false, false);
                                    effectClickCount = 0;
                                }

                                @Override
                                public void onAdFailed() {

                                    brushChangeButton.setBackgroundResource(R.drawable.blur_btn);
                                    brushChangeButton.setText("blur");
                                    doodleView.setEffects(false, false, true, false, false);
                                    effectClickCount = 0;
                                }
                            }, MainActivity.this);

                        } else {

                            brushChangeButton.setBackgroundResource(R.drawable.blur_btn);
                            brushChangeButton.setText("blur");
                            doodleView.setEffects(false, false, true, false, false);
                            effectClickCount++;
                        }
                    } else if (effectIndex == 2) {
                        if (effectClickCount == 9) {
                            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                                @Override
                                public void onAdClosed(InterstitialAd ad) {
                                    brushChangeButton.setBackgroundResource(R.drawable.emboss_btn);
                                    brushChangeButton.setText("mboss");
                                    doodleView.setEffects(false, false, false, true, false);
                                    effectClickCount = 0;
                                }

                                @Override
                                public void onAdFailed() {

                                    brushChangeButton.setBackgroundResource(R.drawable.emboss_btn);
                                    brushChangeButton.setText("mboss");
                                    doodleView.setEffects(false, false, false, true, false);
                                    effectClickCount = 0;
                                }
                            }, MainActivity.this);

                        } else {

                            brushChangeButton.setBackgroundResource(R.drawable.emboss_btn);
                            brushChangeButton.setText("mboss");
                            doodleView.setEffects(false, false, false, true, false);
                            effectClickCount++;
                        }
                    } else if (effectIndex == 3) {
                        if (effectClickCount == 9) {
                            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                                @Override
                                public void onAdClosed(InterstitialAd ad) {
                                    brushChangeButton.setBackgroundResource(R.drawable.neon_btn);

                                    brushChangeButton.setText("neon");

                                    doodleView.setEffects(false, true, false, false, false);
                                    effectClickCount = 0;
                                }

                                @Override
                                public void onAdFailed() {

                                    brushChangeButton.setBackgroundResource(R.drawable.neon_btn);
                                    brushChangeButton.setText("neon");
                                    doodleView.setEffects(false, true, false, false, false);
                                    effectClickCount = 0;
                                }
                            }, MainActivity.this);

                        } else {

                            brushChangeButton.setBackgroundResource(R.drawable.neon_btn);
                            brushChangeButton.setText("neon");
                            doodleView.setEffects(false, true, false, false, false);
                            effectClickCount++;
                        }
                    } else if (effectIndex == 4) {
                        if (effectClickCount == 9) {
                            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                                @Override
                                public void onAdClosed(InterstitialAd ad) {

                                    brushChangeButton.setBackgroundResource(R.drawable.neon_btn);
                                    brushChangeButton.setText("neon2");
                                    doodleView.setEffects(true, true, false, false, false);
                                    effectClickCount = 0;
                                }

                                @Override
                                public void onAdFailed() {

                                    brushChangeButton.setBackgroundResource(R.drawable.neon_btn);
                                    brushChangeButton.setText("neon2");
                                    doodleView.setEffects(true, true, false, false, false);
                                    effectClickCount = 0;
                                }
                            }, MainActivity.this);

                        } else {

                            brushChangeButton.setBackgroundResource(R.drawable.neon_btn);
                            brushChangeButton.setText("neon2");
                            doodleView.setEffects(true, true, false, false, false);
                            effectClickCount++;
                        }
                    }

                    // Runs right away, before any ad callback, so the next tap moves on to the
                    // next effect even while an ad is showing.
                    effectIndex++;
                    if (effectIndex == 5) {
                        effectIndex = 0;
                    }

                } catch (Exception ignored) {

                }
            }
        });


        // Shows or hides the mirror button row with its slide animation and hides the stroke width
        // bar.
        mirrorButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                strokeWidthSeekBar.setVisibility(View.GONE);

                try
                {
                    MainActivity.toggleHorizontalScroll();
                }
                catch (Exception e)
                {
                }
            }
        });

        // Asks for confirmation, then clears the canvas with a pair of colours chosen from
        // colorMode and the view's override colour.
        clearAllButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                try
                {
                    new MaterialDialog.Builder(MainActivity.this, 4).title(Html.fromHtml("<font color='#2196F3'>Please Confirm!</font>")).message(R.string.clear_screenq).negativeText("NO").negativeColor(R.color.colorbtnPositive).positiveColor(R.color.colorbtnPositive).positiveText("YES").showListener(new MaterialDialog.ShowListener() {
                        @Override
                        public final void onShow(AlertDialog dialog) {
                            super.onShow(dialog);
                        }
                    }).dismissListener(new MaterialDialog.DismissListener() {
                        @Override
                        public final void onDismiss() {
                            super.onDismiss();
                        }
                    }).buttonCallback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public final void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);

                            // -1 here means no override colour. It is paired with colorMode, which
                            // also uses -1 as unset.
                            int color = doodleView.getOverrideColor();

                            // Four cases. Only the override set gives black plus the override.
                            // Only colorMode set gives colorMode plus magenta. Both set gives
                            // colorMode plus the override. Neither set gives black plus magenta.
                            if (color != -1 && colorMode == -1) {
                                doodleView.clearCanvas(Color.BLACK, doodleView.getOverrideColor());

                            } else if (colorMode != -1 && color == -1) {
                                doodleView.clearCanvas(colorMode, Color.MAGENTA);
                            } else if (colorMode != -1 && color != -1) {
                                doodleView.clearCanvas(colorMode, doodleView.getOverrideColor());
                            } else {
                                doodleView.clearCanvas(Color.BLACK, Color.MAGENTA);
                            }

                            try {
                                // Runs an undo task after clearing. A rejected submission from the
                                // executor is ignored, and the clear is kept.
                                doodleView.new UndoTask().execute();
                            } catch (RejectedExecutionException ignored) {
                            }
                        }

                        @Override
                        public final void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            dialog.dismiss();
                        }
                    }).show();
                }
                catch (Exception e)
                {
                }

            }
        });

        // Undo runs as a DoodleView task. If the executor rejects it, the tap does nothing.
        undoImage.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    doodleView.new UndoTask().execute();
                } catch (RejectedExecutionException ignored) {
                }
            }
        });

        // Each tap fills a 100x500 bitmap with the next of eleven preset colours and sets it as
        // the canvas background. The button then shows the colour that the following tap will
        // apply.
        colorButton.setOnClickListener(new OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public final void onClick(View v) {
                // Parallel arrays: colorDrawables[i] is the button icon for colors[i].
                final int[] colors = {Color.BLUE, Color.CYAN, Color.DKGRAY, Color.LTGRAY, Color.GRAY,
                        Color.GREEN, Color.MAGENTA, Color.RED, Color.WHITE, Color.YELLOW, Color.BLACK};
                final int[] colorDrawables = {R.drawable.blue, R.drawable.skyblue, R.drawable.dkgray, R.drawable.ltgray,
                        R.drawable.gray, R.drawable.green, R.drawable.magenta, R.drawable.red, R.drawable.whight,
                        R.drawable.yelloow, R.drawable.black};
                // every tenth change (after the first) goes through an interstitial ad
                if (colorPresetCounter != 0 && colorPresetCounter % 10 == 0) {
                    InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                        @Override
                        public void onAdClosed(InterstitialAd ad) {
                            // With a landscape screen this tall bitmap is turned 90 degrees by
                            // rotateToScreenOrientation before use.
                            Bitmap colorBitmap = Bitmap.createBitmap(100, 500, Config.ARGB_8888);
                            if (colorPresetIndex == 11) {
                                colorPresetIndex = 0;
                            }
                            if (colorPresetIndex != colors.length) {
                                colorBitmap.eraseColor(colors[colorPresetIndex]);
                                if (colorPresetIndex == 10) {
                                    colorButton.setBackground(getResources().getDrawable(colorDrawables[0]));
                                } else {
                                    // The button shows the next preset. When index 10, black, is
                                    // applied, the button wraps to blue at index 0.
                                    colorButton.setBackground(getResources().getDrawable(colorDrawables[colorPresetIndex + 1]));
                                }
                                doodleView.setBackImage(rotateToScreenOrientation(colorBitmap));
                            }
                            colorPresetIndex++;
                        }

                        @Override
                        public void onAdFailed() {
                            // Same as onAdClosed, so a failed ad still applies the colour and
                            // advances the index.
                            Bitmap colorBitmap = Bitmap.createBitmap(100, 500, Config.ARGB_8888);
                            if (colorPresetIndex == 11) {
                                colorPresetIndex = 0;
                            }
                            if (colorPresetIndex != colors.length) {
                                colorBitmap.eraseColor(colors[colorPresetIndex]);
                                if (colorPresetIndex == 10) {
                                    colorButton.setBackground(getResources().getDrawable(colorDrawables[0]));
                                } else {
                                    colorButton.setBackground(getResources().getDrawable(colorDrawables[colorPresetIndex + 1]));
                                }
                                doodleView.setBackImage(rotateToScreenOrientation(colorBitmap));
                            }
                            colorPresetIndex++;
                        }
                    }, MainActivity.this);
                } else {
                    // The usual path when no ad is due. With colorPresetIndex at 3, light grey
                    // becomes the background, the button shows the grey icon at index 4, and the
                    // index moves to 4.
                    Bitmap colorBitmap = Bitmap.createBitmap(100, 500, Config.ARGB_8888);
                    if (colorPresetIndex == 11) {
                        colorPresetIndex = 0;
                    }
                    if (colorPresetIndex != 11) {
                        colorBitmap.eraseColor(colors[colorPresetIndex]);
                        if (colorPresetIndex == 10) {
                            colorButton.setBackground(getResources().getDrawable(colorDrawables[0]));
                        } else {
                            colorButton.setBackground(getResources().getDrawable(colorDrawables[colorPresetIndex + 1]));
                        }
                        doodleView.setBackImage(rotateToScreenOrientation(colorBitmap));
                    }
                    colorPresetIndex++;
                }
                // The tap count advances on every tap, the colour index once its colour is applied.
                colorPresetCounter++;
            }
        });

        // Redo runs as a DoodleView task. A rejected submission is ignored.
        redoImage.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    doodleView.new RedoTask().execute();
                } catch (RejectedExecutionException ignored) {
                }
            }
        });

        // Saves only when the canvas holds unsaved drawing. Otherwise a short dialog asks the user
        // to draw first.
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (hasUnsavedDoodle) {
                    new SaveImageTask(MainActivity.this).execute(new String[0]);
                } else {
                    new MaterialDialog.Builder(MainActivity.this, 4).title(Html.fromHtml("<font color='#2196F3'>Please!</font>")).message("Draw your Creativity.").cancelable(true).show();
                }
            }
        });

        // Hides the mirror row and shows the width bar. It registers the bar's listener on every
        // tap, and each one replaces the last.
        brushWidthButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                horizontalScrollLayout.setVisibility(View.INVISIBLE);
                strokeWidthSeekBar.setVisibility(View.VISIBLE);

                strokeWidthSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Progress is zero-based from the -95 minimum, so 95 is subtracted to get a
                    // signed percent. Progress 95 means no change, 145 means +50, and 35 means -60.
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int pos, boolean fromUser) {
                        // This value is passed to the view as a signed percent. Progress 120
                        // becomes +25.
                        pos = pos - 95;
                        doodleView.setStrokeWidthChangePercent(pos);
                        // Stays off unless saveStrokeWidthEnabled is set, and write errors are
                        // dropped.
                        if (saveStrokeWidthEnabled) {
                            try {
                                SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                                prefs.edit().putInt("strokeWidth", pos).apply();
                            } catch (Exception e) {
                            }
                        }

                    }
                });
            }
        });
    }


    /**
     * Reads the raw colors resource one line at a time and parses each line with Color.parseColor
     * into colorList. An IOException closes the reader and returns. Any other Throwable, such as a
     * line that does not parse, closes the reader and loops, and the next read on the closed
     * reader throws an IOException that ends it. Colours parsed before a bad line stay in the
     * list.
     */
    @SuppressLint("Range")
    private void loadColors() {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                resources.openRawResource(R.raw.colors)));

        String mLine;
        while (true) {
            try {
                while ((mLine = reader.readLine()) != null) {
                    colorList.add(Color.parseColor(mLine));
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
                return;
            } catch (Throwable t) {
                // the reader gets closed, so the next read fails and ends the loop
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
                continue;
            }
            try {
                reader.close();
            } catch (Exception ignored) {
            }
            return;
        }
    }

    private int dpToPx(float px) {
        // Multiplies by the display density, so on a density 2.0 screen 20 becomes 40 pixels.
        float scale = getResources().getDisplayMetrics().density;
        px = (float) 20;
        return (int) (px * scale);

    }

    /**
     * Turns the image 90 degrees when its orientation differs from the screen's, and otherwise
     * returns the same instance. With a 1920x1080 landscape screen, a 100x500 bitmap is taller
     * than wide, so it comes back as 500x100.
     */
    private static Bitmap rotateToScreenOrientation(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        Matrix matrix = new Matrix();

        if (screenWidth > screenHeight && height > width) {
            matrix.postRotate(90);

            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        } else if (screenHeight > screenWidth && width > height) {
            matrix.postRotate(90);

            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        }

        return bitmap;
    }

    /**
     * Volume keys are consumed by returning true, after pointing the volume stream at music. The
     * left and right D-pad keys shrink or grow the stroke by 20 percent, and other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            try {

                setVolumeControlStream(AudioManager.STREAM_MUSIC);
            } catch (Exception ignored) {

            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

            try {
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
            } catch (Exception ignored) {

            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Adds 20 to the view's current percent, so one press from +25 sets +45.
            doodleView.setStrokeWidthChangePercent(doodleView.strokeWidthChangePercent + 20);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            doodleView.setStrokeWidthChangePercent(doodleView.strokeWidthChangePercent - 20);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // the timed acquire may already have run out
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

    }

    /**
     * Takes the wake lock again for another 10 minutes each time the screen comes back. It is not
     * reference counted, so the single release in onPause drops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        wakeLock.acquire(600000); //10 minutes


    }

    /**
     * Handles picker results by request code. 100 decodes imagePath, 101 resolves a file path from
     * the returned URI, 102 decodes straight from the content stream, and request 1 in the default
     * branch resets the canvas with a random brush preset.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            // Request 100 decodes from the static imagePath, so that path has to be set before
            // this result arrives.
            case 100:
                if (resultCode == RESULT_OK) {
                    backgroundBitmap = null;
                    backgroundBitmap = loadScaledBitmap(imagePath);
                    if (backgroundBitmap != null) {
                        doodleView.setBackImage(rotateToScreenOrientation(backgroundBitmap));
                        backgroundBitmap.recycle();
                    }
                }
                break;

            // Request 101 looks up the "_data" column for the URI to get a file path, then decodes
            // that file.
            case 101:
                if (data != null) {
                    imageUri = data.getData();
                    String path = "";
                    if (imageUri != null) {
                        // managedQuery ties the cursor to this activity's lifecycle, and a null
                        // cursor means no path.
                        Cursor cursor = managedQuery(imageUri, new String[]{"_data"}, null, null, null);
                        if (cursor == null) {
                            path = null;
                        } else {
                            int columnIndex = cursor.getColumnIndexOrThrow("_data");
                            cursor.moveToFirst();

                            path = cursor.getString(columnIndex);
                        }
                    }
                    // When the column lookup fails, the URI's own path is tried. If there is still
                    // no path, the result is dropped after a logged trace.
                    if (path == null && imageUri != null) {
                        path = imageUri.getPath();
                    }
                    if (path == null) {
                        new Exception("no image " + imageUri).printStackTrace();
                        return;
                    }
                    backgroundBitmap = null;
                    backgroundBitmap = loadScaledBitmap(path);
                    if (backgroundBitmap != null) {
                        doodleView.setBackImage(rotateToScreenOrientation(backgroundBitmap));
                        backgroundBitmap.recycle();
                    }
                }
                break;
            // Request 102 reads the image through the content resolver, so no file path is needed.
            case 102:
                if (data != null) {
                    imageUri = data.getData();

                    String scheme = imageUri.toString();
                    File file = new File(scheme);
                    if (scheme.startsWith("content://")) {
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(imageUri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Throwable t) {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if (scheme.startsWith("file://")) {
                        file.getName();
                    }

                    // The stream is opened from the returned data string.
                    Uri backImage = Uri.parse(data.getDataString());
                    InputStream backImageStream = null;
                    InputStream onlyDecodeStream = null;

                    // The first stream is used only for the bounds pass. A decode uses up the
                    // stream, so it is closed here and a second one is opened for the real decode.
                    try {
                        backImageStream = getContentResolver().openInputStream(backImage);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    if (backImageStream != null) {
                        try {
                            BitmapFactory.decodeStream(backImageStream, null, opts);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The bounds from the first pass set the sample size. If that pass failed, the
                    // size comes from the default fields.
                    opts.inSampleSize = calculateInSampleSize(opts, screenWidth, screenHeight);

                    opts.inJustDecodeBounds = false;
                    if (backImageStream != null) {
                        try {
                            backImageStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A fresh stream for the full decode. If it cannot be opened, backgroundBitmap
                    // stays null and the view is left unchanged.
                    try {
                        onlyDecodeStream = getContentResolver().openInputStream(backImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    backgroundBitmap = null;
                    if (onlyDecodeStream != null) {
                        backgroundBitmap = BitmapFactory.decodeStream(onlyDecodeStream, null, opts);
                    }
                    if (onlyDecodeStream != null) {
                        try {
                            onlyDecodeStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (backgroundBitmap != null) {
                        doodleView.setBackImage(rotateToScreenOrientation(backgroundBitmap));
                        backgroundBitmap.recycle();
                    }
                }
                break;
            default:
                // Only a successful request 1 with data is handled in the default branch, and all
                // other codes are ignored.
                if (resultCode == RESULT_OK) {
                    if (requestCode == 1) {

                        if (null != data) {
                            try {
                                galleryImageView.setImageBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData()));


                                // Clears the canvas to transparent and marks the image as chosen
                                // before the preset and background are applied.
                                doodleView.blackBackgroundPending = true;
                                doodleView.imageChosen = true;

                                doodleView.canvas.drawColor(Color.TRANSPARENT,
                                        PorterDuff.Mode.CLEAR);

                                // Picks a random preset and then steps one past it, wrapping to 0
                                // once the pick is over 6. With ten presets, a draw of 4 gives 5
                                // and a draw of 8 gives 0.
                                Random rand = new Random();
                                doodleView.presetIndex = rand.nextInt(doodleView.brushPresets.size());

                                if (doodleView.presetIndex > 6) {
                                    doodleView.presetIndex = 0;
                                } else {
                                    doodleView.presetIndex++;
                                }

                                BrushSettings brushPreset = doodleView.brushPresets.get(doodleView.presetIndex);
                                // The preset's jitter, lineWidth and brushCount fields go in as
                                // the red, green and blue parts of an opaque colour.
                                doodleView.setColor(Color.argb(255, brushPreset.jitter, brushPreset.lineWidth, brushPreset.brushCount));
                                // blackBackgroundPending was set true above, so the container
                                // turns black here and the flag is cleared.
                                if (doodleView.blackBackgroundPending) {
                                    canvasContainer.setBackgroundColor(Color.BLACK);
                                    doodleView.blackBackgroundPending = false;
                                } else {
                                    int backColor;
                                    if (doodleView.backgroundCycleStep > 0
                                            && doodleView.backgroundCycleStep < 4) {
                                        doodleView.backgroundCycleStep++;
                                        Log.d(DoodleView.tag,
                                                "randomColorCustom: " + doodleView.backgroundCycleStep);
                                        backColor = DoodleView.randomColor();
                                    } else if (doodleView.backgroundCycleStep == 4) {
                                        doodleView.backgroundCycleStep = 1;
                                        backColor = Color.WHITE;
                                        if (doodleView.whiteBackgroundNext) {
                                            backColor = Color.WHITE;
                                            doodleView.whiteBackgroundNext = false;
                                        } else {
                                            doodleView.whiteBackgroundNext = true;
                                            backColor = Color.BLACK;
                                        }
                                    } else {
                                        Log.d(DoodleView.tag, "randomColorCustom: 0");
                                        backColor = 1;
                                    }
                                    canvasContainer.setBackgroundColor(backColor);
                                }

                                doodleView.invalidate();
                                // Left true, so the next pick from the gallery again starts from a
                                // black background.
                                doodleView.blackBackgroundPending = true;
                                Log.e(TAG, "gallery pic :" + doodleView.blackBackgroundPending);

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Asks before leaving. With unsaved work the dialog offers Save, Not Save and Cancel, and
     * every choice goes through an interstitial first. Without unsaved work, a plain Quit or
     * Cancel dialog is shown.
     */
    @Override
    public void onBackPressed() {

        if (hasUnsavedDoodle) {
            new MaterialDialog.Builder(MainActivity.this, 4).title(Html.fromHtml("<font color='#2196F3'>Quit</font>")).message("Do you want to save doodle drawing before quit?").negativeText("Cancel").positiveColor(R.color.colorbtnPositive).neutralColor(R.color.colorbtnPositive).negativeColor(R.color.colorbtnPositive).positiveText("Save").neutralText("Not Save").showListener(new MaterialDialog.ShowListener() {
                @Override
                public final void onShow(AlertDialog dialog) {
                    super.onShow(dialog);
                }
            }).dismissListener(new MaterialDialog.DismissListener() {
                @Override
                public final void onDismiss() {
                    super.onDismiss();
                }
            }).buttonCallback(new MaterialDialog.ButtonCallback() {

                @Override
                public final void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    // Saving starts only once the ad closes or fails. SaveImageTask then opens
                    // CreativityBoxActivity.
                    InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                        @Override
                        public void onAdClosed(InterstitialAd ad) {
                            new SaveImageTask(MainActivity.this).execute(new String[0]);
                        }

                        @Override
                        public void onAdFailed() {

                            new SaveImageTask(MainActivity.this).execute(new String[0]);
                        }
                    }, MainActivity.this);
                }

                @Override
                public final void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                    // Cancel also waits for the ad, then just closes the dialog and stays on this
                    // screen.
                    InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                        @Override
                        public void onAdClosed(InterstitialAd ad) {
                            dialog.cancel();
                        }

                        @Override
                        public void onAdFailed() {
                            dialog.cancel();
                        }
                    }, MainActivity.this);
                }

                @Override
                public final void onNeutral(MaterialDialog dialog) {
                    super.onNeutral(dialog);
                    // Not Save clears the unsaved flag, returns to DashBoardActivity with the
                    // custom transition and finishes this activity.
                    InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                        @Override
                        public void onAdClosed(InterstitialAd ad) {
                            hasUnsavedDoodle = false;
                            Intent intent = new Intent(MainActivity.this, DashBoardActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                            finish();
                        }

                        @Override
                        public void onAdFailed() {
                            hasUnsavedDoodle = false;
                            Intent intent = new Intent(MainActivity.this, DashBoardActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                            finish();
                        }
                    }, MainActivity.this);

                }
            }).show();
        } else {
            new MaterialDialog.Builder(MainActivity.this, 4).title(Html.fromHtml("<font color='#2196F3'>Quit</font>")).positiveColor(R.color.colorbtnPositive).negativeColor(R.color.colorbtnPositive).message("Quit this Drawing?").negativeText("Cancel").positiveText("Quit").showListener(new MaterialDialog.ShowListener() {
                @Override
                public final void onShow(AlertDialog dialog) {
                    super.onShow(dialog);
                }
            }).dismissListener(new MaterialDialog.DismissListener() {
                @Override
                public final void onDismiss() {
                    super.onDismiss();
                }
            }).buttonCallback(new MaterialDialog.ButtonCallback() {
                @Override
                public final void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    // With nothing unsaved, Quit goes straight back to DashBoardActivity and
                    // finishes this activity, with no ad.
                    Intent intent = new Intent(MainActivity.this, DashBoardActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                    finish();
                }

                @Override
                public final void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                    dialog.cancel();
                }
            }).show();
        }


    }

    /**
     * Saves the canvas in the background between a blocking progress dialog and a move to
     * CreativityBoxActivity. Each tap starts its own task instance.
     */
    final class SaveImageTask extends AsyncTask<String, Void, Void> {
        private final WeakReference<MainActivity> activityRef;

        SaveImageTask(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Builds a non-cancelable progress dialog with the save message and shows it before the
         * background work starts. The dialog is kept in the shared DialogHolder so onPostExecute
         * can dismiss it.
         */
        @Override
        protected final void onPreExecute() {
            DialogHolder dialogHolder = loadingDialog;
            Context context = activityRef.get();
            String message = getString(R.string.save_image);
            dialogHolder.dialog = new Dialog(context);
            dialogHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogHolder.dialog.setContentView(R.layout.prograss_bar_dialog);
            GeometricProgressView progressView = dialogHolder.dialog.findViewById(R.id.progressBar);
            TextView loadingText = dialogHolder.dialog.findViewById(R.id.txtLoadingAds);
            loadingText.setText(String.valueOf(message));
            loadingText.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            dialogHolder.dialog.setCancelable(false);
            dialogHolder.dialog.setCanceledOnTouchOutside(false);
            dialogHolder.dialog.show();
        }

        /**
         * Writes the view's bitmap as JPEG through DoodleView.saveImage. The path of the saved
         * file is later read from DoodleView.lastSavedPath.
         */
        @Override
        @SuppressLint({"WrongThread"})
        protected final Void doInBackground(String... strings) {
            DoodleView.saveImage(doodleView.getContext(), doodleView.bitmap, CompressFormat.JPEG);
            return null;
        }

        /**
         * Keeps the progress dialog up for two more seconds on a separate thread, then dismisses
         * it and clears the holder. Meanwhile it clears the unsaved flag and shows an
         * interstitial, then opens the saved image.
         */
        @Override
        protected final void onPostExecute(final Void aVoid) {
            super.onPostExecute(aVoid);
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    DialogHolder dialogHolder = loadingDialog;
                    if (dialogHolder.dialog != null) {
                        dialogHolder.dialog.dismiss();
                        dialogHolder.dialog = null;
                    }
                }
            }).start();


            // Cleared before the ad, so another save or quit sees the work as saved.
            hasUnsavedDoodle = false;
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {

                    Intent intent = new Intent(MainActivity.this, CreativityBoxActivity.class);
                    // The new screen gets the saved file's path as the "path" extra. This activity
                    // is not finished, so back returns here.
                    intent.putExtra("path", DoodleView.lastSavedPath);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);

                }

                @Override
                public void onAdFailed() {

                    Intent intent = new Intent(MainActivity.this, CreativityBoxActivity.class);
                    intent.putExtra("path", DoodleView.lastSavedPath);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                }
            }, MainActivity.this);
        }
    }

    /**
     * Each mirror handler below toggles the button row, which hides it after a pick, and hides the
     * width bar. It then passes six flags to setBrushOptions. They all share mirrorClickCount, so
     * the tenth pick in a row goes through an interstitial. This handler passes all six flags as
     * false.
     */
    public void NonMirror(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {


            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(false, false, false, false, false, false);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(false, false, false, false, false, false);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {

            doodleView.setBrushOptions(false, false, false, false, false, false);
            mirrorClickCount++;
        }
    }

    /**
     * Sets only the fourth flag. MirrorLinear adds the third to this.
     */
    public void MirrorFlower(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(false, false, false, true, false, false);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(false, false, false, true, false, false);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {

            doodleView.setBrushOptions(false, false, false, true, false, false);
            mirrorClickCount++;
        }

    }

    /**
     * Turns on the third and fourth flags, and leaves the rest false.
     */
    public void MirrorLinear(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(false, false, true, true, false, false);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(false, false, true, true, false, false);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {

            doodleView.setBrushOptions(false, false, true, true, false, false);
            mirrorClickCount++;
        }


    }

    /**
     * Sets only the fifth flag. Unlike the other handlers, the count rises before the options are
     * applied, but the result is the same.
     */
    public void MirrorTriangleHorizontal(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(false, false, false, false, true, false);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(false, false, false, false, true, false);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {
            // Unlike the other handlers, the count goes up before the options are applied here,
            // and either order ends the same way.
            mirrorClickCount++;
            doodleView.setBrushOptions(false, false, false, false, true, false);
        }

    }

    /**
     * Turns on the last three flags. MirrorCrossLinearSquare adds the third flag on top of this.
     */
    public void MirrorToy(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(false, false, false, true, true, true);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(false, false, false, true, true, true);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {

            doodleView.setBrushOptions(false, false, false, true, true, true);
            mirrorClickCount++;
        }


    }

    /**
     * Turns on every flag but the first. It is the only handler that sets the second flag.
     */
    public void MirrorSquare(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(false, true, true, true, true, true);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(false, true, true, true, true, true);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {

            doodleView.setBrushOptions(false, true, true, true, true, true);
            mirrorClickCount++;
        }
    }

    /**
     * Turns on flags three to six. MirrorDoublCrossSquare adds the first flag to this.
     */
    public void MirrorCrossLinearSquare(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(false, false, true, true, true, true);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(false, false, true, true, true, true);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {

            doodleView.setBrushOptions(false, false, true, true, true, true);
            mirrorClickCount++;
        }

    }

    /**
     * Turns on every flag except the second, and it is the only handler that sets the first.
     */
    public void MirrorDoublCrossSquare(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(true, false, true, true, true, true);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(true, false, true, true, true, true);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {

            doodleView.setBrushOptions(true, false, true, true, true, true);
            mirrorClickCount++;
        }


    }

    /**
     * Sets only the sixth flag, the mirror image of MirrorTriangleHorizontal, which sets only the
     * fifth.
     */
    public void MirrorTriangleVertical(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(false, false, false, false, false, true);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(false, false, false, false, false, true);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {

            doodleView.setBrushOptions(false, false, false, false, false, true);
            mirrorClickCount++;
        }

    }

    /**
     * Turns on the third and sixth flags and leaves the rest false.
     */
    public void MirrorFull(View view) {
        toggleHorizontalScroll();
        strokeWidthSeekBar.setVisibility(View.GONE);
        if (mirrorClickCount == 9) {
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {

                @Override
                public void onAdClosed(InterstitialAd ad) {
                    doodleView.setBrushOptions(false, false, true, false, false, true);
                    mirrorClickCount = 0;
                }

                @Override
                public void onAdFailed() {
                    doodleView.setBrushOptions(false, false, true, false, false, true);
                    mirrorClickCount = 0;
                }
            }, MainActivity.this);

        } else {

            doodleView.setBrushOptions(false, false, true, false, false, true);
            mirrorClickCount++;
        }


    }

}
