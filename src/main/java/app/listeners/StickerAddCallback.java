package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;

import java.util.Objects;

 /**
  * onActivityResult needs a PhotoFrames target. c() needs a u3.v0_2 listener.
  */
 public final class StickerAddCallback implements ResultLauncher.ResultCallback, k5.o.a_2 {
	public final Object target;
    public StickerAddCallback(final Object target) {
        this.target = target;
    }
	@Override
	public final void onActivityResult(final Object activityResult) {
		final androidx.activity.result.a_2 result = (androidx.activity.result.a_2) activityResult;
		final PhotoFrames activity = (PhotoFrames) this.target;
		final Intent data;
		Objects.requireNonNull(activity);
		data = result.b;
		// A result without data adds nothing.
		if (data != null) {
			final int[] drawables = activity.christmasDrawables;
			// "pos" indexes christmasDrawables and defaults to 0. A value outside the array throws
			// ArrayIndexOutOfBoundsException.
			final Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawables[data.getIntExtra("pos", 0)]);
			final m9.b_2 sticker = new m9.b_2(bitmap);
			activity.stickerView.a(sticker, "0");
		}
	}

	@Override
	public final void c(final Object listener) {
		((u3.v0_2)listener).R();
	}

}
