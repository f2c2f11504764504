/*
 * Binds a list of font file names to rows whose label is drawn in that font, and gives each row a
 * FontClickListener built from this adapter and the row's typeface. The public callback field is
 * left null by the constructor and is never read inside this class.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.FontClickListener;

/**
 * Lists font file names. Each row previews its own font and passes that typeface on when tapped.
 */
public final class FontAdapter extends RecyclerView.Adapter {
    public FontPickCallback callback;
    public Context context;
    /**
     * Held by reference, not copied, so the caller's list and this adapter share the same entries.
     */
    public List<String> fonts;

    public FontAdapter(Context context, List<String> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // With attachToRoot false the RecyclerView adds the row itself; the parent is passed only
        // so the row's layout params are resolved.
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_font, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        // Names are relative to the assets "fonts/" folder; for example "a.ttf" loads
        // "fonts/a.ttf". A missing file makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.fonts.get(fontViewHolder.getAdapterPosition()));
        // A new Typeface is created on every bind, so each row that scrolls into view reloads its
        // font file.
        fontViewHolder.label.setTypeface(typeface);
        // Recycled rows get a fresh listener, so a tap always reports the font the row currently
        // shows.
        fontViewHolder.label.setOnClickListener(new FontClickListener(this, typeface));
    }

    public static final class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public FontViewHolder(View view) {
            super(view);
            // item_font must contain a TextView with id textView.
            this.label = view.findViewById(R.id.textView);
        }

    }


    public interface FontPickCallback  {
        void onFontPicked(Typeface typeface);
    }
}
