/*
 * Splash screen that starts the ad SDKs, asks for runtime permissions and then moves to the
 * dashboard. onCreate initialises Audience Network and InterstitialAdManager and makes the window
 * full screen. On Android 6.0 and later it runs a Dexter permission check whose result, granted or
 * not, leads to goToDashboard; older versions call it directly. goToDashboard waits three seconds,
 * finishes the splash and shows an interstitial, opening DashBoardActivity when the ad manager
 * reports the ad closed or failed.
 */
package com.melsario.doodlingapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melsario.doodlingapp.InterstitialAdManager;
import com.melsario.doodlingapp.R;

import java.util.List;

public class SplashActivity extends AppCompatActivity {

    static final String TAG = SplashActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AudienceNetworkAds.initialize(this);
        InterstitialAdManager.initAds(this, this);
        // requestWindowFeature has to run before setContentView, which is why these window
        // settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        // Runtime permissions exist from API 23 (M); below that, permissions are granted at
        // install time and the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.INTERNET,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.WAKE_LOCK)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Granted or denied, permanently or not, the dashboard opens.
                            if(report.areAllPermissionsGranted()) {
                                Log.d(TAG,"onPermissionGranted");
                                goToDashboard();
                            }
                            else {
                                Log.d(TAG,"onPermissionDenied");
                                goToDashboard();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continuing without a rationale lets the system prompt appear
                            // straight away.
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {
                    // A Dexter error only shows a toast; goToDashboard is not called on this path.
                    Toast.makeText(SplashActivity.this, "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
                }
            }).onSameThread().check();
        } else {
            goToDashboard();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 34 is handled. A grant for the first permission opens the dashboard;
        // anything else shows a toast and stays on the splash.
        if (requestCode == 34) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToDashboard();
            } else {
                Toast.makeText(this, "camera permission not declined", Toast.LENGTH_SHORT).show();
            }
        }
    }

    final void goToDashboard() {
        // A Handler built without a Looper posts to the current thread's looper, which is the main
        // thread in onCreate. The 3000 ms delay keeps the splash visible for three seconds before
        // moving on.
        new Handler().postDelayed(() -> {
            // Finishing the splash before the ad removes it from the back stack, so back from the
            // dashboard does not return here.
            finish();
            // Both callbacks start DashBoardActivity with the same slide animation, so the next
            // screen is the same whether or not the ad was shown.
            InterstitialAdManager.showAd(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed(InterstitialAd interstitialAd) {
                    Intent intent = new Intent(SplashActivity.this, DashBoardActivity.class);
                    startActivity(intent);
                    SplashActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }

                @Override
                public void onAdFailed() {
                    Intent intent = new Intent(SplashActivity.this, DashBoardActivity.class);
                    startActivity(intent);
                    SplashActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }, SplashActivity.this);
        }, 3000);

    }


}
