/*
 * Click listener bound to one typeface of a FontAdapter; a click passes that typeface to the
 * adapter's callback, such as FontSelectionHandler, which applies it to the selected text sticker.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.FontAdapter;

public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter fontPicker;
    public final Typeface typeface;

    public FontClickListener(FontAdapter adapter, Typeface face) {
        this.fontPicker = adapter;
        this.typeface = face;
    }

    @Override
    public final void onClick(View view) {
        FontAdapter picker = this.fontPicker;
        Typeface type = this.typeface;
        picker.callback.onFontPicked(type);
    }
}
