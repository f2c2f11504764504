/*
 * Forwards a click on a frame item to the adapter's listener with the holder's adapter position.
 * The position is read at click time, so it follows moved items; during a pending layout it can be
 * RecyclerView.NO_POSITION (-1).
 */
package app.listeners;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.FrameAdapter;

 public final class PageItemClickListener implements View.OnClickListener {
	public final FrameAdapter owner;

	public final FrameAdapter.FrameViewHolder holder;

	public PageItemClickListener(FrameAdapter owner, FrameAdapter.FrameViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		owner.listener.onFrameSelected(holder.getAdapterPosition());
	}
}
