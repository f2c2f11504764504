// Stand-in for Google Mobile Ads' native ad loader: hands placeholder ads to its listeners.
package ads;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderClient {
    final List<NativeAd.OnNativeAdLoadedListener> listeners = new ArrayList<>();

    /** A loader with no listeners. */
    public AdLoaderClient(AdLoaderOptions options) {
    }

    /** Delivers count placeholder ads to each listener at once. */
    public void loadAds(AdRequestData request, int count) throws RemoteException {
        // The request is ignored here. Each listener gets count ads synchronously during this
        // call, whereas the SDK fetches ads over the network and reports them later.
        for (int i = 0; i < count; i++) {
            for (NativeAd.OnNativeAdLoadedListener listener : listeners) listener.onNativeAdLoaded(new PlaceholderNativeAd());
        }
    }
}
