/*
 * Binds an array of drawable resource ids to a RecyclerView of image cells, loading each through
 * Glide with a center crop and the frame1 placeholder. The constructor flag picks one of two item
 * layouts, and each bind attaches a PageItemClickListener built from this adapter and the holder,
 * so click handling sits outside this class. The listener field holds a FrameClickCallback whose
 * only method takes an int.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listeners.PageItemClickListener;

public final class FrameAdapter extends RecyclerView.Adapter {
    public Context context;
    public int[] frames;
    public FrameClickCallback listener;
    /**
     * Fixed in the constructor and read in onCreateViewHolder: true inflates item_frame_thumb and
     * false inflates item_frame. The adapter has a single view type, so every cell in one adapter
     * shares the same layout.
     */
    public boolean useThumbLayout;

    public interface FrameClickCallback {
        void onFrameSelected(int i);
    }

    public FrameAdapter(Context context, int[] frames, boolean useThumbLayout) {
        this.context = context;
        this.frames = frames;
        this.useThumbLayout = useThumbLayout;
    }

    @Override
    public int getItemCount() {
        return this.frames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder viewHolder = (FrameViewHolder) holder;
        // Glide loads the resource id asynchronously into a possibly recycled ImageView, so a
        // reused cell shows frame1 until the new image arrives.
        Glide.with(this.context).load(this.frames[viewHolder.getAdapterPosition()]).centerCrop().placeholder(R.drawable.frame1).into(viewHolder.image);
        viewHolder.image.setOnClickListener(new PageItemClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (this.useThumbLayout) {
            return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame_thumb, viewGroup, false));
        } else {
            return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false));
        }
    }

    public static final class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public FrameViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.frame);
        }
    }
}
