package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

/**
 * Dual-use click listener: kind {@code 0} dismisses a dialog; other kinds reset the positions
 * and offset of {@link RingEditActivity} from its waveform view and refresh the screen.
 */
public final class RingEditClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public RingEditClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // For kind 0, target must be a Dialog; for other kinds it must be a
                // RingEditActivity.
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            default: {
                RingEditActivity activity = (RingEditActivity) target;
                // Intervals are recomputed first, because start, end, max and offset are read from
                // the waveform right after.
                activity.waveformView.zoomOut();
                activity.mStartPos = activity.waveformView.getStart();
                activity.mEndPos = activity.waveformView.getEnd();
                activity.maxPosition = activity.waveformView.getMaxPosition();
                // offset and targetOffset are set to the same waveform offset.
                activity.targetOffset =
                        activity.offset = activity.waveformView.getOffset();
                // Zoom buttons are refreshed before the display redraws with the new positions.
                activity.updateZoomButtons();
                activity.updateDisplay();
            }
        }
    }
}
