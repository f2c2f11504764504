/*
 * Colour-bar listener for MainActivity that applies a picked shadow colour to the current text
 * sticker, using the activity's stored radius and offset, and redraws the sticker view. Its
 * ListenerSet event body is empty.
 */
package app.listeners;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.google.android.exoplayer2.util.ListenerSet;
import com.xiaopo.flying.sticker.TextSticker;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

 /**
  * onColorChanged() needs a MainActivity target; invoke() reads no target.
  */
 public final class ShadowColorListener implements ColorSeekBar.OnColorChangeListener, ListenerSet.Event {
	/**
	 * Typed Object and cast to MainActivity on each colour change, so another type fails then with
	 * ClassCastException.
	 */
	public final Object target;
    public ShadowColorListener(final Object target) {
        this.target = target;
    }

    @Override
    public void onColorChanged(final int color) {
        final MainActivity mainActivity = (MainActivity) this.target;
        if (mainActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
            // The color is kept on the activity so later shadow changes reuse it. It is stored
            // only when the current sticker is a TextSticker.
            mainActivity.shadowColor = color;
            ((TextSticker) mainActivity.stickerView.getCurrentSticker()).setShadow(mainActivity.shadowRadius, mainActivity.shadowOffset, mainActivity.shadowColor);
            // The redraw makes the new shadow visible.
            mainActivity.stickerView.invalidate();
        }
    }

    @Override
    public void invoke(final Object eventListener) {
    }
}
