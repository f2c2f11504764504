package app.listeners;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.StickerPanel;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Objects;

 /**
  * a() needs a MainActivity host and b() needs a PhotoFrames host.
  */
 public final class StickerEventListener2 implements k9.d_2, StickerView.b_2, StickerPanel.Listener {
	 public final f.g_2 host;
	 public StickerEventListener2(final f.g_2 h){
		 this.host=h;
	 }
	@Override
	public final void a(final int color) {
		final MainActivity this_ = (MainActivity) this.host;
		// Only m9.f_2 stickers take the color.
		if (this_.stickerView.getCurrentSticker() instanceof m9.f_2) {
			((m9.f_2) this_.stickerView.getCurrentSticker()).r(color);
			this_.stickerView.invalidate();
		}
	}

	@Override
	public final void b(final m9.c_2 sticker) {
		final PhotoFrames this_ = (PhotoFrames) this.host;
		Objects.requireNonNull(this_);
		// Prints only when at least one sticker exists and this one is an m9.f_2.
		if (this_.stickerView.getStickerCount() != 0) {
			if (sticker instanceof m9.f_2) {
				System.out.println("sticker");
			}
		}
	}
}
