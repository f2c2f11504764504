package app.music;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

/**
 * Kind 0 redraws a RingEditActivity. Any other kind releases a SphericalGLSurfaceView's surface.
 * target must match kind, or the cast throws.
 */
public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RingEditActivity activity = (RingEditActivity) target;
                activity.updateDisplay();
                return;
            }
            default: {
                SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) target;
                Surface surface = surfaceView.getVideoSurface();
                // The view's listeners and texture are its own; only the public surface is released.
                if (surface != null) {
                    surface.release();
                }
            }
        }
    }

    public MultiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
