/*
 * Applies a zoom level to the activity's waveform. The start marker first takes focus and is
 * passed to onMarkerFocus, then zoom and density are both set before a single updateDisplay
 * redraws with them.
 */
package app.music;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

public final class RingEditZoomRunnable implements Runnable {

    public final RingEditActivity activity;
    public final int zoomLevel;

    public RingEditZoomRunnable(RingEditActivity activity, int zoomLevel) {
        this.activity = activity;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run() {
        activity.startMarker.requestFocus();
        activity.onMarkerFocus(activity.startMarker);
        activity.waveformView.setZoomLevel(zoomLevel);
        activity.waveformView.setDensity(activity.density);
        activity.updateDisplay();
    }

}
