/*
 * Runs when an animation on RingEditActivity ends. It stops any playback, then posts a message
 * with the activity's tempName to a new FileNameHandler.
 */
package app.music;

import android.os.Message;
import android.view.animation.Animation;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

public final class RingEditAnimationListener implements Animation.AnimationListener {

    public final RingEditActivity activity;

    public RingEditAnimationListener(RingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Playback stops before the message is queued, so the handler never runs while a track is
        // still playing.
        if (activity.playing) activity.stopPlayback();

        // FileNameHandler handles the message, with tempName as obj and arg1 set to 3.
        Message message = Message.obtain(new FileNameHandler(activity));
        message.obj = activity.tempName;
        message.arg1 = 3;
        message.sendToTarget();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
