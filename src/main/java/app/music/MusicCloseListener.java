/*
 * Click handler that finishes the MusicActivity it was built with, closing that screen on any
 * click of its view.
 */
package app.music;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.music.MusicActivity;

public final class MusicCloseListener implements View.OnClickListener {
  public final MusicActivity activity;

  public MusicCloseListener(MusicActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
