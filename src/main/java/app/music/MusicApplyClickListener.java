/*
 * Item click listener for the music list that pauses the fragment's player and then starts a new
 * MusicApplyTask.
 */
package app.music;

import android.view.View;

public final class MusicApplyClickListener implements View.OnClickListener {
  public final MusicAdapter adapter;

  public MusicApplyClickListener(MusicAdapter adapter, int position) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    // Pauses current playback before a new MusicApplyTask runs. The listener must be an
    // ItemCallback.
    OnlineMusicFragment.ItemCallback callback = (OnlineMusicFragment.ItemCallback) this.adapter.listener;
    // The player is paused before the task starts; a null mediaPlayer throws NullPointerException
    // here.
    callback.fragment.mediaPlayer.pause();
    callback.fragment.new MusicApplyTask().execute();
  }
}
