// Stand-in for Google Mobile Ads' logging helper (R8 name t6.e90).
package t6;

import android.util.Log;

public final class e90 {
    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
