package com.cyletia.Christmas.Video.Maker.with.music;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.emoji2.text.l_2;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

import f.g_2;

/**
 * Splash screen that runs l_2 after 1.5 s. Pressing Home or opening recent apps during it ends the
 * process through HomeKeyWatcher.
 */
public class Splash_Activity extends g_2 {
    public  final  static int DEFAULT_VALUE=0;
    public HomeKeyWatcher watcher;
    public GalaxyAdsUtils ats_utills = MyApplication.instance.adsUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The ad load is retried only while a native load is still pending.
        if (ats_utills.nativeLoadPending)
            ats_utills.loadAds();


        watcher = new HomeKeyWatcher(this);
        new Handler(Looper.myLooper()).postDelayed(new l_2(this,1), 1500);


        // exitCallback must be non-null, or the receiver ignores Home and recent-apps presses.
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
                // This is the only place the receiver is unregistered, so it stays registered
                // until the screen is destroyed.
                watcher.context.unregisterReceiver(watcher.dialogReceiver);
            }
            watcher = null;
        }
        if (ats_utills != null) {
            ats_utills.clearAdCallback();
            ats_utills = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the app loads; the user only sees a toast.
        Toast.makeText(getApplicationContext(), "App is Loading...", Toast.LENGTH_SHORT).show();
    }
}
