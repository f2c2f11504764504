/*
 * Binds an array of drawable ids to cells inflated from item_sticker and loads each with Glide,
 * using christmas1 as the placeholder. Each bind gives the image view a new
 * StickerPickClickListener built from this adapter and the holder. The listener field is typed as
 * ItemListener, which has no methods, and StickerActivity assigns it.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listeners.StickerPickClickListener;

public final class StickerAdapter extends RecyclerView.Adapter {

    public Context context;
    public int[] stickers;
    public ItemListener listener;

    public StickerAdapter(Context context, int[] stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getItemCount() {
        return this.stickers.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        // Glide loads asynchronously into a possibly recycled ImageView, so the cell shows
        // christmas1 until the right sticker arrives.
        Glide.with(this.context).load(this.stickers[viewHolder.getAdapterPosition()]).placeholder(R.drawable.christmas1).into(viewHolder.image);
        // A new listener is made on every bind so that it refers to the holder just bound, not to
        // an earlier use of a recycled view.
        viewHolder.image.setOnClickListener(new StickerPickClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false));
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public StickerViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.sticker);
        }

    }


    public interface ItemListener {
    }
}
