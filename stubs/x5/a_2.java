// Stand-in for Google Mobile Ads' InterstitialAd (R8 name x5.a_2).
package x5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import ha.g_2;

public class a_2 {
    public g_2 callback;

    /** Delivers a placeholder ad at once. */
    public static void a(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(g_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad; activity may be null. */
    public void d(Activity activity) {
        MobileAds.show(() -> callback);
    }
}
