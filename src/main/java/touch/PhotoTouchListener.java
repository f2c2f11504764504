/*
 * Turns touches into changes applied directly to the view. lastX and lastY hold the previous raw
 * pointer position, with NaN in lastX meaning there is no drag origin yet. lastSpan holds the
 * previous finger gap. Each move applies only the change since the last event, so translation and
 * scale build up on the view itself. Every event except up and pointer-up refreshes lastX and
 * lastY at the end.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Touch on the photo under the frame. A touch closes the text tools and drops the sticker
 * selection; one finger then moves the photo and two fingers scale it, to fit it into the frame.
 */
public final class PhotoTouchListener implements View.OnTouchListener {

    public final StickerView stickerView;
    public final LinearLayout mainButtons;
    public final LinearLayout textButtons;
    /**
     * lastX starts as NaN, so no translation is applied before the first down sets an origin.
     */
    private float lastX = Float.NaN, lastY, lastSpan;

    public PhotoTouchListener(StickerView stickerView, LinearLayout mainButtons, LinearLayout textButtons) {
        this.stickerView = stickerView;
        this.mainButtons = mainButtons;
        this.textButtons = textButtons;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                textButtons.setVisibility(View.GONE);
                mainButtons.setVisibility(View.VISIBLE);
                stickerView.hideBorder();
                stickerView.clearCurrentSticker();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The second finger sets the base gap, so the first pinch move scales relative to
                // where both fingers landed.
                lastSpan = span(v, event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(v, event);
                    // Moves with a zero gap skip scaling. For example, a gap growing from 100 to
                    // 120 at scale 1.5 gives 1.8.
                    if (lastSpan > 0 && span > 0) {
                        float scale = v.getScaleX() * span / lastSpan;
                        v.setScaleX(scale);
                        v.setScaleY(scale);
                    }
                    lastSpan = span;
                } else if (!Float.isNaN(lastX)) {
                    // Raw screen coordinates do not shift as the view moves or scales. For
                    // example, a finger moving 30 px right adds 30 to translationX.
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger may be another one: start the drag again from it.
                lastX = Float.NaN;
                // Returning here skips the refresh below, so lastX stays NaN and the next move
                // only sets a new origin.
                return true;
            default:
                break;
        }
        // After an up event the values are kept; the next down overwrites them before any move
        // uses them.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            lastX = event.getRawX();
            lastY = event.getRawY();
        }
        return true;
    }

    /** The finger gap in the parent's units: the event's coordinates shrink as the view is scaled. */
    private static float span(View v, MotionEvent event) {
        // For example, fingers 50 local units apart on a view at scale 2 give a span of 100.
        return v.getScaleX() * (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
