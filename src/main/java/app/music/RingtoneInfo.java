package app.music;

public final class RingtoneInfo {
  public long size;
  public String path;
  public String title;
}
