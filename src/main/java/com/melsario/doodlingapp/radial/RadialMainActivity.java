/*
 * Hosts a RadialView drawing screen with buttons for brush settings, undo/redo, clearing and
 * saving, plus a banner ad and a shared interstitial ad. Saving starts from a single-choice dialog
 * whose answer reaches onDialogResult, which calls saveImage or saveFullImage. Each save first
 * checks the write-storage permission; if it is missing, it requests it, and
 * onRequestPermissionsResult reruns the same save once it is granted. After a successful save, the
 * interstitial is shown if loaded, then CreativityBoxActivity opens with DoodleView.lastSavedPath.
 * The static AppFlags.passKey decides whether the back button asks before quitting, and this
 * screen resets it to false on create and after a confirmed clear.
 */
package com.melsario.doodlingapp.radial;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dialog.AlertBuilder;
import com.dialog.AlertDialogFragment;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pepperonas.materialdialog.MaterialDialog;
import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.activity.CreativityBoxActivity;
import com.melsario.doodlingapp.activity.DashBoardActivity;
import com.melsario.doodlingapp.drawing.DoodleView;
import com.melsario.doodlingapp.radial.UndoHistory.UndoState;
import com.melsario.doodlingapp.utils.AppFlags;

public class RadialMainActivity extends FragmentActivity implements AlertBuilder.OnResultListener {
    String logTag= "RadialMainActivity";
    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult: a
     * grant for 1 reruns saveImage and a grant for 3 reruns saveFullImage.
     */
    private int saveRequestCode = 1;
    private int saveFullRequestCode = 3;
    /**
     * For this code, onRequestPermissionsResult only shows the unable-to-save dialog on denial; it
     * reruns no save.
     */
    private int storageDeniedRequestCode = 2;
    Button effectButton, undoButton, clearAllButton,saveButton;
    RadialView radialView;
    /**
     * Undo state last applied to the undo button's background; updateUndoState compares the view's
     * current state against it.
     */
    UndoState undoState = UndoState.UNDO;
    int counter=0;
    private int spare=0;
    AdView bannerAd;
    /**
     * Static, so every instance shares one interstitial, and each onCreate replaces it with a new
     * one. It is reloaded after each use on the save and quit paths so that a later use can find
     * it loaded.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // The fullscreen window flag is set before setContentView, so the layout is inflated into
        // a window without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_radial);
        // A new screen has nothing drawn on it yet, so back needs no confirmation.
        AppFlags.passKey = false;


/*Facebook Banner*/
        this.bannerAd = new AdView(this, getResources().getString(R.string.Facebook_Banner), AdSize.BANNER_HEIGHT_50);
        // The banner is attached to its container before loadAd, so it has a parent view to draw
        // into once loaded.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(this.bannerAd);
        this.bannerAd.loadAd();

