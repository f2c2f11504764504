/*
 * Shows the splash layout and starts ad loading if the shared helper still has a native load
 * pending. It then hands a delayed interstitial request a SplashNavigator built from this
 * activity. It also registers the HomeKeyWatcher receiver here and unregisters it in onDestroy.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

import app.listeners.SplashNavigator;

/**
 * Splash screen that runs the interstitial gate after 1.5 s. Pressing Home or opening recent apps during it ends the
 * process through HomeKeyWatcher.
 */
public class Splash_Activity extends AppCompatActivity {
    public HomeKeyWatcher watcher;
    public GalaxyAdsUtils adsUtils = MyApplication.instance.adsUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (adsUtils.nativeLoadPending)
            adsUtils.loadAds();


        watcher = new HomeKeyWatcher(this);
        // The Handler uses the main looper because onCreate runs on it. The 1500 ms delay counts
        // from this post, and the navigator holds this activity until the task runs.
        new Handler(Looper.myLooper()).postDelayed(() -> adsUtils.showInterstitialAd(new SplashNavigator(this)), 1500);


        // The receiver acts only when exitCallback is non-null, and it must be built before it is
        // registered below.
        watcher.exitCallback = new SplashExitCallback();
        watcher.dialogReceiver = watcher.new DialogReceiver();
        if (watcher.dialogReceiver != null) {
            watcher.context.registerReceiver(watcher.dialogReceiver, watcher.filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (watcher != null) {
            if (watcher.dialogReceiver != null) {
                // Unregisters through the same context used for registration; without this the
                // receiver would stay registered after the activity is gone.
                watcher.context.unregisterReceiver(watcher.dialogReceiver);
            }
            watcher = null;
        }
        if (adsUtils != null) {
            adsUtils.clearAdCallback();
            adsUtils = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the splash screen; it only shows a toast.
        Toast.makeText(getApplicationContext(), "App is Loading...", Toast.LENGTH_SHORT).show();
    }
}
