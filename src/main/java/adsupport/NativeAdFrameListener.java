/*
 * Load listener for a native ad requested on demand. It inflates the ad_unified layout, lets the
 * owner fill the NativeAdView, and puts that view into the frame in place of what was there.
 */
package adsupport;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Binds a native ad loaded on demand into its frame, hiding the loading view. */
public class NativeAdFrameListener implements NativeAd.OnNativeAdLoadedListener {
    public final GalaxyAdsUtils owner;
    public final View loading;
    public final FrameLayout frame;

    public NativeAdFrameListener(GalaxyAdsUtils owner, View loading, FrameLayout frame) {
        this.owner = owner;
        this.loading = loading;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The layout is inflated with no parent, and the NativeAdView with id ad is taken from it.
        NativeAdView adView = LayoutInflater.from(frame.getContext()).inflate(R.layout.ad_unified, null).findViewById(R.id.ad);
        // The owner keeps the newest view, replacing any earlier one.
        owner.nativeAdView = adView;
        // The loading view is handed to the owner, so hiding it is done in populateNativeAdView.
        owner.populateNativeAdView(loading, ad, adView);
        // Old content such as an earlier ad is removed before the new view is added.
        frame.removeAllViews();
        frame.addView(adView);
        frame.invalidate();
    }
}
