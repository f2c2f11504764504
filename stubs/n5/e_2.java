// Stand-in for Google Mobile Ads' AdLoader (R8 name n5.e_2).
package n5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import t6.e90;
import u5.w3_2;
import u5.y2_2;

public class e_2 {
    public final w3_2 a;
    public final Context b;
    public final y2_2 c;

    public e_2(Context context, y2_2 loader) {
        a = w3_2.a;
        b = context;
        c = loader;
    }

    /** Loads one ad for each listener. */
    public void a(AdRequest request) {
        try {
            c.G0(a.a(b, request.a), 1);
        } catch (RemoteException e) {
            e90.e("Failed to load ad.", e);
        }
    }
}
