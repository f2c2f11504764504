/*
 * Each click takes one of two branches by kind, and the same kind decides how target and extra are
 * cast: LaunchActivity with a Dialog for kind 0, RingEditActivity with a TextView for any other
 * value. A constructor pair that does not match its kind throws ClassCastException on the first
 * click.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import app.music.RingEditAnimationListener;

/**
 * Kind {@code 0} requests the storage permissions for {@link LaunchActivity} and dismisses the
 * dialog if it is showing. Other kinds play the bounce animation on a text view of
 * {@link RingEditActivity} with a {@code RingEditAnimationListener}.
 */
public final class DialogAnimationClickListener implements View.OnClickListener {

    /**
     * Only 0 is tested; every other value, negative ones included, falls to the animation branch.
     */
    public final int kind;
    public final AppCompatActivity target;
    public final Object extra;

    public DialogAnimationClickListener(AppCompatActivity target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                LaunchActivity activity = (LaunchActivity) target;
                Dialog dialog = (Dialog) extra;
                // Request code 0 is the value the activity's permission result callback receives
                // for this request.
                ActivityCompat.requestPermissions(activity,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 0);
                // The isShowing check skips dismissing a dialog that is already closed.
                if (dialog.isShowing())
                    dialog.dismiss();
                return;
            }
            default: {
                RingEditActivity ringEditActivity = (RingEditActivity) target;
                TextView view = (TextView) extra;
                // A fresh Animation is loaded on each click, so each click gets its own listener.
                Animation bounceAnimation = AnimationUtils.loadAnimation(ringEditActivity.getApplicationContext(), R.anim.bounce_anim);
                view.startAnimation(bounceAnimation);
                // The listener is built from a fresh cast of target, the same object as
                // ringEditActivity.
                bounceAnimation.setAnimationListener(new RingEditAnimationListener((RingEditActivity) target));
            }
        }
    }
}
