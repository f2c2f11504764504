package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class LogTouchListener implements View.OnTouchListener {

    /**
     * The listener holds no state, so one shared instance serves every view. Returning false
     * leaves the touch to the view's other handlers.
     */
    public static final LogTouchListener INSTANCE = new LogTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        System.out.println("click textButtons");
        return false;
    }
}
