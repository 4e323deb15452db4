/*
 * Wires each dashboard button to its screen through one open helper, which starts the activity
 * with the slide animation. Before opening the apps screen it sets the shared
 * AppFlags.finishOnBack flag, true from the button and false from Back. That screen then knows how
 * to treat its own back press. Ads are set up on every onCreate, before any button can be tapped.
 */
package com.melsario.doodlingapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melsario.doodlingapp.InterstitialAdManager;
import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.radial.RadialMainActivity;
import com.melsario.doodlingapp.utils.AppFlags;

/**
 * Home screen. It starts the interstitial ads and opens the doodle, radial, saved-drawings and
 * "our apps" screens. Back opens the "our apps" screen as the exit screen.
 */
public class DashBoardActivity extends AppCompatActivity {

    /**
     * Optional background for the doodle screen. MainActivity recycles it, so it must be a fresh
     * bitmap or null whenever MainActivity starts.
     */
    public static Bitmap backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        // Loads the interstitial and banner that the drawing screens show through showAd.
        InterstitialAdManager.initAds(this, this);

        findViewById(R.id.btnDoodle).setOnClickListener(view -> open(MainActivity.class));
        findViewById(R.id.btnRadial).setOnClickListener(view -> open(RadialMainActivity.class));
        findViewById(R.id.btnMyDrawings).setOnClickListener(view -> open(CreativityBoxActivity.class));
        findViewById(R.id.btnOurApps).setOnClickListener(view -> {
            // Back on the "our apps" screen then returns here instead of asking to quit.
            AppFlags.finishOnBack = true;
            open(OurApplicationActivity.class);
        });
    }

    @Override
    public void onBackPressed() {
        // The "our apps" screen asks whether to quit when its back is pressed.
        AppFlags.finishOnBack = false;
        open(OurApplicationActivity.class);
    }

    /**
     * This activity is not finished, so it stays on the back stack under every screen it opens,
     * even the one opened from Back.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Must come after startActivity so it applies to the transition just started.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
