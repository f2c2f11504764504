/*
 * Click handler chosen by mode. Mode 0 opens this app's store details page from a LaunchActivity.
 * Any other mode is the rewind control of a RingEditActivity. A host that does not match the mode
 * throws ClassCastException.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import java.util.Objects;

 public final class StoreAndPlaybackClickListener implements View.OnClickListener {
	public final int mode;
    public final AppCompatActivity host;

    public StoreAndPlaybackClickListener(final AppCompatActivity host,int mode) {
        this.host = host;
		this.mode=mode;
    }

	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0: {
				Uri uri;
				final Context context = (LaunchActivity)this.host;
				Objects.requireNonNull(context);
				try {
					// The https store link is used if parsing the market: link throws or no app opens it.
					uri = Uri.parse("market://details?id=com.example.christmas.videomaker");

				} catch (Exception e) {
					uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.christmas.videomaker");
				}

				final Intent mIntent = new Intent(Intent.ACTION_VIEW);
				mIntent.setData(uri);
				try {
					context.startActivity(mIntent);
				} catch (ActivityNotFoundException e) {
					// Reached when no installed app handles the market: link, so the https details
					// page opens instead.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.christmas.videomaker")));
				}
				break;
			}
			default:{
				// Rewind by five seconds while playing, never before the play start
				final RingEditActivity ringEditActivity=(RingEditActivity)this.host;
				int pos;

				if (ringEditActivity.playing) {
					// Example: at 12000 ms with playStartMs 9000, the target 7000 is clamped up to
					// 9000; at 20000 ms the seek goes to 15000.
					pos = ringEditActivity.mediaPlayer.getCurrentPosition() - 5000;
					if (pos < ringEditActivity.playStartMs) {
						pos = ringEditActivity.playStartMs;
					}
					ringEditActivity.mediaPlayer.seekTo(pos);
				} else {
					// When not playing there is nothing to rewind, so focus moves to the start
					// marker and onMarkerFocus is called with it.
					ringEditActivity.startMarker.requestFocus();
					ringEditActivity.onMarkerFocus(ringEditActivity.startMarker);
				}
				break;
			}
		}
		
	}
}
