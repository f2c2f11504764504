package app.listeners;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

 /**
  * The target's type depends on which method is called: a() needs a PhotoFrames and c() needs a
  * t3.o0_2.
  */
 public final class StickerOpacityListener implements k9.d_2, k5.o.a_2 {
	public final Object target;

    public StickerOpacityListener(final Object target) {
        this.target = target;
    }

    @Override
    public void a(final int color) {
        final PhotoFrames photoFrames = (PhotoFrames) this.target;
        // Only m9.f_2 stickers take the color; any other current sticker is left as it is.
        if (photoFrames.stickerView.getCurrentSticker() instanceof m9.f_2) {
            ((m9.f_2) photoFrames.stickerView.getCurrentSticker()).r(color);
            photoFrames.stickerView.invalidate();
        }
    }

    @Override
    public void c(final Object eventListener) {
        final t3.o0_2 error = (t3.o0_2) this.target;
        ((t3.c1_2.b_2) eventListener).w(error);
    }
}
