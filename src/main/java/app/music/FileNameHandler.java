/*
 * Handler that turns the title in message.obj into an unused output path and starts the cut. It
 * makes sure the temp directory exists, and falls back to /sdcard if that path is still not a
 * directory. It keeps only the letters and digits of the title and tries numbered names with the
 * activity's extension until one cannot be opened. It then stores that path in
 * activity.outputPath, converts the waveform's start and end positions to frames, shows the
 * loading dialog and starts an AudioCutThread.
 */
package app.music;

import android.os.Handler;
import android.os.Message;

import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import java.io.File;
import java.io.RandomAccessFile;

public final class FileNameHandler extends Handler {
  public final RingEditActivity activity;

  public FileNameHandler(RingEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    // message.obj must be a CharSequence; a null title would throw at title.length().
    CharSequence title = (CharSequence) message.obj;
    String extension = activity.fileExtension;
    if (!activity.tempDirectory.exists()) {
      boolean created = activity.tempDirectory.mkdirs();
      System.out.println("isDir  " + created);
    }
    String parentDir = activity.tempDirectory.toString();
    File dir = new File(parentDir);
    boolean created = dir.mkdirs();
    System.out.println("isDir  " + created);
    // parentDir is replaced only when the directory still does not exist after both mkdirs
    // attempts.
    if (!dir.isDirectory()) {
      parentDir = "/sdcard";
    }
    // Keep only the letters and digits of the title
    StringBuilder fileName = new StringBuilder();
    int attempt = 0;
    for (int i = 0; i < title.length(); i++) {
      if (Character.isLetterOrDigit(title.charAt(i))) {
        fileName.append(title.charAt(i));
      }
    }
    // Pick the first name that no existing file uses
    String path = null;
    // At most 100 names are tried and attempt 0 has no suffix. For the title "My Song!" and ".mp3"
    // the names run MySong.mp3, MySong1.mp3 and so on up to MySong99.mp3.
    while (attempt < 100) {
      StringBuilder candidate = new StringBuilder();
      candidate.append(parentDir);
      candidate.append("/");
      candidate.append(fileName);
      if (attempt > 0) {
        candidate.append(attempt);
      }
      String candidatePath = candidate.append(extension).toString();
      try {
        // If the file opens for reading, the name is taken and the loop moves to the next number.
        // If opening throws, the name counts as free.
        RandomAccessFile existing = new RandomAccessFile(new File(candidatePath), "r");
        System.out.println("fff  " + existing);
        existing.close();
        attempt++;
        continue;
      } catch (Exception e) {
        path = candidatePath;
      }
      break;
    }
    // path stays null only when all 100 candidates opened successfully.
    if (path == null) {
      activity.showError(new Exception(), activity.getString(R.string.no_unique_filename));
    } else {
      activity.outputPath = path;
      if (new File(activity.outputPath).exists()) {
        boolean deleted = new File(activity.outputPath).delete();
        System.out.println(deleted);
      }
      // Positions go from pixels to seconds and then to frames, both steps through the waveform
      // view.
      double startTime = activity.waveformView.pixelsToSeconds(activity.mStartPos);
      double endTime = activity.waveformView.pixelsToSeconds(activity.mEndPos);
      int startFrame = activity.waveformView.secondsToFrames(startTime);
      int endFrame = activity.waveformView.secondsToFrames(endTime);
      activity.loadingText.setText("Applying...");
      activity.loadingImage.startAnimation(activity.loadingAnimation);
      activity.loadingDialog.show();
      new AudioCutThread(activity, path, startFrame, endFrame).start();
    }
  }
}
