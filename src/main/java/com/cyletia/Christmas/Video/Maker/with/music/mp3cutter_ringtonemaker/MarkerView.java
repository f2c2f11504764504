/*
 * Image marker that forwards its drag and its focus to a single MarkerListener. A touch down first
 * requests focus, so one tap can fire onMarkerFocus and onMarkerTouchStart. Positions are raw
 * screen x, so they stay consistent while the marker itself moves under the finger.
 */
package com.cyletia.Christmas.Video.Maker.with.music.mp3cutter_ringtonemaker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A draggable, focusable selection marker: touches (in screen x) and focus go to the listener.
 */
public class MarkerView extends ImageView {
    public interface MarkerListener {
        void onMarkerTouchStart(MarkerView marker, float x);

        void onMarkerTouchMove(MarkerView marker, float x);

        void onMarkerTouchEnd(MarkerView marker);

        void onMarkerFocus(MarkerView marker);
    }

    public MarkerListener listener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being focusable lets requestFocus in a touch down succeed and lets keyboard focus reach
        // the marker.
        setFocusable(true);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as ACTION_CANCEL, are ignored, so a cancelled gesture sends no
        // onMarkerTouchEnd.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                listener.onMarkerTouchStart(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onMarkerTouchMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onMarkerTouchEnd(this);
                break;
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Focus can change before setListener has been called, which is why the listener is
        // checked here.
        if (gainFocus && listener != null) {
            listener.onMarkerFocus(this);
        }
    }
}
