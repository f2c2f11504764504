/*
 * Makes RingEditActivity's end marker fully opaque and sets its visible flag at the same time, so
 * the flag and the alpha agree.
 */
package app.music;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

public final class RingEditSecondRevealRunnable implements Runnable {

    public final RingEditActivity activity;

    public RingEditSecondRevealRunnable(RingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.endMarkerVisible = true;
        activity.endMarker.setAlpha(1.0f);
    }

}
