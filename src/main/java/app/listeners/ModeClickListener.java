package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyletia.Christmas.Video.Maker.with.music.SelectVideoActivity;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

/**
 * Click handler shared by two screens. Mode 0 must come with a SelectVideoActivity host and any
 * other mode with a RingEditActivity, or the cast fails.
 */
public final class ModeClickListener implements View.OnClickListener {

    public final AppCompatActivity host;
    public final int mode;

    public ModeClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SelectVideoActivity selectVideoActivity = (SelectVideoActivity) this.host;
                selectVideoActivity.finish();
                return;
            }
            default: {
                RingEditActivity ringEditActivity = (RingEditActivity) this.host;
                // While playing, a click seeks forward. When stopped, it moves focus to the end
                // marker and reports that focus to the activity.
                if (ringEditActivity.playing) {
                    // skip forward 5 seconds, but not past the end
                    int pos = ringEditActivity.mediaPlayer.getCurrentPosition() + 5000;
                    int endMs = ringEditActivity.playEndMs;
                    if (pos > endMs) {
                        pos = endMs;
                    }
                    ringEditActivity.mediaPlayer.seekTo(pos);
                    return;
                }
                ringEditActivity.endMarker.requestFocus();
                ringEditActivity.onMarkerFocus(ringEditActivity.endMarker);
            }
        }
    }
}
