// Stand-in for Google Mobile Ads' background app open ad load task (R8 name p5.b_2).
package p5;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class b_2 implements Runnable {
    private final a_2.a_3 callback;

    public b_2(Context context, String adUnitId, AdRequest request, a_2.a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        a_2.deliver(callback);
    }
}
