package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.StickerActivity;

import adsupport.AdCallback;

/**
 * Sticker-selection handler for {@link PhotoFrames}: launches {@link StickerActivity} through the
 * activity's result launcher with a {@code StickerAddCallback}.
 */
public final class StickerLaunchAction implements AdCallback {

    public final AppCompatActivity activity;

    public StickerLaunchAction(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        // The stored activity must be a PhotoFrames. The sticker result is handed to
        // StickerAddCallback for that same screen.
        PhotoFrames frames = (PhotoFrames) activity;
        Intent intent = new Intent(frames.getApplicationContext(), StickerActivity.class);
        frames.activityLauncher.launch(intent, new StickerAddCallback(frames));
    }
}
