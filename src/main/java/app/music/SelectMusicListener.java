/*
 * Click handler that picks a song from storage. It pauses the fragment's media player and looks up
 * the song at the holder's current position. It then finishes the host activity with RESULT_OK and
 * an intent holding that song's path. The fragment is reached through the adapter's listener,
 * which must be a StorageMusicFragment.SongCallback.
 */
package app.music;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.music.SongListAdapter;
import com.cyletia.Christmas.Video.Maker.with.music.music.StorageMusicFragment;

public final class SelectMusicListener implements View.OnClickListener {
  public final SongListAdapter adapter;
  public final SongListAdapter.SongViewHolder holder;

  public SelectMusicListener(SongListAdapter adapter, SongListAdapter.SongViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    int position = holder.getAdapterPosition();
    StorageMusicFragment.SongCallback callback = (StorageMusicFragment.SongCallback) adapter.listener;
    callback.fragment.mediaPlayer.pause();
    // The adapter position indexes songList directly, so rows must follow songList order; a
    // position of -1 would throw here.
    String path = callback.fragment.songList.get(position).path;
    Intent intent = new Intent();
    intent.putExtra("music", path);
    intent.putExtra("music_type", "storage");
    // The extras "music" and "music_type" carry the path and its source, here
    // "storage".
    callback.fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
    // setResult must come before finish so the calling screen receives the chosen path.
    callback.fragment.requireActivity().finish();
    System.out.println("mmmmmmmmmmmmmm1 " + holder.getLayoutPosition());
    System.out.println("mmmmmmmmmmmmmm2 " + holder.getAdapterPosition());
    System.out.println("mmmmmmmmmmmmmm3 " + holder.getAdapterPosition());
  }
}
