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
        // Acts only while the text buttons are visible, switching back to the main buttons.
        // Returning true consumes every touch, even when nothing changes.
        if (mainActivity.textButtons.getVisibility() != 0) return true;
        mainActivity.mainButtons.setVisibility(0);
        mainActivity.textButtons.setVisibility(8);
        return true;
    }
}
