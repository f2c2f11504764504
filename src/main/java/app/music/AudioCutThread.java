/*
 * Background thread that writes a frame range of the activity's loaded sound to a file and then
 * reads that file back with SoundFile.create. It posts the outcome to the activity's handler. On
 * success that is an ApplyResultRunnable carrying the path. On any exception it first dismisses
 * the loading dialog and then posts an AlertOrCallbackRunnable with code 0.
 */
package app.music;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import java.io.File;

import app.audio.SoundFile;
import tasks.ApplyResultRunnable;

public final class AudioCutThread extends Thread {
  public final RingEditActivity activity;
  public final String path;
  public final int start;
  public final int end;

  public AudioCutThread(RingEditActivity activity, String path, int start, int end) {
    this.activity = activity;
    this.path = path;
    this.start = start;
    this.end = end;
  }

  @Override
  public final void run() {
    File file = new File(this.path);
    try {
      // Write the frames from start to end into the output file
      activity.soundFile.writeSegment(file, this.start, this.end - this.start);
      // Any exception while reading the written file back is handled the same way as a failed
      // write.
      SoundFile.create(this.path, AlwaysTrueCheck.INSTANCE);
    } catch (Exception e) {
      activity.loadingDialog.dismiss();
      AlertOrCallbackRunnable errorTask = new AlertOrCallbackRunnable(this, 0);
      activity.handler.post(errorTask);
      // Returning here stops the success task from also being posted after an error.
      return;
    }

    ApplyResultRunnable resultTask = new ApplyResultRunnable(this, this.path);
    activity.handler.post(resultTask);
  }
}
