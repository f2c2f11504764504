// Stand-in for Google Mobile Ads' global settings.
package ads;

import com.google.android.gms.ads.RequestConfiguration;

public class AdSettings {
    private static final AdSettings instance = new AdSettings();
    public final Object lock = new Object();
    public Object settingManager;
    public RequestConfiguration requestConfiguration;

    public static AdSettings getInstance() {
        return instance;
    }
}
