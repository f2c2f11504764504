/*
 * Colour-bar listener that sets the text colour of the current text sticker in PhotoFrames and
 * redraws the sticker view; its ListenerSet event body is empty.
 */
package app.listeners;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.google.android.exoplayer2.util.ListenerSet;
import com.xiaopo.flying.sticker.TextSticker;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

 /**
  * The target's type depends on which method is called: onColorChanged() needs a PhotoFrames;
  * invoke() reads nothing.
  */
 public final class PhotoFramesTextColorListener implements ColorSeekBar.OnColorChangeListener, ListenerSet.Event {
	/**
	 * Held as Object; the cast to PhotoFrames happens on each colour change, so a wrong type fails
	 * only then, with ClassCastException.
	 */
	public final Object target;

    public PhotoFramesTextColorListener(final Object target) {
        this.target = target;
    }

    @Override
    public void onColorChanged(final int color) {
        final PhotoFrames photoFrames = (PhotoFrames) this.target;
        // Only text stickers take the color; any other current sticker is left as it is.
        if (photoFrames.stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) photoFrames.stickerView.getCurrentSticker()).setTextColor(color);
            // The redraw makes the new colour visible; it runs only when a text sticker was
            // changed.
            photoFrames.stickerView.invalidate();
        }
    }

    @Override
    public void invoke(final Object eventListener) {
    }
}