        // The interstitial starts loading here so that it has time to be ready by the first save
        // or quit.
        mInterstitialAd = new InterstitialAd(RadialMainActivity.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.adUnitFullID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        radialView = findViewById(R.id.radial_view);
        effectButton=findViewById(R.id.ivEffect);
        undoButton=findViewById(R.id.ivUndo);
        clearAllButton=findViewById(R.id.ibClearAll);
        saveButton=findViewById(R.id.ibSave);

        effectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBrushSettings();
            }
        });

        // One button serves both undo and redo; its background follows whatever getUndoState
        // reports after the undo call.
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                radialView.undo();

                if (radialView != null) {
                    UndoState newUndoState = radialView.getUndoState();
                    switch (newUndoState) {
                        case UNDO:

                            undoButton.setBackground(getResources().getDrawable(R.drawable.undo));

                            break;
                        case REDO:
                            undoButton.setBackground(getResources().getDrawable(R.drawable.redo));

                            break;
                    }
                    // Storing the state here lets updateUndoState skip rebuilding the menu when
                    // nothing changed.
                    undoState = newUndoState;
                }



            }
        });

        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing asks first; only the YES button touches the drawing.
                new MaterialDialog.Builder(RadialMainActivity.this, 4)
                        .title(Html.fromHtml("<font color='#2196F3'>Please Confirm!</font>"))
                        .message(R.string.clear_screenq)
                        .negativeText("NO")
                        .negativeColor(R.color.colorbtnPositive)
                        .positiveColor(R.color.colorbtnPositive)
                        .positiveText("YES")
                        .showListener(new MaterialDialog.ShowListener() {
                            @Override
                            public void onShow(AlertDialog dialog) {
                                super.onShow(dialog);
                            }
                        })
                        .dismissListener(new MaterialDialog.DismissListener() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                            }
                        })
                        .buttonCallback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // After a confirmed clear nothing is left to lose, so passKey goes
                                // back to false and back no longer asks for confirmation.
                                super.onPositive(dialog);
                                //Passkey=false so that quitting no longer asks for confirmation
                                AppFlags.passKey=false;

                                //this function come from radial view
                                radialView.clear();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                // NO only closes the dialog and leaves the drawing as it was.
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first item is preselected. The chosen index comes back through
                // onDialogResult, which acts only on request code 0: index 0 runs saveImage and
                // any other index runs saveFullImage.
                AlertBuilder.Builder b = new AlertDialogFragment.Builder();
                b.title = "Choose one";
                b.itemsResId = R.array.single_choice;
                b.singleChoiceCheckedItem = 0;

                AlertDialogFragment f = (AlertDialogFragment) b.build();
                f.show(getFragmentManager(), "dialog");
            }
        });


    }

    /**
     * Rebuilds the options menu only when the view's undo state differs from the stored one. It
     * does not store the new state itself; undoState changes only in the undo button handler. The
     * HONEYCOMB check guards invalidateOptionsMenu, which needs that API level.
     */
    public final void updateUndoState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            //if undo and redo have changed then refresh the options menu
            UndoState newUndoState = ((RadialView) findViewById(R.id.radial_view)).getUndoState();
            if (newUndoState != undoState) {
                invalidateOptionsMenu();
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items reach the same actions as the buttons, but clear here runs at once with no
        // confirmation and leaves passKey unchanged.
        RadialView drawView = findViewById(R.id.radial_view);
        switch(item.getItemId()) {
            case R.id.action_brush_settings:
                showBrushSettings();
                return true;
            case R.id.action_clear:
                drawView.clear();
                return true;
            case R.id.action_save:
                saveImage();
                return true;
            case R.id.action_save_full:
                saveFullImage();
                return true;
            case R.id.action_undo:
                drawView.undo();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Stays true only if every entry is PERMISSION_GRANTED. An empty results array also leaves
        // it true, so the save is rerun, and that save re-checks the permission and asks again if
        // it is still missing.
        boolean permissionGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
            }
        }

        // Both save codes share the denial message; on a grant the code picks which save to
        // repeat, for example 3 leads to saveFullImage.
        if (requestCode == saveRequestCode || requestCode == saveFullRequestCode) {
            if (permissionGranted) {
                if (requestCode == saveRequestCode) {
                    saveImage();
                }
                else {
                    saveFullImage();
                }
            }
            else {
                // The dialog has no buttons; the user closes it by touching outside or pressing
                // back.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.unable_to_save)
                        .setMessage(R.string.no_storage_permission)
                        .show();
            }
        }
        else if (requestCode == storageDeniedRequestCode) {
            if (!permissionGranted) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.unable_to_save)
                        .setMessage(R.string.no_storage_permission)
                        .show();
            }
        }
    }

    /**
     * Uses the support fragment manager, unlike the save dialog, which goes through
     * getFragmentManager.
     */
    final void showBrushSettings() {
        BrushSettingsDialog fragment = new BrushSettingsDialog();
        fragment.show(getSupportFragmentManager(), "Settings");
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE only; the result decides whether a save goes ahead or becomes
     * a permission request.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns at once; the user's answer arrives later in onRequestPermissionsResult with this
     * same request code.
     */
    private void requestStoragePermission(int requestCode) {
        ActivityCompat.requestPermissions(this,
                new String[] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                requestCode);
    }

    /**
     * Differs from saveFullImage only in passing true to saveDrawing and in using saveRequestCode
     * when permission is missing. A null Uri from saveDrawing ends the method with no ad,
     * navigation or toast.
     */
    private void saveImage() {
        if (!hasStoragePermission()) {
            requestStoragePermission(saveRequestCode);
            return;
        }

        RadialView drawView = findViewById(R.id.radial_view);
        //save drawing
        Uri savedUri = drawView.saveDrawing(true);

        //attempt to save - notify user


        if (savedUri != null) {

            // With a loaded interstitial, the next screen opens only from onAdClosed, so the user
            // sees the ad first; otherwise the next screen opens at once. Both branches reload the
            // ad afterward.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Intent baby_intent = new Intent(RadialMainActivity.this, CreativityBoxActivity.class);
                        // put save path iin intent
                        baby_intent.putExtra("path", DoodleView.lastSavedPath);
                        startActivity(baby_intent);
                        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);

                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            } else {
                // No ad is ready, so the next screen opens right away, and a new ad load starts
                // for later.
                Intent baby_intent = new Intent(RadialMainActivity .this, CreativityBoxActivity.class);
                // put save path iin intent
                baby_intent.putExtra("path", DoodleView.lastSavedPath);
                startActivity(baby_intent);
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }


        // Runs on both branches straight after starting the ad or the next screen, so it does not
        // wait for the ad to close.
        Toast.makeText(this, "Image saved to gallery" , Toast.LENGTH_SHORT).show();

        }
}

    /**
     * Same flow as saveImage, but it passes false to saveDrawing and requests permission with
     * saveFullRequestCode, so a grant reruns this method.
     */
    private void saveFullImage() {
        if (!hasStoragePermission()) {
            requestStoragePermission(saveFullRequestCode);
            return;
        }

        RadialView drawView = findViewById(R.id.radial_view);
        //save drawing
        Uri savedUri = drawView.saveDrawing(false);
        //attempt to save - notify user


        if (savedUri != null) {

            // Same ad-then-navigate order as in saveImage: with a loaded ad, CreativityBoxActivity
            // opens only after the ad closes.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Intent baby_intent = new Intent(RadialMainActivity.this, CreativityBoxActivity.class);
                        // put save path iin intent
                        baby_intent.putExtra("path", DoodleView.lastSavedPath);
                        startActivity(baby_intent);
                        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);

                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            } else {
                Intent baby_intent = new Intent(RadialMainActivity .this, CreativityBoxActivity.class);
                // put save path iin intent
                baby_intent.putExtra("path", DoodleView.lastSavedPath);
                startActivity(baby_intent);
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }


            Toast.makeText(this, "Image saved to gallery" , Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Any request code other than 0 is ignored.
     */
    @Override
    public final void onDialogResult(AlertBuilder alertBuilder, int requestCode, int which) {
        if (requestCode == 0) {
            if (which == 0){

                saveImage();

            }
            else {

                saveFullImage();

            }
        }
    }

    @Override
    public void onBackPressed() {

        // Logs the flag at error level on every back press, so it shows in logcat under logTag.
        Log.e(logTag,"PassKey : "+ AppFlags.passKey);

        // When passKey is true, back asks before leaving. Quit leads to DashBoardActivity, after
        // the interstitial if one is loaded, and Cancel just closes the dialog.
        if ((AppFlags.passKey==true)){
            new MaterialDialog.Builder(RadialMainActivity .this, 4)

                    .title(Html.fromHtml("<font color='#2196F3'>Quit</font>"))

                    .positiveColor(R.color.colorbtnPositive)
                    .negativeColor(R.color.colorbtnPositive)
                    .message("Quit this Drawing?")
                    .negativeText("Cancel")
                    .positiveText("Quit")
                    .showListener(new MaterialDialog.ShowListener() {
                        @Override
                        public void onShow(AlertDialog dialog) {
                            super.onShow(dialog);
                        }
                    })
                    .dismissListener(new MaterialDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                        }
                    })
                    .buttonCallback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);

                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();

                                mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        // The reload starts before the dashboard is launched, so
                                        // the next use has a fresh ad loading.
                                        mInterstitialAd.loadAd(new AdRequest.Builder().build());

                                        Intent postCreditsScene = new Intent(RadialMainActivity.this, DashBoardActivity.class);
                                        startActivity(postCreditsScene);
                                        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);

                                    }
                                });
                            } else {

                                // No ad is ready, so a new load starts and the dashboard opens
                                // without waiting.
                                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                                Intent postCreditsScene = new Intent(RadialMainActivity.this, DashBoardActivity.class);
                                startActivity(postCreditsScene);
                                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);

                            }


                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);

                            dialog.cancel();
                        }
                    })
                    .show();

        }
        else {

            // With passKey false, nothing needs confirming and the activity simply finishes.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released when the activity is destroyed. The null check covers the case
        // where onCreate never created it.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

    }

}
