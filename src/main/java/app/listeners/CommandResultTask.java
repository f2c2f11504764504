/*
 * Runs after an FFmpegKit session ends and turns its return code into UI. Every outcome dismisses
 * the activity's dialog. Success then shows an interstitial ad, and its MainNavigationAction in
 * mode 1 opens the share screen. Cancellation (255) stops there, and any other result also shows a
 * failure toast and logs the session.
 */
package app.listeners;

import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;

import android.util.Log;
import android.widget.Toast;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

import java.util.Objects;

 public final class CommandResultTask implements Runnable {

	public final MainActivity activity;
	public final Session session;

	public CommandResultTask(final MainActivity activity, final Session session) {
		this.activity = activity;
		this.session = session;
	}

	@Override
	public void run() {
		final MainActivity mainActivity = this.activity;
		final Session session=this.session;
		Objects.requireNonNull(mainActivity);

		// Return code 0 means success, 255 means the command was cancelled
		final ReturnCode returnCode = session.getReturnCode();
		// A null return code counts as not successful, and it also fails the cancel check below,
		// so it ends in the failure toast and log.
		final boolean successful = returnCode != null && returnCode.value == 0;
		if (successful) {
			mainActivity.dialog.dismiss();
			mainActivity.adsUtils.showInterstitialAd(new MainNavigationAction(mainActivity, 1));

		} else {
			final ReturnCode cancelCode = session.getReturnCode();
			if (cancelCode != null && cancelCode.value == 255) {
				mainActivity.dialog.dismiss();
			} else {
				mainActivity.dialog.dismiss();
				// Only failures other than cancellation show a toast and log the state, return
				// code and fail stack trace.
				Toast.makeText(mainActivity.getApplicationContext(), "Creating Name Video Fail", Toast.LENGTH_SHORT).show();
				Log.d("Command ", String.format("Command failed with state %s and rc %s.%s", session.getState(), session.getReturnCode(), session.getFailStackTrace()));
			}
		}
	}
}
