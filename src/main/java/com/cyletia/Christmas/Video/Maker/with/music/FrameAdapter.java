package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.h_2;

import app.listeners.PageItemClickListener;

/**
 * Shows frame drawables by resource id. useThumbLayout picks the row layout once for the whole
 * adapter.
 */
public final class FrameAdapter extends RecyclerView.d_2 {
    public Context context;
    public int[] frames;
    public FrameClickCallback frameCallback;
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
    public int c() {
        return this.frames.length;
    }

    @Override
    public void g(RecyclerView.a0_2 holder, int position) {
        FrameViewHolder viewHolder = (FrameViewHolder) holder;
        ((h_2) com.bumptech.glide.b_2.e(this.context).j(this.frames[viewHolder.f()]).C().h(R.drawable.frame1)).y(viewHolder.image);
        viewHolder.image.setOnClickListener(new PageItemClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.a0_2 h(ViewGroup viewGroup) {
        // Both layouts must contain an ImageView with id frame, because FrameViewHolder looks it
        // up there.
        if (this.useThumbLayout) {
            FrameViewHolder viewHolder = new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame_thumb, viewGroup, false));
            return viewHolder;
        } else {
            FrameViewHolder viewHolder1 = new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false));
            return viewHolder1;
        }
    }

    public static final class FrameViewHolder extends RecyclerView.a0_2 {
        public ImageView image;

        public FrameViewHolder(View view) {
            super(view);
            this.image = (ImageView)view.findViewById(R.id.frame);
        }
    }
}
