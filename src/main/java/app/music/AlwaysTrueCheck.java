package app.music;

import sound.SoundFile;

/**
 * Checker that allows every request; both shared instances behave the same.
 */
public final class AlwaysTrueCheck implements SoundFile.Checker {
  public static final AlwaysTrueCheck INSTANCE = new AlwaysTrueCheck();
  public static final AlwaysTrueCheck OTHER_INSTANCE = new AlwaysTrueCheck();

  @Override
  public final boolean isAllowed() {
    return true;
  }
}
