// Stand-in for Google Mobile Ads' app open ad manager factory.
package ads;

import android.content.Context;

public class AppOpenAdManagerFactory {
    public AppOpenAdManagerFactory(AdClientFactory clientFactory, Context context, AppOpenAdSizeConfig size, String adUnitId, MediationAdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AppOpenAdManager();
    }
}
