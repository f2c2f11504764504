package app.music;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import render.RenderSurfaceHolder;

/**
 * Kind 0 redraws a RingEditActivity. Any other kind tears down a RenderSurfaceHolder's surface.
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
                RenderSurfaceHolder holder = (RenderSurfaceHolder) target;
                Surface surface = holder.surface;
                // Listeners are told while the surface is still valid. The fields are cleared
                // last, so a repeat run finds null and does nothing.
                if (surface != null) {
                    for (RenderSurfaceHolder.RenderItem item : holder.surfaceListeners) {
                        item.onSurfaceDestroyed();
                    }
                }
                SurfaceTexture texture = holder.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                holder.surfaceTexture = null;
                holder.surface = null;
            }
        }
    }

    public MultiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
