/*
 * Colour-bar listener for PhotoFrames that gives the current text sticker a new shadow colour
 * while reusing the screen's stored shadow radius and offset. As a ListenerSet event it only casts
 * the listener it gets, with kind choosing the type.
 */
package app.listeners;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.TextSticker;

public final class PhotoFramesShadowColorListener implements ColorSeekBar.OnColorChangeListener, ListenerSet.Event {
    /**
     * 1 means a Player.Listener and any other value an AnalyticsListener; an object of the other
     * type throws ClassCastException in invoke.
     */
    public final int kind;
    /**
     * Cast to PhotoFrames only in onColorChanged, so another type fails there.
     */
    public final Object target;

    public PhotoFramesShadowColorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onColorChanged(int color) {
        // The target must be PhotoFrames. Only a current text sticker is changed: the value is
        // stored in ui.color and applied as its shadow colour, keeping the existing radius and
        // offset.
        PhotoFrames ui = (PhotoFrames)this.target;
        if (ui.stickerView.getCurrentSticker() instanceof TextSticker) {
            ui.color = color;
            TextSticker sticker = (TextSticker) ui.stickerView.getCurrentSticker();
            sticker.setShadow(ui.shadowRadius, ui.shadowOffset, ui.color);
            // Without a text sticker current, ui.color keeps its earlier value and nothing is
            // redrawn.
            ui.stickerView.invalidate();
        }
    }

    @Override
    public final void invoke(Object obj) {
        // kind 1 takes a player listener and any other kind an analytics listener; neither is
        // told anything.
        switch (kind) {
            case 1:
                Player.Listener player = (Player.Listener)obj;
                return;
            default:
            AnalyticsListener source = (AnalyticsListener)obj;
        }
    }
}
