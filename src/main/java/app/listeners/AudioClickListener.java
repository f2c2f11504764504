/*
 * Click handler that routes the audio button of MainActivity through the ad helper's interstitial
 * step; what follows that step is left to AdsUtilsCallback.
 */
package app.listeners;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

public final class AudioClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AudioClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The sticker view is released first. Then an AdsUtilsCallback for this activity is handed
        // to the ad helper.
        mainActivity.releaseStickerView();
        // The callback is built from the activity held here; the clicked view is not read.
        mainActivity.adsUtils.showInterstitialAd(new AdsUtilsCallback(mainActivity));
    }
}
