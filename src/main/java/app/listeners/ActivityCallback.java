/*
 * Completion callback for an ffmpeg session that forwards the finished session to
 * CommandResultTask, run on the activity's UI thread.
 */
package app.listeners;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

/**
 * Completion callback of the export session: the result is handled by CommandResultTask on the UI
 * thread.
 */
public final class ActivityCallback implements FFmpegSessionCompleteCallback {
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(FFmpegSession session) {
        // The session is passed on unchanged; runOnUiThread keeps whatever CommandResultTask does
        // on the UI thread.
        activity.runOnUiThread(new CommandResultTask(activity, session));
    }
}
