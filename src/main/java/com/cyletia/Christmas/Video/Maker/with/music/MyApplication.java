/*
 * Runs once per process before any activity, publishes itself in the static instance field and
 * creates the shared ads helper that MainActivity reads.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.AdsInitializer;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

public class MyApplication extends Application {
    public static MyApplication instance;
    public GalaxyAdsUtils adsUtils;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Ads are initialized before GalaxyAdsUtils is built from this context.
        AdsInitializer.initialize(this);

        adsUtils = new GalaxyAdsUtils(this);
    }

    /** Whether a network is connected: ads load and downloads start only then. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

}
