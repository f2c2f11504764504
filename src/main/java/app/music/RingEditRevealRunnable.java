/*
 * Makes RingEditActivity's start marker fully opaque and sets its visible flag at the same time,
 * so the flag and the alpha agree.
 */
package app.music;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

public final class RingEditRevealRunnable implements Runnable {

    public final RingEditActivity activity;

    public RingEditRevealRunnable(RingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startMarkerVisible = true;
        activity.startMarker.setAlpha(1.0f);
    }

}
