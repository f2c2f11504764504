// Stand-in for Google Mobile Ads' NativeAd and its on-loaded listener.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    /** Star rating, or null. */
    public abstract Double getStarRating();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
