package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;

 public final class RateAppClickListener implements View.OnClickListener {
	public final LaunchActivity activity;

	public RateAppClickListener(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Closes the drawer before leaving the screen.
		activity.drawerLayout.closeDrawer(activity.drawerContainer);
		Uri uri;
		try {
			// The market: link opens the store app's publisher search. The https link is used only
			// if parsing throws or no app opens the market: link.
			uri = Uri.parse("market://search?q=pub:Example%20Studio&hl=en");
		} catch (Exception e) {
			uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en");
		}
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.setData(uri);
		try {
			activity.startActivity(mIntent);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en")));
		}
	}
}
