/*
 * Turns a sound file's frame gains into normalised bar heights and draws them with the selection
 * and the playhead. setSoundFile must run first, because until it does, onDraw draws nothing.
 * Selection bounds, offset and playback position are all pixel positions in the full waveform at
 * the current zoom. rescale converts them when the level changes, and pixelsToSeconds and
 * secondsToFrames turn them into time. Each touch goes to the gesture detector first. If the
 * detector consumes the event, as it does for a fling, the plain touch callbacks are skipped.
 */
package com.cyletia.Christmas.Video.Maker.with.music.mp3cutter_ringtonemaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.audio.SoundFile;

/**
 * Draws a sound file's frame gains from offset on, one pixel per frame at zoom factor 1, with the
 * selection and the playhead. Touches and flings go to the listener, which is also told after
 * each draw.
 */
public class WaveformView extends View {
    public interface WaveformListener {
        void onWaveformTouchStart(float x);

        void onWaveformTouchMove(float x);

        void onWaveformTouchEnd();

        void onWaveformFling(float velocityX);

        void onWaveformDraw();
    }

    public boolean loaded;
    /** Pixels per frame at each level: level 0 is the closest view. */
    public double[] zoomFactors = {4.0, 2.0, 1.0, 0.5, 0.25, 0.125};
    public int numZoomLevels = zoomFactors.length;
    /**
     * Level 2 is factor 1.0, which is one pixel per frame.
     */
    public int zoomLevel = 2;
    /**
     * sampleRate and samplesPerFrame are zero until setSoundFile, so the time conversions need a
     * loaded file.
     */
    public int sampleRate;
    public int samplesPerFrame;
    public int selectionStart;
    public int selectionEnd;
    /**
     * The waveform pixel shown at the view's left edge.
     */
    public int offset;
    /**
     * The default -1 means no playhead line is drawn.
     */
    public int playbackPos = -1;
    /** Frame gains scaled to 0..1. */
    public double[] heights;
    public WaveformListener listener;
    public final Paint wavePaint = new Paint();
    public final Paint selectedPaint = new Paint();
    public final Paint linePaint = new Paint();
    public final GestureDetector gestureDetector;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.GRAY);
        selectedPaint.setColor(Color.WHITE);
        linePaint.setColor(Color.YELLOW);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only the horizontal velocity is reported. Returning true makes onTouchEvent skip
                // the plain touch callbacks for this event.
                listener.onWaveformFling(velocityX);
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        // Starting at 1 keeps the divisor positive, so an all-silent file gives heights of 0
        // rather than NaN.
        int max = 1;
        for (int gain : soundFile.frameGains) {
            max = Math.max(max, gain);
        }
        heights = new double[soundFile.frameGains.length];
        for (int i = 0; i < heights.length; i++) {
            // For example, gains {2, 5, 10} give heights {0.2, 0.5, 1.0}.
            heights[i] = soundFile.frameGains[i] / (double) max;
        }
        sampleRate = soundFile.sampleRate;
        samplesPerFrame = soundFile.samplesPerFrame;
        loaded = true;
        invalidate();
    }

    public void setDensity(float density) {
        // The line width follows the density passed in, so the selection and playhead lines keep
        // their physical thickness.
        linePaint.setStrokeWidth(density);
        invalidate();
    }

    public int getMaxPosition() {
        // The full width in pixels at the current zoom. For example, 1000 frames at level 3
        // (factor 0.5) give 500. The result is 0 before a file is set.
        return heights == null ? 0 : (int) (heights.length * zoomFactors[zoomLevel]);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        // Unlike rescale, only the level changes here; the selection and offset keep their pixel
        // values.
        this.zoomLevel = zoomLevel;
        invalidate();
    }

    public void zoomIn() {
        // Level 0 is the closest view, so zooming in stops there; zoomOut stops at the last level.
        if (zoomLevel > 0) {
            rescale(zoomLevel - 1);
        }
    }

    public void zoomOut() {
        if (zoomLevel < numZoomLevels - 1) {
            rescale(zoomLevel + 1);
        }
    }

    /**
     * Moves to level, keeping the selection on the same frames and the view centre in place, but
     * the centre no further than the end of the waveform.
     */
    public void rescale(int level) {
        // Moving from level 2 to level 1 gives 2.0 / 1.0 = 2, which doubles every pixel position.
        double ratio = zoomFactors[level] / zoomFactors[zoomLevel];
        int half = getMeasuredWidth() / 2;
        selectionStart = (int) (selectionStart * ratio);
        selectionEnd = (int) (selectionEnd * ratio);
        zoomLevel = level;
        // Worked example: half width 200, offset 100, ratio 2, max 1000. The centre 300 becomes
        // 600, so the offset becomes 400. With max 500 the centre is clamped to 500 and the offset
        // becomes 300. The outer max keeps the offset from going below 0 near the start.
        offset = Math.max(0, Math.min((int) ((offset + half) * ratio), getMaxPosition()) - half);
        invalidate();
    }

    public int getStart() {
        return selectionStart;
    }

    public int getEnd() {
        return selectionEnd;
    }

    public int getOffset() {
        return offset;
    }

    /** Sets the playhead pixel; -1 hides it. */
    public void setPlayback(int pos) {
        playbackPos = pos;
        invalidate();
    }

    public double pixelsToSeconds(int pixels) {
        // With samplesPerFrame 1152, sampleRate 44100 and factor 1, there are about 38.3 pixels
        // per second, so 383 pixels come to about 10.0 s.
        return pixels * (double) samplesPerFrame / (sampleRate * zoomFactors[zoomLevel]);
    }

    public int pixelsToMillis(int pixels) {
        // Adding 0.5 before truncating rounds to the nearest millisecond for non-negative pixel
        // counts.
        return (int) (pixelsToSeconds(pixels) * 1000.0 + 0.5);
    }

    public int secondsToFrames(double seconds) {
        // The result counts frames, not pixels; the two agree only at zoom factor 1.
        return (int) (seconds * sampleRate / samplesPerFrame + 0.5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loaded) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int middle = height / 2;
        // Column x shows pixel offset+x, which maps to frame pos / factor. At factor 4, four
        // columns share one frame; at 0.25, only every fourth frame is drawn.
        for (int x = 0; x < width; x++) {
            int pos = offset + x;
            int frame = (int) (pos / zoomFactors[zoomLevel]);
            // Past the last frame the loop stops, leaving blank space when the waveform ends
            // inside the view.
            if (frame >= heights.length) {
                break;
            }
            // Bars are symmetric about the middle, so a height of 1.0 fills the whole view height.
            float half = (float) (heights[frame] * middle);
            // The selection is half-open: the pixel equal to selectionEnd is drawn as unselected.
            Paint paint = pos >= selectionStart && pos < selectionEnd ? selectedPaint : wavePaint;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
        canvas.drawLine(selectionStart - offset, 0, selectionStart - offset, height, linePaint);
        canvas.drawLine(selectionEnd - offset, 0, selectionEnd - offset, height, linePaint);
        if (playbackPos >= 0) {
            canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, linePaint);
        }
        // This fires after every redraw, including those triggered by the invalidate calls in the
        // setters.
        if (listener != null) {
            listener.onWaveformDraw();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener set, every event is consumed and ignored.
        if (listener == null || gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // These are view-local getX values, unlike the raw x that MarkerView reports.
                listener.onWaveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onWaveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onWaveformTouchEnd();
                break;
        }
        return true;
    }
}
