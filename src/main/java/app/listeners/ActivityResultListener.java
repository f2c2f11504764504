package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Serves two callback interfaces. In onResult(), mode 0 means a MainActivity target and other
 * modes a PhotoFrames. onNativeAdLoaded() expects the target to be a GalaxyAdsUtils, so one
 * instance suits only the calls that match its target.
 */
public final class ActivityResultListener implements ResultLauncher.ActivityResultCallback, NativeAd.OnNativeAdLoadedListener {

    public final Object target;

    public final int mode;

    public ActivityResultListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onResult(Object object) {
        switch (mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                ActivityResult result = (ActivityResult) object;
                // adLoading is cleared before the null check, so a result with no data still
                // resets it.
                mainActivity.adsUtils.adLoading = false;
                Intent data = result.getData();
                if (data != null) {
                    mainActivity.removeBackground(data.getData());
                }
                return;
            }
            default: {
                PhotoFrames photoFrames = (PhotoFrames) this.target;
                ActivityResult result = (ActivityResult) object;
                photoFrames.adsUtils.adLoading = false;
                Intent data = result.getData();
                if (data != null) {
                    Uri uri = data.getData();
                    // Loads the picked image through the activity held in activityRef. A null
                    // Intent leaves the preview unchanged.
                    photoFrames.photoView.setImageBitmap(BitmapLoader.load(photoFrames.activityRef.get(), uri));
                }
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        ((GalaxyAdsUtils) this.target).nativeAdList.add(ad);
    }
}
