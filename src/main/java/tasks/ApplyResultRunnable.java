/*
 * Reaches the RingEditActivity through the AudioCutThread and runs ffmpeg on a new background
 * thread. The return code is then posted to the activity's handler, so the dialog, the alert and
 * the result are all handled there.
 */
package tasks;

import android.app.Activity;
import android.content.Intent;

import app.music.AudioCutThread;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import java.io.File;

/**
 * Runs after a successful cut: puts the cut audio under the activity's video with ffmpeg off the
 * UI thread, then returns the new video as "videoPath" (and the cut as "audio_path") and finishes,
 * or shows the error alert.
 */
public final class ApplyResultRunnable implements Runnable {
  public final AudioCutThread thread;
  public final String savedPath;

  public ApplyResultRunnable(AudioCutThread thread, String savedPath) {
    this.thread = thread;
    this.savedPath = savedPath;
  }

  @Override
  public final void run() {
    RingEditActivity activity = thread.activity;
    new Thread(() -> {
      // Output goes to tempVideo under the app's private files directory; mkdirs does nothing if
      // the folder already exists.
      File dir = new File(activity.getFilesDir(), "tempVideo");
      dir.mkdirs();
      // Millisecond timestamp names give each run its own output file.
      File output = new File(dir, System.currentTimeMillis() + ".mp4");
      // -y overwrites any existing file. The first video stream of the activity's video is copied
      // without re-encoding. Only the first audio stream of the cut file is mapped in, so the
      // video's own audio is left out.
      int returnCode = FFmpegKit.executeWithArguments(new String[]{
          "-y", "-i", activity.videoPath, "-i", savedPath, "-c:v", "copy",
          "-map", "0:v:0", "-map", "1:a:0", output.getAbsolutePath()
      }).getReturnCode().getValue();
      activity.handler.post(() -> {
        // The dialog is dismissed before either branch, so it never stays up after ffmpeg ends.
        activity.loadingDialog.dismiss();
        // Any non-zero return code is treated as failure.
        if (returnCode != 0) {
          activity.showError(new Exception("ffmpeg returned " + returnCode), "Error");
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("videoPath", output.getAbsolutePath());
        intent.putExtra("audio_path", savedPath);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
      });
    }).start();
  }
}
