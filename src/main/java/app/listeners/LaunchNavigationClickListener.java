/*
 * Click handler for two hosts chosen by mode. In mode 0, a LaunchActivity with storage permission
 * shows an interstitial ad, and VideoPickResultHandler then opens SelectFramesActivity; without
 * permission, it asks for it. Any other mode closes a RingEditActivity, and a host that does not
 * match the mode throws ClassCastException.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

 public final class LaunchNavigationClickListener implements View.OnClickListener {
	public final int mode;
    public final AppCompatActivity host;

    public LaunchNavigationClickListener(final AppCompatActivity host,int mode) {
        this.host = host;
		this.mode=mode;
    }

	@Override
	public final void onClick(View v) {
		switch (mode){
			case 0:{
				final LaunchActivity launchActivity = (LaunchActivity) this.host;
				if (launchActivity.hasStoragePermission()) {
					// VideoPickResultHandler.onAdFinished() opens SelectFramesActivity.
					launchActivity.adsUtils.showInterstitialAd(new VideoPickResultHandler(launchActivity));
				} else {
					// This click does not go on to the ad; what follows a grant is left to
					// LaunchActivity.
					launchActivity.requestStoragePermissions();
				}

				break;
			}
			default:{
				final RingEditActivity context=(RingEditActivity)this.host;
				context.finish();
				break;
			}
		}
	}
}
