// Stand-in for the ads SDK's start-up hook (R8 name c0.t_2): nothing to initialise.
package c0;

import android.content.Context;

public final class t_2 {
    public static void b(Context context) {
    }
}
