package app.listeners;

import adsupport.AdCallback;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.SelectVideoActivity;
import com.cyletia.Christmas.Video.Maker.with.music.ShareVideoActivity;

import java.util.Objects;

 /**
  * Mode 0 needs a LaunchActivity host and any other mode needs a MainActivity host.
  */
 public final class MainNavigationAction implements AdCallback {
	public final int mode;
    public final AppCompatActivity host;
	@Override
	public void onAdFinished() {
		switch (mode) {
			case 0:{
				final LaunchActivity p = (LaunchActivity) this.host;
				Objects.requireNonNull(p);
				p.startActivity(new Intent(p.getApplicationContext(), SelectVideoActivity.class));
				break;
			}
			default:{
				final MainActivity m = (MainActivity) this.host;
				Objects.requireNonNull(m);
				// outputFile must already be set by the export step, or this throws
				// NullPointerException.
				Intent intent = new Intent(m.getApplicationContext(), ShareVideoActivity.class);
				// ShareVideoActivity must read the same "video_path" key.
				intent.putExtra("video_path", m.outputFile.getAbsolutePath());
				m.startActivity(intent);

				break;
			}
		}

	}

	public MainNavigationAction(final AppCompatActivity host,int mode) {
        this.host = host;
		this.mode=mode;
    }
}
