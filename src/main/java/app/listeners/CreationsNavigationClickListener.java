/*
 * Closes the launch screen's navigation drawer, then opens CreationsActivity, building the Intent
 * with the application context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.CreationsActivity;
import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;

 public final class CreationsNavigationClickListener implements View.OnClickListener {
	public final LaunchActivity activity;

	public CreationsNavigationClickListener(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.drawerLayout.closeDrawer(activity.drawerContainer);
		activity.startActivity(new Intent(activity.getApplicationContext(), CreationsActivity.class));
	}
}
