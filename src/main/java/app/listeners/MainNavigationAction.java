/*
 * Ad callback that navigates once an interstitial ad is done. Mode 0 takes a LaunchActivity to
 * SelectVideoActivity. Any other mode takes a MainActivity to ShareVideoActivity, with the
 * exported file's absolute path in the "video_path" extra. CommandResultTask creates it with mode
 * 1 after a successful export.
 */
package app.listeners;

import adsupport.AdCallback;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.SelectVideoActivity;
import com.cyletia.Christmas.Video.Maker.with.music.ShareVideoActivity;

import java.util.Objects;

 public final class MainNavigationAction implements AdCallback {
	public final int mode;
    public final AppCompatActivity host;
	@Override
	public void onAdFinished() {
		switch (mode) {
			case 0:{
				final LaunchActivity launchActivity = (LaunchActivity) this.host;
				Objects.requireNonNull(launchActivity);
				launchActivity.startActivity(new Intent(launchActivity.getApplicationContext(), SelectVideoActivity.class));
				break;
			}
			default:{
				final MainActivity mainActivity = (MainActivity) this.host;
				Objects.requireNonNull(mainActivity);
				Intent intent = new Intent(mainActivity.getApplicationContext(), ShareVideoActivity.class);
				// SaveStickerTask sets outputFile before it starts the export, so here it names
				// the file FFmpeg has just written.
				intent.putExtra("video_path", mainActivity.outputFile.getAbsolutePath());
				mainActivity.startActivity(intent);

				break;
			}
		}

	}

	public MainNavigationAction(final AppCompatActivity host,int mode) {
        this.host = host;
		this.mode=mode;
    }
}
