// Stand-in for the ads SDK's start-up hook: nothing to initialise.
package ads;

import android.content.Context;

public final class AdsInitializer {
    public static void initialize(Context context) {
    }
}
