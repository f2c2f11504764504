package adsupport;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

/**
 * Events of the shown app open ad. Once it is dismissed or fails to show, the ad is dropped and the
 * next one loaded; showCount and the cooldown are left to interstitial dismissals.
 */
public class AppOpenAdCallback extends ha.g_2 {
    public final GalaxyAdsUtils owner;

    public AppOpenAdCallback(GalaxyAdsUtils owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
        owner.appOpenAd = null;
        owner.adLoading = false;
        owner.loadAppOpenAd();
    }

    @Override
    public void d() {
        c();
    }

    @Override
    public void e() {
        owner.adLoading = true;
    }
}
