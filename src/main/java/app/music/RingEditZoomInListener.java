/*
 * Zoom-in button handler for the cutter: the waveform view zooms, the activity copies its start,
 * end, maximum and offset from the view, and the zoom buttons and display are refreshed.
 */
package app.music;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

public final class RingEditZoomInListener implements View.OnClickListener {

    public final RingEditActivity activity;

    public RingEditZoomInListener(RingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View sender) {
        // The positions are re-read after zoomIn and before the buttons and display refresh,
        // so both use the new zoom's values.
        activity.waveformView.zoomIn();

        // Values read before the zoom no longer match the view's new scale, so all four are taken
        // fresh from the view.
        activity.mStartPos = activity.waveformView.getStart();
        activity.mEndPos = activity.waveformView.getEnd();
        activity.maxPosition = activity.waveformView.getMaxPosition();
        activity.offset = activity.waveformView.getOffset();
        // targetOffset gets the same value as offset, so both agree after the zoom.
        activity.targetOffset = activity.offset;

        activity.updateZoomButtons();
        activity.updateDisplay();
    }

}
