/*
 * Thread that decodes the input file with SoundFile.create and posts all view work through
 * activity.handler, since run executes off the UI thread. There are three outcomes: an exception
 * posts the error, loading turned false posts finish, and otherwise the waveform setup is posted.
 */
package app.music;

import app.audio.SoundFile;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

/**
 * Decodes the activity's input file off the UI thread, then shows its waveform with the whole file
 * selected. A cancelled load finishes the activity; a failed one shows the error alert.
 */
public final class DecodeThread extends Thread {
  public final RingEditActivity activity;
  public final SoundFile.ProgressListener listener;

  public DecodeThread(RingEditActivity activity, SoundFile.ProgressListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public final void run() {
    RingEditActivity activity = this.activity;
    try {
      // soundFile is written on this thread and read later in the posted lambda; it is null when
      // the listener stopped the decode.
      activity.soundFile = SoundFile.create(activity.inputFile.getAbsolutePath(), listener);
    } catch (Exception e) {
      activity.handler.post(() -> {
        // The loading dialog is closed before the error alert appears.
        activity.loadingDialog.dismiss();
        activity.showError(e, "Error while reading the audio");
      });
      return;
    }
    // The flag is checked rather than the result, so a stopped decode, which returns null,
    // finishes the activity instead of reaching the waveform.
    if (!activity.loading) {
      activity.handler.post(activity::finish);
      return;
    }
    activity.handler.post(() -> {
      // The sound file and density are set first, then maxPosition is read from the view and the
      // selection spans 0 to that maximum.
      activity.waveformView.setSoundFile(activity.soundFile);
      activity.waveformView.setDensity(activity.density);
      activity.maxPosition = activity.waveformView.getMaxPosition();
      activity.mStartPos = 0;
      activity.mEndPos = activity.maxPosition;
      activity.offset = activity.targetOffset = 0;
      activity.updateZoomButtons();
      activity.loadingDialog.dismiss();
      activity.updateDisplay();
    });
  }
}
