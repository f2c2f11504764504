/*
 * Runnable whose behaviour is chosen by mode. Mode 0 registers a CenterVideoLayoutListener on the
 * video layout's view tree observer, then calls requestLayout so a fresh layout pass runs and the
 * listener fires even if the view was already laid out.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.Objects;

 /**
  * Mode 0 needs a MainActivity and an AspectRatioFrameLayout. Any other mode needs any object
  * and an Exception.
  */
 public final class GlobalLayoutTask implements Runnable {
	/**
	 * Selects the branch in run(); the constructor stores it with first and second and does not
	 * check that their types fit the mode.
	 */
	public final int mode;
    public final Object first;
    public final Object second;
	@Override
	public void run() {
		switch (mode) {
			case 0:{
				final MainActivity mainActivity = (MainActivity) this.first;
				final AspectRatioFrameLayout videoLayout = (AspectRatioFrameLayout)this.second;
				final ViewTreeObserver observer;
				Objects.requireNonNull(mainActivity);
				observer = videoLayout.getViewTreeObserver();
				observer.addOnGlobalLayoutListener(new CenterVideoLayoutListener(mainActivity, videoLayout));
				videoLayout.requestLayout();
				break;
			}
			default:{
				// Other modes only cast second to Exception; a non-null second of another type
				// throws ClassCastException.
				final Exception ex=(Exception)this.second;
				break;
			}
		}
	}
	public GlobalLayoutTask(Object first, Object second, int mode) {
		this.mode=mode;
		this.first = first;
		this.second = second;
	}

}
