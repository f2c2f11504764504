/*
 * Stateless click handler that ignores every click; its single INSTANCE can be attached to any
 * number of views.
 */
package app.music;

import android.view.View;

public final class MusicNoOpClickListener implements View.OnClickListener {
  public static final MusicNoOpClickListener INSTANCE = new MusicNoOpClickListener();

  @Override
  public final void onClick(View view) {
    // Nothing to do on click.
  }
}
