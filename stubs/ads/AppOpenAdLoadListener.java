// Stand-in for Google Mobile Ads' app open ad load listener wrapper.
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdLoadListener {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenAdLoadListener(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }
}
