package com.cyletia.Christmas.Video.Maker.with.music;

import android.app.Application;

import c0.t_2;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

public class MyApplication extends Application {
    public static MyApplication instance;
    public GalaxyAdsUtils adsUtils;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must be set before any activity is created, because MainActivity reads instance.adsUtils
        // during construction.
        instance = this;
        t_2.b(this);

        adsUtils = new GalaxyAdsUtils(this);
    }

}
