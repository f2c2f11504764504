// Stand-in for Google Mobile Ads' flag set.
package ads;

import android.content.Context;

public final class AdFlags {
    public static final AdFlag APP_OPEN_BACKGROUND_LOAD = new AdFlag();

    public static void initialize(Context context) {
    }
}
