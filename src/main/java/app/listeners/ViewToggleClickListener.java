/*
 * Click handler that leaves text editing: it releases the current sticker, hides the text button
 * bar and shows the main button bar. Mode 0 does this on a MainActivity and any other mode on a
 * PhotoFrames. The steps are the same and only the host cast differs, so a host that does not
 * match the mode throws ClassCastException.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

 public final class ViewToggleClickListener implements View.OnClickListener {
	public final int mode;
	public final AppCompatActivity host;

    public ViewToggleClickListener(final AppCompatActivity host, final int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0: {
                final MainActivity mainActivity = (MainActivity) this.host;
                mainActivity.releaseStickerView();
                mainActivity.textButtons.setVisibility(View.GONE);
                mainActivity.mainButtons.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                final PhotoFrames photoFrames = (PhotoFrames) this.host;
                photoFrames.releaseStickerView();
                photoFrames.textButtons.setVisibility(View.GONE);
                photoFrames.mainButtons.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
