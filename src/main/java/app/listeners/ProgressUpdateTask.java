/*
 * Mode 0 shows FFmpeg encoding progress as a whole percentage on MainActivity's text view. It
 * divides the elapsed output time from the statistics by the source video's duration, which
 * MediaMetadataRetriever reads again on every update.
 */
package app.listeners;

import com.arthenica.ffmpegkit.Statistics;

import android.media.MediaMetadataRetriever;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

import java.io.IOException;
import java.util.Objects;

 /**
  * Mode 0 needs a MainActivity and a Statistics. Any other mode does nothing.
  */
 public final class ProgressUpdateTask implements Runnable {
	public final int mode;
    public final Object first;
    public final Object second;
	@Override
	public void run() {
		switch (mode) {
			case 0:{
				// Shows the encoding progress as a percentage of the source video duration
				final MainActivity mainActivity = (MainActivity) this.first;
				final Statistics sessionStatistics = (Statistics)this.second;

				int timeMs = sessionStatistics.time;
				Objects.requireNonNull(mainActivity);
				// Both values are truncated to whole seconds before dividing. Example: time 7500
				// ms and duration 30000 ms give 7 * 100 / 30 = 23%.
				int elapsedSeconds = timeMs / 1000;

				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever.setDataSource(mainActivity.videoPath);
				// METADATA_KEY_DURATION is in milliseconds, so dividing by 1000 matches
				// elapsedSeconds.
				int video_duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
				try {
					retriever.release();
				} catch (IOException e) {
					e.printStackTrace();
				}

				System.out.println("video_duration " + video_duration + " ddd " + mainActivity.videoPath);
				// A duration under one second truncates to 0, and this guard then shows 0% instead
				// of dividing by zero; the result is not capped at 100.
				int progresss = video_duration > 0 ? elapsedSeconds * 100 / video_duration : 0;
				System.out.println("pro  " + progresss);
				mainActivity.textView.setText(""+progresss+"%");
				break;
			}
			default:{
				break;
			}
		}
	}


	public ProgressUpdateTask(Object first, Object second, int mode) {
		this.mode=mode;
		this.first = first;
		this.second = second;
	}

}
