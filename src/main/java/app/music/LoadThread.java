/*
 * Background thread that creates and prepares a MediaPlayer for the input file and stores it on
 * the activity only after prepare succeeds.
 */
package app.music;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

/**
 * Prepares the player for the activity's input file off the UI thread; on failure posts the error
 * alert.
 */
public final class LoadThread extends Thread {
  public final RingEditActivity activity;

  public LoadThread(RingEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      MediaPlayer player = new MediaPlayer();
      player.setDataSource(activity.inputFile.getAbsolutePath());
      player.setAudioStreamType(AudioManager.STREAM_MUSIC);
      // prepare blocks until the file is ready, which is why this runs on its own thread.
      player.prepare();
      // On any failure this line is skipped, so the activity's mediaPlayer is left as it was.
      activity.mediaPlayer = player;
    } catch (Exception e) {
      // showError is run through the activity's handler rather than on this thread.
      activity.handler.post(() -> activity.showError(e, activity.getString(R.string.play_error)));
    }
  }
}
