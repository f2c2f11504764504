// Stand-in for Google Mobile Ads' AdLoader.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import ads.AdLoaderClient;
import ads.AdRequestConverter;
import ads.AdsLog;

public class AdLoader {
    public final AdRequestConverter requestConverter;
    public final Context context;
    public final AdLoaderClient loader;

    public AdLoader(Context context, AdLoaderClient loader) {
        requestConverter = AdRequestConverter.INSTANCE;
        this.context = context;
        this.loader = loader;
    }

    /** Loads one ad for each listener. */
    public void loadAd(AdRequest request) {
        try {
            loader.loadAds(requestConverter.convert(context, request.data), 1);
        } catch (RemoteException e) {
            AdsLog.error("Failed to load ad.", e);
        }
    }
}
