/*
 * Ad callback that, once the interstitial ad is done, opens ShareImageActivity with the image
 * file's absolute path in the "photo" extra. The file is fixed at construction and its path is
 * read only when the ad finishes.
 */
package app.listeners;

import adsupport.AdCallback;

import android.content.Intent;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.ShareImageActivity;

import java.io.File;
import java.util.Objects;

 public final class ShareImageAction implements AdCallback {
	public final PhotoFrames activity;

    public final File file;

    public ShareImageAction(final PhotoFrames activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onAdFinished() {
		final PhotoFrames context=this.activity;
		final File file=this.file;
		Objects.requireNonNull(context);
		final Intent intent = new Intent(context.getApplicationContext(), ShareImageActivity.class);
		intent.putExtra("photo", file.getAbsolutePath());
		context.startActivity(intent);
    }
}
