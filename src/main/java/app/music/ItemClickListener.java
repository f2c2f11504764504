/*
 * Click handler for a track row's play control that toggles the adapter's selection. Tapping a
 * different row selects it and reports true. Tapping the selected row sets the selection to -1,
 * reports false and redraws the list.
 */
package app.music;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final MusicAdapter adapter;
  public final int position;

  public ItemClickListener(MusicAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    if (adapter.selectedPosition != position) {
      adapter.selectedPosition = position;
      ((OnlineMusicFragment.ItemCallback) adapter.listener).onItemClicked(position, true);
    } else {
      adapter.selectedPosition = -1;
      ((OnlineMusicFragment.ItemCallback) adapter.listener).onItemClicked(position, false);
      adapter.notifyDataSetChanged();
    }
  }
}
