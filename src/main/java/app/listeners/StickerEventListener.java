/*
 * Edit callback for a StickerView plus a listener event: onEdit casts owner to MainActivity and,
 * when the view holds stickers and the edited one is a TextSticker, only prints a log line.
 */
package app.listeners;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.xiaopo.flying.sticker.StickerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.Objects;

/**
 * owner is a MainActivity for sticker callbacks; listener events do not read it.
 */
public final class StickerEventListener implements StickerView.EditInterface, ListenerSet.Event {
    public final Object owner;

    public StickerEventListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onEdit(Sticker sticker) {
        MainActivity mainActivity = (MainActivity)this.owner;
        Objects.requireNonNull(mainActivity);

        // With no stickers on the view the method returns before the sticker is examined.
        if (mainActivity.stickerView.getStickerCount() == 0) return;
        if (sticker instanceof TextSticker) {
            System.out.println("sticker");
            return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // The only effect is the cast, which throws if obj is not a Player.Listener.
        Player.Listener player = (Player.Listener)obj;
    }
}
