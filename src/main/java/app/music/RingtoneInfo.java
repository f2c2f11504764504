/*
 * Mutable holder for one track's title, file path and duration.
 */
package app.music;

public final class RingtoneInfo {
  public long duration;
  public String path;
  public String title;
}
