/*
 * Takes the sticker picker's result and adds the chosen sticker to PhotoFrames' sticker view. The
 * "pos" extra indexes PhotoFrames.christmasDrawables, and that resource is decoded and wrapped in
 * a BitmapSticker. A result without data adds nothing, and the result code is not checked.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import com.google.android.exoplayer2.util.ListenerSet;
import com.xiaopo.flying.sticker.BitmapSticker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;

import java.util.Objects;

 /**
  * onResult needs a PhotoFrames target; invoke() reads nothing.
  */
 public final class StickerAddCallback implements ResultLauncher.ActivityResultCallback, ListenerSet.Event {
	public final Object target;
    public StickerAddCallback(final Object target) {
        this.target = target;
    }
	@Override
	public final void onResult(final Object activityResult) {
		final ActivityResult result = (ActivityResult) activityResult;
		final PhotoFrames activity = (PhotoFrames) this.target;
		final Intent data;
		Objects.requireNonNull(activity);
		data = result.getData();
		if (data != null) {
			final int[] drawables = activity.christmasDrawables;
			// A missing "pos" extra picks index 0, the first drawable; a position outside the
			// array throws ArrayIndexOutOfBoundsException.
			final Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawables[data.getIntExtra("pos", 0)]);
			final BitmapSticker sticker = new BitmapSticker(bitmap);
			activity.stickerView.addSticker(sticker, "0");
		}
	}

	@Override
	public final void invoke(final Object listener) {
	}

}
