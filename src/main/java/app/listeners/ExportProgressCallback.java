/*
 * Statistics callback for the export that posts each update as a ProgressUpdateTask to the
 * MainActivity's UI thread.
 */
package app.listeners;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

 /**
  * Statistics callback of the export: target must be the MainActivity, whose UI thread shows the progress.
  */
 public final class ExportProgressCallback implements StatisticsCallback {
	/**
	 * Kept as Object and cast on each update, so a target that is not a MainActivity throws
	 * ClassCastException at the first update.
	 */
	public final Object target;
    public ExportProgressCallback(final Object target) {
        this.target = target;
    }

    @Override
    public void apply(final Statistics statistics) {
        ((MainActivity) target).runOnUiThread(new ProgressUpdateTask(target, statistics, 0));
    }
}
