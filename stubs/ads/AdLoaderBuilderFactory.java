// Stand-in for Google Mobile Ads' native AdLoader builder factory.
package ads;

import android.content.Context;

public class AdLoaderBuilderFactory {
    public AdLoaderBuilderFactory(AdClientFactory clientFactory, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderClient();
    }
}
