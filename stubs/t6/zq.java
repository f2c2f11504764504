// Stand-in for Google Mobile Ads' flag set (R8 name t6.zq).
package t6;

import android.content.Context;

public final class zq {
    public static final oq T7 = new oq();

    public static void c(Context context) {
    }
}
