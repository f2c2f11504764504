// Stand-in for Google Mobile Ads' MobileAds: posts full-screen ad events.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class MobileAds {
    private MobileAds() {}

    /** Posts the show events to the main thread; the ad's callback is read when each event runs. */
    public static void show(Supplier<FullScreenContentCallback> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> { if (callback.get() != null) callback.get().onAdShowedFullScreenContent(); });
        main.post(() -> { if (callback.get() != null) callback.get().onAdDismissedFullScreenContent(); });
    }
}
