package app.listeners;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;

/**
 * Click handler for {@link LaunchActivity} that acts on its drawer layout with the drawer
 * container.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final LaunchActivity activity;

    public ShareClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The drawer is acted on with the same drawer container that the other LaunchActivity
        // listeners use.
        activity.drawerLayout.m(activity.drawerContainer);
    }
}
