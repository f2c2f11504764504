/*
 * Shows a list of file paths as a grid of image thumbnails, loading each path with Glide into the
 * ImageView of item_video. The showVideos flag picks the placeholder drawable. Each bind attaches
 * a VideoClickListener. At click time that listener passes the holder's current adapter position
 * to the listener field, which the owning fragment assigns right after setting the adapter.
 */
package app.creations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyletia.Christmas.Video.Maker.with.music.R;

import java.util.ArrayList;

public final class CreationsAdapter extends RecyclerView.Adapter {

    public boolean showVideos;
    /**
     * Null after construction. Both fragments assign it immediately after setAdapter, before any
     * click can arrive.
     */
    public ItemClickCallback listener;
    public ArrayList<String> filesList;
    public Context context;

    public CreationsAdapter(Context context, ArrayList<String> filesList, boolean showVideos) {
        // The caller's list is kept by reference, so later changes to it change what getItemCount() reports.
        this.filesList = filesList;
        this.context = context;
        this.showVideos = showVideos;
    }

    @Override
    public final int getItemCount() {
        return this.filesList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new ThumbnailHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
        // Both branches load the path into the same ImageView through Glide. They differ only in
        // the placeholder drawable.
        if (this.showVideos) {
            RequestManager requestManager = Glide.with(this.context);
            // Glide decodes a local video path into a still frame, so the same load call serves
            // both image and video files.
            String path = this.filesList.get(thumbnailHolder.getAdapterPosition());
            requestManager.load(path).centerCrop().placeholder(R.drawable.load_new).into(thumbnailHolder.thumbnail);
        } else {
            RequestManager requestManager = Glide.with(this.context);
            String path = this.filesList.get(thumbnailHolder.getAdapterPosition());
            requestManager.load(path).centerCrop().placeholder(R.drawable.frame1).into(thumbnailHolder.thumbnail);
        }
        // A new listener is set on each bind, so a recycled holder does not keep the listener from
        // its previous row.
        thumbnailHolder.thumbnail.setOnClickListener(new VideoClickListener(this, thumbnailHolder));
    }

    public static final class ThumbnailHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ThumbnailHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.icon);
        }
    }

    public interface ItemClickCallback {
        void onItemClick(int p);
    }
}
