/*
 * On any touch, swaps PhotoFrames back from the text button bar to the main button bar if the text
 * bar is showing. Returning true consumes every event, so the touched view gets no touch handling
 * of its own.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

 public final class PhotoFramesTouchListener implements View.OnTouchListener {
	public final PhotoFrames activity;

	public PhotoFramesTouchListener(PhotoFrames activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent p2) {
		if (activity.textButtons.getVisibility() == View.VISIBLE) {
			activity.mainButtons.setVisibility(View.VISIBLE);
			activity.textButtons.setVisibility(View.GONE);
		}
		return true;
	}
}
