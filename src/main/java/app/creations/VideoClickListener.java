package app.creations;

import android.view.View;

/**
 * Passes the holder's adapter position to the adapter's listener at click time. The adapter's listener must be set
 * before any click.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final CreationsAdapter adapter;
    public final CreationsAdapter.ThumbnailHolder holder;

    public VideoClickListener(CreationsAdapter creationsAdapter, CreationsAdapter.ThumbnailHolder thumbnailHolder) {
        this.adapter = creationsAdapter;
        this.holder = thumbnailHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.holder.getAdapterPosition());
    }
}
