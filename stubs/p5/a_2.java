// Stand-in for Google Mobile Ads' AppOpenAd (R8 name p5.a_2) and its load callback (a_3).
package p5;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import ha.g_2;

public class a_2 {
    public g_2 callback;

    /** Shows the ad; the callback may be set after this call. */
    public void b(Activity activity) {
        MobileAds.show(() -> callback);
    }

    public void a(g_2 callback) {
        this.callback = callback;
    }

    /** Delivers a placeholder ad to the callback. */
    public static void deliver(a_3 callback) {
        callback.b(new a_2());
    }

    public abstract static class a_3 {
        public void a(n5.k_2 error) {}
        public void b(Object ad) {}
    }
}
