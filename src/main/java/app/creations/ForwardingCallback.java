package app.creations;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * A single class serves several callback interfaces, and the type of target depends on which
 * method is called. onConfigureTab expects the tab titles, onNativeAdLoaded expects
 * GalaxyAdsUtils, and onItemClick expects ImagesFragment. Any other type throws ClassCastException.
 */
public final class ForwardingCallback implements CreationsAdapter.ItemClickCallback, ListenerSet.Event, TabLayoutMediator.TabConfigurationStrategy, NativeAd.OnNativeAdLoadedListener {

    public final Object target;

    public ForwardingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void invoke(final Object param) {
    }

    /** target holds the tab titles (MusicActivity). */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((String[]) target)[position]);
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        ((GalaxyAdsUtils) target).contentAdHolder2.ad = ad;
        ((GalaxyAdsUtils) target).contentAdHolder2.loaded = true;
    }

    @Override
    public void onItemClick(int position) {
        ((ImagesFragment) target).ads.showInterstitialAd(new ShareImageAction((ImagesFragment) target, position));
    }
}
