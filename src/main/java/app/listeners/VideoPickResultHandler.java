package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.SelectFramesActivity;

import java.io.File;
import java.util.Objects;

 /**
  * The host depends on the call: onActivityResult needs a MainActivity and e() needs a
  * LaunchActivity.
  */
 public final class VideoPickResultHandler implements r3.e_2, ResultLauncher.ResultCallback {
	public final f.g_2 host;

    public VideoPickResultHandler(final f.g_2 host) {
        this.host = host;
    }

	@Override
	public final void onActivityResult(final Object activityResult) {
		final MainActivity mainActivity = (MainActivity) this.host;
		final androidx.activity.result.a_2 result = (androidx.activity.result.a_2) activityResult;
		Objects.requireNonNull(mainActivity);
		final Intent intent = result.b;
		// Without a data intent, the current media source and videoPath are kept.
		if (intent != null) {
			final String audioUri = intent.getStringExtra("audio_path");
			mainActivity.player.d(false);
			// The result must carry a "videoPath" extra, because new File(null) throws
			// NullPointerException.
			final String videoPath = intent.getStringExtra("videoPath");
			System.out.println("path,,,11   " + audioUri + "  " + videoPath);
			final t4.o mediaSource = mainActivity.createMediaSource(Uri.fromFile(new File(videoPath)));
			mainActivity.mediaSource = (t4.z) mediaSource;
			mainActivity.player.j0(mediaSource);
			mainActivity.player.a();
			mainActivity.player.d(true);
			// videoPath is updated only after the new source is set. The progress and export code
			// read it later.
			mainActivity.videoPath = videoPath;
			mainActivity.player.C(new PassivePlayerListener());
			mainActivity.videoPath = videoPath;
		}
	}

	@Override
	public final void e() {
		final LaunchActivity context = (LaunchActivity) this.host;
		Objects.requireNonNull(context);
		context.startActivity(new Intent(context.getApplicationContext(), SelectFramesActivity.class));
	}
}
