// Stand-in for Google Mobile Ads' native AdLoader builder.
package ads;

import android.os.RemoteException;

public class AdLoaderBuilderClient {
    private final AdLoaderClient loader = new AdLoaderClient(new AdLoaderOptions());

    public void addOnNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        loader.listeners.add(listener.listener);
    }

    /**
     * The listener is dropped, so no AdListener callback such as onAdFailedToLoad ever fires in
     * this stub, unlike the SDK, which reports load events to it.
     */
    public void setAdListener(AdListenerWrapper adListener) throws RemoteException {
    }

    public AdLoaderClient build() throws RemoteException {
        return loader;
    }
}
