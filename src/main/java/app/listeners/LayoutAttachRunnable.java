package app.listeners;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Registers a {@code PreviewLayoutListener} for the image view and layout on the image view's
 * view tree observer.
 */
public final class LayoutAttachRunnable implements Runnable {

    public final ImageView imageView;
    public final RelativeLayout layout;

    public LayoutAttachRunnable(ImageView imageView, RelativeLayout layout) {
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void run() {
        // Each run registers one more listener, and this class never removes it.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(
                new PreviewLayoutListener(imageView, layout));
    }
}
