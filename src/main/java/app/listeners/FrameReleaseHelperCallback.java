package app.listeners;

import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;

import com.cyletia.Christmas.Video.Maker.with.music.MediaGridAdapter;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.google.android.exoplayer2.util.ListenerSet;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Callback with several uses: applies a selected font to the current text sticker of
 * {@link PhotoFrames}, stores frame timing derived from the display refresh rate, and forwards
 * events to player listeners.
 */
public final class FrameReleaseHelperCallback implements MediaGridAdapter.FontPickCallback, ListenerSet.Event {

    public final int kind;
    public final Object owner;

    public FrameReleaseHelperCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFontPicked(Typeface typeface) {
        // The font applies only when the current sticker is an m9.f_2. Other stickers are left
        // unchanged and not redrawn.
        PhotoFrames frames = (PhotoFrames) owner;
        Object current = frames.stickerView.getCurrentSticker();
        if (current instanceof TextSticker) {
            ((TextSticker) frames.stickerView.getCurrentSticker()).setTypeface(typeface);
            frames.stickerView.invalidate();
        }
    }

    public final void b(Display display) {
        long sampledFrameTimeNs;
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            // This is the frame period in nanoseconds. At 60 Hz: 1_000_000_000 / 60 = 16_666_666
            // ns, stored in j.
            sampledFrameTimeNs = (long) (1_000_000_000.0 / refreshRate);
            // k gets 80% of the period. At 60 Hz: 16_666_666 * 80 / 100 = 13_333_332 ns.
            sampledFrameTimeNs = (sampledFrameTimeNs * 80L) / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, j and k both hold Long.MIN_VALUE + 1.
            sampledFrameTimeNs = -9_223_372_036_854_775_807L;
        }

    }

    @Override
    public void invoke(Object value) {
        // Only kind 1 reads owner here, which must then be a t3.c0_2.
        switch (kind) {
            case 1: {
                return;
            }
            default:
        }
    }
}
