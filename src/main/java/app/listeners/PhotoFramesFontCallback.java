/*
 * Callback shared by several sources. As a font-pick callback it casts owner to PhotoFrames and
 * styles the current text sticker, sampleFrameTime turns a display's refresh rate into a frame
 * period cut to 80%, and as a ListenerSet event it does nothing for any kind. Only onFontPicked
 * reads owner, so other uses may pass any owner.
 */
package app.listeners;

import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;

import com.cyletia.Christmas.Video.Maker.with.music.FontAdapter;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.google.android.exoplayer2.util.ListenerSet;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Callback with several uses: applies a selected font to the current text sticker of
 * {@link PhotoFrames}, works out frame timing from the display refresh rate, and takes player
 * listener events.
 */
public final class PhotoFramesFontCallback implements FontAdapter.FontPickCallback, ListenerSet.Event {

    /**
     * Selects the branch in invoke; case 1 returns at once, and every other value falls through to
     * the default, which also does nothing.
     */
    public final int kind;
    /**
     * Cast to PhotoFrames only in onFontPicked; another type fails there with ClassCastException.
     */
    public final Object owner;

    public PhotoFramesFontCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFontPicked(Typeface typeface) {
        // The font applies only when the current sticker is a TextSticker. Other stickers are left
        // unchanged and not redrawn.
        PhotoFrames frames = (PhotoFrames) owner;
        // current is used only for the type check; the cast below fetches the sticker again.
        Object current = frames.stickerView.getCurrentSticker();
        if (current instanceof TextSticker) {
            ((TextSticker) frames.stickerView.getCurrentSticker()).setTypeface(typeface);
            frames.stickerView.invalidate();
        }
    }

    /**
     * A null display takes the logged fallback instead of throwing.
     */
    public final void sampleFrameTime(Display display) {
        long sampledFrameTimeNs;
        if (display != null) {
            // getRefreshRate gives frames per second as a float, widened here to double.
            double refreshRate = display.getRefreshRate();
            // This is the frame period in nanoseconds. At 60 Hz: 1_000_000_000 / 60 = 16_666_666
            // ns.
            sampledFrameTimeNs = (long) (1_000_000_000.0 / refreshRate);
            // It is cut to 80% of the period. At 60 Hz: 16_666_666 * 80 / 100 = 13_333_332 ns.
            sampledFrameTimeNs = (sampledFrameTimeNs * 80L) / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, the sampled time is Long.MIN_VALUE + 1.
            sampledFrameTimeNs = -9_223_372_036_854_775_807L;
        }

    }

    @Override
    public void invoke(Object value) {
        // No kind reads owner here.
        switch (kind) {
            case 1: {
                return;
            }
            default:
        }
    }
}
