// Stand-in for Google Mobile Ads' MobileAds: holds the switches only a test sets, and posts full-screen ad events.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class MobileAds {
    /** Test-only: loads deliver no ad (the load callbacks get a LoadAdError). */
    public static boolean noFill;
    /** Test-only: a full-screen show posts "failed to show" instead of "shown" then "dismissed". */
    public static boolean failShow;

    private MobileAds() {}

    /** Posts the show events to the main thread; the ad's callback is read when each event runs. */
    public static void show(Supplier<ha.g_2> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (failShow) {
            main.post(() -> { if (callback.get() != null) callback.get().d(); });
            return;
        }
        main.post(() -> { if (callback.get() != null) callback.get().e(); });
        main.post(() -> { if (callback.get() != null) callback.get().c(); });
    }
}
