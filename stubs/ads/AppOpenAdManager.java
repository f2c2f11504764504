// Stand-in for Google Mobile Ads' app open ad manager.
package ads;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdManager {
    public AppOpenAdLoadListener listener;

    public void setFormatConfig(AppOpenAdFormatConfig config) throws RemoteException {
    }

    public void setLoadListener(AppOpenAdLoadListener listener) throws RemoteException {
        this.listener = listener;
    }

    /** Loads: the listener's callback gets a placeholder app open ad at once. */
    public void loadAd(AdRequestData request) throws RemoteException {
        AppOpenAd.deliver(listener.callback);
    }
}
