/*
 * Touch handler that swaps the text controls back for the main buttons while the text controls are
 * visible.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

public final class HideOverlayTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public HideOverlayTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainActivity mainActivity = this.activity;
        // True is returned on both paths, so every touch is consumed and never passes on, even
        // when nothing changes.
        if (mainActivity.textButtons.getVisibility() != View.VISIBLE) return true;
        mainActivity.mainButtons.setVisibility(View.VISIBLE);
        mainActivity.textButtons.setVisibility(View.GONE);
        return true;
    }
}
