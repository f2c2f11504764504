package app.listeners;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

 /**
  * a() needs a MainActivity target and c() needs a t3.z0_2 target.
  */
 public final class StickerRotateListener implements k9.d_2, k5.o.a_2, p0.d_2 {
	public final Object target;
    public StickerRotateListener(final Object target) {
        this.target = target;
    }

    @Override
    public void a(final int color) {
        final MainActivity mainActivity = (MainActivity) this.target;
        if (mainActivity.stickerView.getCurrentSticker() instanceof m9.f_2) {
            // The color is kept on the activity so later shadow changes reuse it. It is stored
            // only when the current sticker is an m9.f_2.
            mainActivity.shadowColor = color;
            ((m9.f_2) mainActivity.stickerView.getCurrentSticker()).q(mainActivity.shadowRadius, mainActivity.shadowOffset, mainActivity.shadowColor);
            mainActivity.stickerView.invalidate();
        }
    }

    @Override
    public void c(final Object eventListener) {
        final t3.z0_2 state = (t3.z0_2) this.target;
        ((t3.c1_2.b_2) eventListener).A(state.j);
    }
}
