package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.h_2;

import app.listeners.StickerPickClickListener;

/**
 * Shows sticker drawables by resource id. Clicks go through StickerPickClickListener.
 */
public final class StickerAdapter extends RecyclerView.d_2 {

    public Context context;
    public int[] stickers;
    /**
     * Assigned by the owning activity after construction, not by the constructor.
     */
    public ItemListener listener;

    public StickerAdapter(Context context, int[] stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int c() {
        return this.stickers.length;
    }

    @Override
    public void g(RecyclerView.a0_2 holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        ((h_2) com.bumptech.glide.b_2.e(this.context).j(this.stickers[viewHolder.f()]).h(R.drawable.christmas1)).y(viewHolder.image);
        viewHolder.image.setOnClickListener(new StickerPickClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.a0_2 h(ViewGroup viewGroup) {
        StickerViewHolder viewHolder = new StickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false));
        return viewHolder;
    }

    public static final class StickerViewHolder extends RecyclerView.a0_2 {

        public ImageView image;

        public StickerViewHolder(View view) {
            super(view);
            // item_sticker must contain an ImageView with id sticker, or image is null when
            // binding.
            this.image = (ImageView)view.findViewById(R.id.sticker);
        }

    }


    public interface ItemListener {
    }
}
