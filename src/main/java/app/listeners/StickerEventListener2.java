package app.listeners;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import androidx.appcompat.app.AppCompatActivity;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.StickerAdapter;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Objects;

 /**
  * onColorChanged() needs a MainActivity host and onEdit() needs a PhotoFrames host.
  */
 public final class StickerEventListener2 implements ColorSeekBar.OnColorChangeListener, StickerView.EditInterface, StickerAdapter.ItemListener {
	 public final AppCompatActivity host;
	 public StickerEventListener2(final AppCompatActivity host){
		 this.host=host;
	 }
	@Override
	public final void onColorChanged(final int color) {
		final MainActivity mainActivity = (MainActivity) this.host;
		// Only text stickers take the color.
		if (mainActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
			((TextSticker) mainActivity.stickerView.getCurrentSticker()).setTextColor(color);
			mainActivity.stickerView.invalidate();
		}
	}

	@Override
	public final void onEdit(final Sticker sticker) {
		final PhotoFrames photoFrames = (PhotoFrames) this.host;
		Objects.requireNonNull(photoFrames);
		// Prints only when at least one sticker exists and this one is a TextSticker.
		if (photoFrames.stickerView.getStickerCount() != 0) {
			if (sticker instanceof TextSticker) {
				System.out.println("sticker");
			}
		}
	}
}
