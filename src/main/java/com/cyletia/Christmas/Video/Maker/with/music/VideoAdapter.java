/*
 * Binds an array of drawable ids to cells inflated from item_sticker, the same layout and image id
 * that StickerAdapter uses, with video_loading as Glide's placeholder. Each bind attaches a
 * VideoItemClickListener made from this adapter and the holder. SelectionCallback declares no
 * methods, so selectionCallback only carries an object reference.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listeners.VideoItemClickListener;

public final class VideoAdapter extends RecyclerView.Adapter {
    public Context context;
    public int[] thumbs;
    public SelectionCallback selectionCallback;

    public interface SelectionCallback {

    }

    public VideoAdapter(Context context, int[] thumbs) {
        this.context = context;
        this.thumbs = thumbs;
    }

    @Override
    public int getItemCount() {
        return this.thumbs.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // The index comes from the holder's getAdapterPosition. Glide's asynchronous load shows
        // video_loading in the recycled view until the image arrives.
        Glide.with(this.context).load(this.thumbs[viewHolder.getAdapterPosition()]).placeholder(R.drawable.video_loading).into(viewHolder.image);
        viewHolder.image.setOnClickListener(new VideoItemClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // There is one view type, so every cell reuses the item_sticker layout and its sticker
        // ImageView.
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false));
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public VideoViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.sticker);
        }

    }
}
