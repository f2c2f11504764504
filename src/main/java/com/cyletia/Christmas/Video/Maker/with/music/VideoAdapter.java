package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.h_2;

import app.listeners.VideoItemClickListener;

/**
 * Thumbnail grid in which each int is a drawable resource id loaded through Glide.
 */
public final class VideoAdapter extends RecyclerView.d_2 {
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
    public int c() {
        return this.thumbs.length;
    }

    @Override
    public void g(RecyclerView.a0_2 holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        ((h_2) com.bumptech.glide.b_2.e(this.context).j(this.thumbs[viewHolder.f()]).h(R.drawable.video_loading)).y(viewHolder.image);
        viewHolder.image.setOnClickListener(new VideoItemClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.a0_2 h(ViewGroup viewGroup) {
        // Reuses the item_sticker layout, so the thumbnail is the view with id sticker.
        VideoViewHolder viewHolder = new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false));
        return viewHolder;
    }

    public static final class VideoViewHolder extends RecyclerView.a0_2 {

        public ImageView image;

        public VideoViewHolder(View view) {
            super(view);
            this.image = (ImageView)view.findViewById(R.id.sticker);
        }

    }
}
