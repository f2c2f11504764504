package app.listeners;

import com.google.android.exoplayer2.util.ListenerSet;

import android.widget.ImageView;

import com.cyletia.Christmas.Video.Maker.with.music.FrameAdapter;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

/**
 * Two callbacks: {@code FrameAdapter.FrameClickCallback#onFrameSelected(int)} shows the chosen
 * frame drawable of {@link PhotoFrames} in the image view, and {@code invoke(Object)} does nothing.
 */
public final class ImageResourceCallback implements FrameAdapter.FrameClickCallback, ListenerSet.Event {

    public final Object activity;
    public final Object imageView;

    /**
     * Both fields are plain Objects. onFrameSelected casts them, so they must be a PhotoFrames and an
     * ImageView.
     */
    public ImageResourceCallback(Object activity, Object imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onFrameSelected(int pos) {
        // pos indexes frameDrawables directly. A position outside the array throws
        // ArrayIndexOutOfBoundsException.
        PhotoFrames photoFrames = (PhotoFrames) activity;
        ((ImageView) imageView).setImageResource(photoFrames.frameDrawables[pos]);
    }

    @Override
    public void invoke(Object value) {
    }
}
