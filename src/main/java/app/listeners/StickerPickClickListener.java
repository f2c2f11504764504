/*
 * Handles a tap on a sticker grid item: it reads the holder's adapter position, returns it to the
 * caller of StickerActivity as an OK result and closes the screen. The adapter's listener must be
 * a StickerEventListener2 whose host is the StickerActivity, or the casts fail.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.StickerActivity;
import com.cyletia.Christmas.Video.Maker.with.music.StickerAdapter;

import java.util.Objects;

public final class StickerPickClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final StickerAdapter.StickerViewHolder holder;

    public StickerPickClickListener(StickerAdapter adapter, StickerAdapter.StickerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StickerAdapter adapter = this.adapter;
        StickerAdapter.StickerViewHolder stickerHolder = this.holder;
        StickerAdapter.ItemListener clickListener = adapter.listener;
        // RecyclerView reports -1 (NO_POSITION) while the item is being removed or before layout;
        // that value is sent back unchanged.
        int position = stickerHolder.getAdapterPosition();

        StickerEventListener2 stickerListener = (StickerEventListener2) clickListener;
        StickerActivity stickerScreen = (StickerActivity) stickerListener.host;
        Objects.requireNonNull(stickerScreen);

        Intent result = new Intent();
        // The position goes back under "pos", the key StickerResultHandler reads with 0 as its
        // default.
        result.putExtra("pos", position);
        // setResult comes before finish so the result is in place when the activity closes.
        stickerScreen.setResult(Activity.RESULT_OK, result);
        stickerScreen.finish();
    }
}
