/*
 * Click handler for a song row that toggles which row is selected. Selecting a new row stores its
 * position and reports true to the StorageMusicFragment.SongCallback. Tapping the selected row
 * clears the selection to -1, reports false and redraws the list.
 */
package app.music;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.music.SongListAdapter;
import com.cyletia.Christmas.Video.Maker.with.music.music.StorageMusicFragment;

public final class SelectClickListener implements View.OnClickListener {
  public final SongListAdapter adapter;
  public final SongListAdapter.SongViewHolder holder;

  public SelectClickListener(SongListAdapter adapter, SongListAdapter.SongViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // The position is read when the click happens. If the holder is unbound, getAdapterPosition
    // returns -1, the same value as no selection.
    if (adapter.selectedPosition != holder.getAdapterPosition()) {
      adapter.selectedPosition = holder.getAdapterPosition();
      SongListAdapter.Listener listener = adapter.listener;
      int position = holder.getAdapterPosition();
      ((StorageMusicFragment.SongCallback) listener).onSongClicked(position, true);
    } else {
      adapter.selectedPosition = -1;
      SongListAdapter.Listener listener = adapter.listener;
      int position = holder.getAdapterPosition();
      ((StorageMusicFragment.SongCallback) listener).onSongClicked(position, false);
      adapter.notifyDataSetChanged();
    }
  }
}
