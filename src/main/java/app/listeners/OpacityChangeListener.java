package app.listeners;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

import analytics.AnalyticsListener;
import colorpicker.ColorListener;
import common.ListenerSet;
import player.PlaybackState;
import player.Player;
import stickers.TextStickerBuilder;

public final class OpacityChangeListener implements ColorListener, ListenerSet.Event {
    public final int kind;
    public final Object target;

    public OpacityChangeListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onOpacityChanged(int opacity) {
        // The target must be PhotoFrames. Only a current text sticker is changed: the value is
        // stored in ui.color and applied as its shadow colour, keeping the existing radius and
        // offset.
        PhotoFrames ui = (PhotoFrames)this.target;
        int alpha = opacity;

        if (ui.stickerView.getCurrentSticker() instanceof TextStickerBuilder) {
            ui.color = alpha;
            TextStickerBuilder sticker = (TextStickerBuilder) ui.stickerView.getCurrentSticker();
            sticker.setShadow(ui.shadowRadius, ui.shadowOffset, ui.color);
            ui.stickerView.invalidate();
        }
    }

    @Override
    public final void invoke(Object obj) {
        // kind 1 expects a PlaybackState target and sends both loading notifications in this
        // order. Any other kind reports the analytics session as released.
        switch (kind) {
            case 1:
                PlaybackState controller = (PlaybackState)this.target;
                Player.Listener player = (Player.Listener)obj;
                boolean state = controller.isLoading;
                player.onLoadingChanged();
                player.onIsLoadingChanged(controller.isLoading);
                return;
            default:
            AnalyticsListener source = (AnalyticsListener)obj;
            source.onSessionReleased();
        }
    }
}
