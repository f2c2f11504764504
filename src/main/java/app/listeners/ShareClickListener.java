package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.ShareImageActivity;

/**
 * Click handler for {@link LaunchActivity} that acts on its drawer layout with the drawer
 * container.
 * Built with a ShareImageActivity and an animation, it plays that animation on the clicked view
 * instead; the animation's end listener shares the image.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public Animation animation;

    public ShareClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    public ShareClickListener(ShareImageActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        if (animation != null) {
            v.startAnimation(animation);
            return;
        }
        // The drawer is acted on with the same drawer container that the other LaunchActivity
        // listeners use.
        LaunchActivity activity = (LaunchActivity) this.activity;
        activity.drawerLayout.openDrawer(activity.drawerContainer);
    }
}
