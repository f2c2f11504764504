package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.SelectFramesActivity;

/**
 * Kind {@code 0}: on {@link LaunchActivity}, runs a {@code MainNavigationAction} through the ads
 * helper when storage permission is granted, otherwise asks for it. Any other kind finishes
 * {@link SelectFramesActivity}.
 */
public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public SwitchClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // kind selects both the screen and the action. target must be the matching activity, or
        // the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                LaunchActivity activity = (LaunchActivity) target;
                // Without storage permission nothing navigates. The user is asked, and must click
                // again after granting it.
                if (!activity.hasStoragePermission()) {
                    activity.requestStoragePermissions();
                    return;
                }

                activity.adsUtils.showInterstitialAd(new MainNavigationAction(activity, 0));
                return;
            }
            default: {
                Activity activity = (SelectFramesActivity) target;
                activity.finish();
            }
        }
    }
}
