/*
 * Ad and activity-result callback for two hosts. On a LaunchActivity, onAdFinished opens
 * SelectFramesActivity. On a MainActivity, onResult swaps the player to the picked video and
 * records the path in MainActivity.videoPath, which SaveStickerTask and ProgressUpdateTask read. A
 * storage track goes first to RingEditActivity through resultLauncher, with this same handler as
 * callback.
 */
package app.listeners;

import adsupport.AdCallback;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.SelectFramesActivity;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import androidx.activity.result.ActivityResult;

import java.io.File;
import java.util.Objects;

 /**
  * The host depends on the call: onResult needs a MainActivity and onAdFinished() needs a
  * LaunchActivity.
  */
 public final class VideoPickResultHandler implements AdCallback, ResultLauncher.ActivityResultCallback {
	public final AppCompatActivity host;

    public VideoPickResultHandler(final AppCompatActivity host) {
        this.host = host;
    }

	@Override
	public final void onResult(final Object activityResult) {
		final MainActivity mainActivity = (MainActivity) this.host;
		final ActivityResult result = (ActivityResult) activityResult;
		Objects.requireNonNull(mainActivity);
		final Intent intent = result.getData();
		if (intent != null) {
			// A cancelled result or one without videoPath changes nothing, except that a track picked
			// on the storage tab goes to the audio cutter first, whose result comes back here.
			if (result.getResultCode() != Activity.RESULT_OK || intent.getStringExtra("videoPath") == null) {
				if (result.getResultCode() == Activity.RESULT_OK && "storage".equals(intent.getStringExtra("music_type"))) {
					Intent cutter = new Intent(mainActivity.getApplicationContext(), RingEditActivity.class);
					cutter.putExtra("music", intent.getStringExtra("music"));
					cutter.putExtra("vPath", mainActivity.path);
					// Passing this handler again means the cutter's result comes back into
					// onResult; if it carries videoPath, it takes the playback path below.
					mainActivity.resultLauncher.launch(cutter, this);
				}
				return;
			}
			final String audioUri = intent.getStringExtra("audio_path");
			// Playback stops before the source is swapped, so the old video does not keep playing
			// while the new one prepares.
			mainActivity.player.setPlayWhenReady(false);
			final String videoPath = intent.getStringExtra("videoPath");
			System.out.println("path,,,11   " + audioUri + "  " + videoPath);
			final MediaSource mediaSource = mainActivity.createMediaSource(Uri.fromFile(new File(videoPath)));
			// The cast requires createMediaSource to return a ProgressiveMediaSource, or it throws
			// ClassCastException.
			mainActivity.mediaSource = (ProgressiveMediaSource) mediaSource;
			mainActivity.player.setMediaSource(mediaSource);
			mainActivity.player.prepare();
			mainActivity.player.setPlayWhenReady(true);
			mainActivity.videoPath = videoPath;
			mainActivity.player.addListener(new PassivePlayerListener());
			mainActivity.videoPath = videoPath;
		}
	}

	@Override
	public final void onAdFinished() {
		final LaunchActivity context = (LaunchActivity) this.host;
		Objects.requireNonNull(context);
		context.startActivity(new Intent(context.getApplicationContext(), SelectFramesActivity.class));
	}
}
