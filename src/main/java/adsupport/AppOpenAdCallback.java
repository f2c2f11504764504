/*
 * Full-screen callback for the app open ad that keeps the owner's adLoading flag true while the ad
 * is on screen. Dismissal and failure to show share one path, which clears the stored ad and the
 * flag and then requests a fresh ad.
 */
package adsupport;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

/**
 * Events of the shown app open ad. Once it is dismissed or fails to show, the ad is dropped and the
 * next one loaded; showCount and the cooldown are left to interstitial dismissals.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final GalaxyAdsUtils owner;

    public AppOpenAdCallback(GalaxyAdsUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad already used is dropped before the next load starts.
        owner.appOpenAd = null;
        // Lowered here after being raised when the ad showed.
        owner.adLoading = false;
        owner.loadAppOpenAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        // A failed show goes through the dismissal path, so a new ad is still requested.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.adLoading = true;
    }
}
