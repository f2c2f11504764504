/*
 * On each global layout, sizes the container to the overlay image's current width and height and
 * centres it in its parent. Example: an overlay laid out at 720×1280 gives the container new
 * 720×1280 params; on the next pass the sizes match and it returns early.
 */
package app.listeners;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

 public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final ImageView overlay;

	public final RelativeLayout container;

	public PreviewLayoutListener(ImageView overlay, RelativeLayout container) {
		this.overlay = overlay;
		this.container = container;
	}

	@Override
	public void onGlobalLayout() {
		int width = overlay.getWidth();
		int height = overlay.getHeight();
		// Setting the same size again would request another layout pass, and so on every frame.
		if (width == container.getWidth() && height == container.getHeight()) return;

		// Fresh params replace the container's old ones, so any earlier rules or margins on it are
		// dropped.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		container.setLayoutParams(params);
	}
}
