/*
 * Progress listener whose checkThrottle answers true on every call; the two shared instances
 * behave identically.
 */
package app.music;

import app.audio.SoundFile;

public final class AlwaysTrueCheck implements SoundFile.ProgressListener {
  public static final AlwaysTrueCheck INSTANCE = new AlwaysTrueCheck();
  public static final AlwaysTrueCheck OTHER_INSTANCE = new AlwaysTrueCheck();

  @Override
  public final boolean checkThrottle() {
    return true;
  }
}
