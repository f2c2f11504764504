package app.listeners;

import android.content.Intent;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.music.MusicActivity;
import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

import com.google.android.gms.ads.nativead.NativeAd;

import adsupport.AdCallback;
import adsupport.NativeAdHolder;

/**
 * As an {@link AdCallback} it opens {@link MusicActivity} with the video path of
 * {@link MainActivity}; as a load listener it stores the loaded object in the holder of
 * {@link GalaxyAdsUtils} and marks it ready.
 */
public final class AdsUtilsCallback implements AdCallback, NativeAd.OnNativeAdLoadedListener {

    public final Object owner;

    public AdsUtilsCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFinished() {
        // owner must be a MainActivity for onAdFinished() and a GalaxyAdsUtils for
        // onNativeAdLoaded(). Each method casts it differently.
        MainActivity activity = (MainActivity) owner;
        Intent intent = new Intent(activity.getApplicationContext(), MusicActivity.class);
        // MusicActivity receives the video path under the key "vPath".
        intent.putExtra("vPath", activity.path);
        activity.resultLauncher.launch(intent, new VideoPickResultHandler(activity));
    }

    @Override
    public void onNativeAdLoaded(NativeAd adLoader) {
        NativeAdHolder holder = ((GalaxyAdsUtils) owner).contentAdHolder;
        // The loader is stored before the ready flag is raised.
        holder.ad = adLoader;
        holder.loaded = true;
    }
}
