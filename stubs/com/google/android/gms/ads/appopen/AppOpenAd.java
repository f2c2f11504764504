// Stand-in for Google Mobile Ads' AppOpenAd and its load callback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    public FullScreenContentCallback callback;

    /** Shows the ad; the callback may be set after this call. */
    public void show(Activity activity) {
        MobileAds.show(() -> callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Delivers a placeholder ad to the callback. */
    public static void deliver(AppOpenAdLoadCallback callback) {
        callback.onAdLoaded(new AppOpenAd());
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdFailedToLoad(LoadAdError error) {}
        /**
         * Takes Object here, whereas the library callback receives an AppOpenAd.
         */
        public void onAdLoaded(Object ad) {}
    }
}
