/*
 * Click listener that finishes the StickerActivity held in target when kind is 0; for any other
 * kind the click does nothing.
 */
package app.listeners;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.StickerActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if target is not a StickerActivity.
                StickerActivity stickerScreen = (StickerActivity) this.target;
                stickerScreen.finish();
                return;
            default:
        }
    }
}
